// Stand-in for the app's web API server (not available here): turns the listings of listings.json
// into the JSON the app reads: result-list items, the sections of a detail page, media models and
// the rich-text lines they are made of.
package apiserver;

import apiserver.Data.Broker;
import apiserver.Data.Listing;
import apiserver.Data.Neighbourhood;
import apiserver.Data.Place;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Views {
    /** Photo sizes the app asks for by replacing "klein" in a photo URL; width x height. */
    static final String[] SIZES = {"klein", "middel", "groot", "grotere"};
    static final int[] WIDTHS = {180, 360, 720, 1080};

    private final Data data;
    private final State state;

    Views(Data data, State state) {
        this.data = data;
        this.state = state;
    }

    // ---- links ----

    static String detailLink(String apiBase, Listing l) {
        String offering = l.offering();
        return apiBase + "Aanbod/Detail/" + Character.toUpperCase(offering.charAt(0)) + offering.substring(1) + "/" + l.globalId + "/";
    }

    static String photoUrl(String server, String photoId, String size) {
        return server + "/media/" + photoId + "/" + size + ".png";
    }

    String webLink(Listing l) {
        return data.webHost + "/" + l.offering() + "/" + l.place + "/" + l.type + "-" + l.globalId + "-"
                + l.street.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "-" + l.houseNumber.toLowerCase(Locale.ROOT) + "/";
    }

    static String saveLink(String apiBase, Listing l, boolean save) {
        return apiBase + "MijnFunda/" + (save ? "SaveObject/" : "UnsaveObject/") + l.offering() + "/" + l.globalId;
    }

    // ---- rich text ----

    static JsonObject text(String text, String css) {
        JsonObject o = new JsonObject();
        o.addProperty("Text", text);
        if (css != null) o.addProperty("Css", css);
        return o;
    }

    static JsonObject line(JsonObject... texts) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        for (JsonObject t : texts) a.add(t);
        o.add("Line", a);
        return o;
    }

    static JsonObject line(String text) {
        return line(text(text, null));
    }

    static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject button(String text, int type, String action, String resultAction) {
        JsonObject b = new JsonObject();
        b.addProperty("Text", text);
        b.addProperty("Type", String.valueOf(type));
        b.addProperty("Action", action);
        if (resultAction != null) b.addProperty("ResultAction", resultAction);
        return b;
    }

    static String statusText(String status) {
        return switch (status) {
            case "onder-bod" -> "Onder bod";
            case "verkocht-onder-voorbehoud" -> "Verkocht onder voorbehoud";
            case "verhuurd-onder-voorbehoud" -> "Verhuurd onder voorbehoud";
            case "verkocht" -> "Verkocht";
            case "verhuurd" -> "Verhuurd";
            default -> "Beschikbaar";
        };
    }

    /** Status codes of the detail page (0 available ... 8 withdrawn, 999 new). */
    List<Integer> statusCodes(Listing l) {
        int code = switch (l.status) {
            case "verkocht" -> 1;
            case "verhuurd" -> 2;
            case "onder-bod" -> 3;
            case "verhuurd-onder-voorbehoud" -> 5;
            case "verkocht-onder-voorbehoud" -> 6;
            default -> 0;
        };
        if (data.ageInDays(l) <= 3) return code == 0 ? List.of(999) : List.of(code, 999);
        return code == 0 ? List.of() : List.of(code);
    }

    static String areaLine(Listing l) {
        StringBuilder sb = new StringBuilder().append(l.livingArea).append(" m²");
        if (l.plotArea > 0) sb.append(" · ").append(l.plotArea).append(" m² perceel");
        return sb.append(" · ").append(l.rooms).append(l.rooms == 1 ? " kamer" : " kamers").toString();
    }

    // ---- result lists ----

    /**
     * One result-list entry (ItemType 1, or 5 in the compact list). A listing the user saved carries
     * the unsave action under code 0 when {@code withUnsaveAction}.
     */
    JsonObject resultItem(Listing l, String apiBase, String server, boolean compact, boolean withUnsaveAction) {
        JsonObject o = new JsonObject();
        o.addProperty("Version", 1);
        o.addProperty("Link", detailLink(apiBase, l));
        o.addProperty("ShowExternLabel", false);
        JsonArray labels = new JsonArray();
        if (!"beschikbaar".equals(l.status)) {
            JsonObject label = new JsonObject();
            label.addProperty("Type", 1);
            label.add("List", array(line(text(statusText(l.status), "font-size: 0.75em; font-weight: semibold; color: #FFFFFF"))));
            label.addProperty("BackgroundColor", "#F03C30");
            labels.add(label);
        }
        if (l.newBuild) {
            JsonObject label = new JsonObject();
            label.addProperty("Type", 3);
            label.add("List", array(line(text("Nieuwbouw", "font-size: 0.75em; font-weight: semibold; color: #FFFFFF"))));
            label.addProperty("BackgroundColor", "#0071B3");
            labels.add(label);
        }
        o.add("ResultListLabels", labels);
        o.addProperty("AdUnit", "");
        o.addProperty("ItemType", compact ? 5 : 1);
        o.addProperty("SoortAanbod", l.soortAanbod());
        Place place = data.place(l.place);
        o.add("Info", array(
                line(text(l.address(), "font-size: 1.125em; font-weight: semibold; color: #0071B3")),
                line(text(l.postcode + " " + place.name, "color: #666666")),
                line(text(Data.priceText(l), "font-weight: semibold")),
                line(text(areaLine(l), "font-size: 0.875em; color: #666666"))));
        Broker broker = data.broker(l.brokerId);
        o.addProperty("Branche", broker == null ? 6 : broker.branche);
        JsonArray fotos = new JsonArray();
        for (int i = 0; i < SIZES.length; i++) {
            JsonObject f = new JsonObject();
            f.addProperty("Link", photoUrl(server, l.photos.get(0), SIZES[i]));
            f.addProperty("Width", WIDTHS[i]);
            fotos.add(f);
        }
        o.add("Fotos", fotos);
        JsonArray products = new JsonArray();
        if (l.floorplan != null) products.add(1);
        if (l.photos360 != null) products.add(2);
        o.add("Products", products);
        o.addProperty("Foto", photoUrl(server, l.photos.get(0), "klein"));
        o.addProperty("GlobalId", l.globalId);
        JsonArray actions = new JsonArray();
        if (withUnsaveAction) {
            JsonObject a = new JsonObject();
            a.addProperty("Action", 0);
            a.addProperty("Link", saveLink(apiBase, l, false));
            a.addProperty("SuccessMessage", "De woning is verwijderd uit je bewaarde woningen.");
            a.addProperty("ErrorMessage", "Het verwijderen is niet gelukt. Probeer het later opnieuw.");
            actions.add(a);
        }
        o.add("Actions", actions);
        return o;
    }

    // ---- detail page ----

    private static JsonObject section(int id, int order, long globalId) {
        JsonObject s = new JsonObject();
        s.addProperty("Section", id);
        s.addProperty("Order", order);
        s.addProperty("GlobalId", globalId);
        return s;
    }

    /** A listing's ad slot: its unit, native templates, banner sizes and the link to its targeting. */
    private JsonObject adModel(Listing l, String apiBase, String unit) {
        JsonObject ad = new JsonObject();
        ad.addProperty("Site", "homes");
        ad.addProperty("AdUnit", unit);
        ad.addProperty("Link", apiBase + "Advertentie/Targeting/" + l.channel + "/" + l.place);
        ad.addProperty("ContentUrl", webLink(l));
        JsonArray templates = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("GlobalId", l.globalId);
        t.addProperty("Id", "sponsorblok");
        t.addProperty("Type", 3);
        templates.add(t);
        ad.add("NativeAdTemplates", templates);
        JsonObject size = new JsonObject();
        size.addProperty("Width", 320);
        size.addProperty("Height", 50);
        ad.add("BannerAdSizes", array(size));
        return ad;
    }

    /** The sections of a listing's detail page, as the given user sees them. */
    JsonArray detailSections(Listing l, String user, String apiBase, String server) {
        JsonArray out = new JsonArray();
        Place place = data.place(l.place);
        Neighbourhood hood = data.neighbourhood(l.neighbourhood);
        Broker broker = data.broker(l.brokerId);
        int order = 0;

        JsonObject photos = section(34, ++order, l.globalId);
        JsonArray list = new JsonArray();
        for (String id : l.photos) {
            JsonObject p = new JsonObject();
            p.addProperty("PhotoType", "1");
            p.addProperty("Link", photoUrl(server, id, "groot"));
            list.add(p);
        }
        photos.add("Photos", list);
        photos.add("AdModel", adModel(l, apiBase, "/app/woningaanbod/fotos"));
        out.add(photos);

        JsonObject basis = section(1, ++order, l.globalId);
        basis.add("List", array(
                line(text(l.address(), "font-size: 1.5em; font-weight: semibold")),
                line(text(l.postcode + " " + place.name, "color: #666666")),
                line(text(Data.priceText(l), "font-size: 1.25em; font-weight: semibold")),
                line(text(areaLine(l), "color: #666666"))));
        JsonArray codes = new JsonArray();
        statusCodes(l).forEach(codes::add);
        basis.add("StatusLabels", codes);
        if (!"huur".equals(l.channel)) {
            JsonObject link = text("Bereken je maandlasten", null);
            link.addProperty("Action", server + "/content/maandlasten?prijs=" + l.price);
            JsonObject mli = new JsonObject();
            mli.add("Line", link);
            mli.addProperty("PrivacyConsent", "Door verder te gaan deel je de vraagprijs met onze hypotheekpartner.");
            basis.add("MLI", mli);
        }
        out.add(basis);

        boolean saved = state.user(user).saved.contains(l.globalId);
        JsonObject mine = section(19, ++order, l.globalId);
        mine.add("Buttons", array(saved
                ? button("Verwijder uit bewaarde woningen", 12, saveLink(apiBase, l, false), null)
                : button("Bewaar deze woning", 11, saveLink(apiBase, l, true), null)));
        out.add(mine);

        JsonObject share = section(9, ++order, l.globalId);
        share.addProperty("Subject", l.address() + ", " + place.name);
        share.addProperty("Body", "Bekijk deze woning: " + l.address() + " in " + place.name + ".");
        share.addProperty("URL", webLink(l));
        out.add(share);

        JsonObject description = section(2, ++order, l.globalId);
        description.addProperty("Description", l.description);
        description.addProperty("Collapsed", l.description.length() > 280);
        out.add(description);

        JsonObject features = section(12, ++order, l.globalId);
        features.add("List", kenmerken(l));
        features.addProperty("Collapsed", true);
        out.add(features);

        JsonObject ad = adModel(l, apiBase, "/app/woningaanbod/detail");
        ad.addProperty("Section", 26);
        ad.addProperty("Order", ++order);
        ad.addProperty("GlobalId", l.globalId);
        out.add(ad);

        if (l.openHouse != null) {
            JsonObject open = section(10, ++order, l.globalId);
            open.addProperty("Collapsed", false);
            open.addProperty("BackgroundColor", "#FFF4E0");
            open.add("List", array(line(text("Open huis", "font-weight: semibold")), line(openHouseText(l.openHouse))));
            out.add(open);
        }

        if (l.floorplan != null || l.photos360 != null || l.video) {
            JsonObject media = section(11, ++order, l.globalId);
            JsonArray buttons = new JsonArray();
            if (l.video) buttons.add(button("Video", 9, apiBase + "Aanbod/Media/" + l.globalId + "/Video", null));
            if (l.floorplan != null) buttons.add(button("Plattegrond", 7, apiBase + "Aanbod/Media/" + l.globalId + "/Plattegrond", null));
            if (l.photos360 != null) buttons.add(button("360° foto's", 10, apiBase + "Aanbod/Media/" + l.globalId + "/Fotos360", null));
            media.add("List", buttons);
            out.add(media);
        }

        if (l.auction != null) {
            JsonObject auction = section(14, ++order, l.globalId);
            auction.addProperty("Title", "Veiling");
            JsonObject v = new JsonObject();
            v.addProperty("VeilingPartij", l.auction.house);
            v.addProperty("IsPeriode", false);
            v.addProperty("WebsiteUrl", l.auction.website);
            v.addProperty("VeilingDatum", "Veiling op " + moment(l.auction.date));
            auction.add("Veiling", v);
            out.add(auction);
        }

        if (l.project != null) {
            List<Listing> units = data.listings.stream().filter(o -> l.project.equals(o.project)).toList();
            List<JsonObject> mention = new ArrayList<>(List.of(text("Onderdeel van nieuwbouwproject " + l.project + " in " + place.name + ", met ook:", null)));
            for (Listing o : units) if (o != l) mention.add(text("[" + o.address() + "](" + detailLink(apiBase, o) + ")", null));
            JsonObject part = section(16, ++order, l.globalId);
            part.add("Text", line(mention.toArray(new JsonObject[0])));
            out.add(part);
            out.add(houseTypes(l, units, apiBase, server, ++order));
        }

        if (l.virtualViewing != null) {
            JsonObject viewing = section(32, ++order, l.globalId);
            viewing.addProperty("Title", "Virtuele bezichtiging");
            viewing.add("Descriptions", array(new JsonPrimitive("Bezichtig de woning met " + (broker == null ? "de makelaar" : broker.name) + " via een videoverbinding.")));
            viewing.addProperty("Link", l.virtualViewing.link);
            viewing.addProperty("LinkText", "Start de videobezichtiging");
            viewing.addProperty("ContentPageUrl", data.webHost + "/virtueel-bezichtigen/");
            viewing.addProperty("Live", l.virtualViewing.live);
            out.add(viewing);
        }

        if (l.contactLinks != null) {
            JsonObject contact = section(22, ++order, l.globalId);
            JsonArray options = new JsonArray();
            l.contactLinks.forEach((label, url) -> {
                JsonObject o = new JsonObject();
                o.add("RichTextLine", line("[" + label + "](" + url + ")"));
                o.addProperty("GoogleAnalyticsEventAction", "click-contact-link");
                options.add(o);
            });
            contact.add("ContactOptions", options);
            out.add(contact);
        }

        if (l.deepLink != null) {
            JsonObject deep = section(8, ++order, l.globalId);
            deep.addProperty("Link", l.deepLink);
            out.add(deep);
        }

        JsonObject map = section(6, ++order, l.globalId);
        map.addProperty("Latitude", l.lat);
        map.addProperty("Longitude", l.lng);
        out.add(map);

        JsonObject insights = section(36, ++order, l.globalId);
        insights.addProperty("SectionTitle", "Interesse in deze woning");
        JsonArray ins = new JsonArray();
        ins.add(insight("1", state.detailViews(l.globalId) + " keer bekeken", "sinds publicatie"));
        ins.add(insight("2", state.savedCount(l.globalId) + " keer bewaard", "door bezoekers"));
        ins.add(insight("3", "Sinds " + Data.dutchDate(l.publicationDate), data.ageInDays(l) == 0 ? "vandaag aangeboden" : data.ageInDays(l) + " dagen aangeboden"));
        insights.add("ObjectInsights", ins);
        out.add(insights);

        JsonObject local = section(37, ++order, l.globalId);
        local.addProperty("CityLabel", place.name);
        local.addProperty("NeighbourhoodLabel", hood.name);
        local.addProperty("CityGeoIdentifier", place.slug);
        local.addProperty("NeighbourhoodGeoIdentifier", place.slug + "/" + hood.slug);
        local.addProperty("ImageUrl", photoUrl(server, "buurt-" + hood.slug, "groot"));
        out.add(local);

        JsonObject score = section(27, ++order, l.globalId);
        score.addProperty("ObjectScore", state.user(user).ratings.getOrDefault(l.globalId, 0));
        score.addProperty("Link", apiBase + "ObjectScore/" + l.globalId);
        out.add(score);

        JsonObject note = section(28, ++order, l.globalId);
        note.addProperty("CollapsedHeight", 120);
        note.addProperty("Collapsed", true);
        JsonObject content = state.user(user).notes.get(l.globalId);
        note.add("Content", content == null ? JsonNull.INSTANCE : content.deepCopy());
        note.addProperty("GetLink", apiBase + "Notes/" + l.globalId);
        note.addProperty("SetLink", apiBase + "Notes/" + l.globalId);
        note.addProperty("ExpandTitle", "Lees verder");
        note.addProperty("AddNoteTitle", "Notitie toevoegen");
        out.add(note);

        if (broker != null) {
            out.add(makelaarSection(l, broker, apiBase, 30, ++order));
            JsonObject sticky = section(31, ++order, l.globalId);
            sticky.add("Buttons", array(
                    button("Bel " + broker.name, 1, "tel:" + broker.phone.replace("-", ""), apiBase + "Contact/Call/" + l.globalId),
                    button("Reageer", 2, apiBase + "Contact/Form/" + l.globalId + "/reageer", null)));
            out.add(sticky);
        }
        return out;
    }

    /** The broker block: contact buttons, the office with its phone button, and colours. */
    JsonObject makelaarSection(Listing l, Broker broker, String apiBase, int sectionId, int order) {
        JsonObject m = section(sectionId, order, l.globalId);
        m.addProperty("Title", "Makelaar");
        m.addProperty("PrimaryColor", broker.primaryColor);
        m.addProperty("SecondaryColor", broker.secondaryColor);
        JsonArray buttons = new JsonArray();
        buttons.add(button("Stel een vraag", 2, apiBase + "Contact/Form/" + l.globalId + "/reageer", null));
        buttons.add(button("Plan een bezichtiging", 3, apiBase + "Contact/Form/" + l.globalId + "/bezichtiging", null));
        if (!"huur".equals(l.channel)) buttons.add(button("Vraag de brochure aan", 5, apiBase + "Contact/Form/" + l.globalId + "/brochure", null));
        m.add("Buttons", buttons);
        JsonObject office = new JsonObject();
        office.addProperty("Branche", broker.branche);
        office.addProperty("Name", broker.name);
        office.addProperty("MakelaarId", broker.officeId);
        office.add("Buttons", array(button(broker.phone, 1, "tel:" + broker.phone.replace("-", ""), apiBase + "Contact/Call/" + l.globalId)));
        m.add("Makelaars", array(office));
        return m;
    }

    /** A project's house types, each with its price from, its available units and a row per unit that links to it. */
    private JsonObject houseTypes(Listing l, List<Listing> units, String apiBase, String server, int order) {
        Map<String, List<Listing>> byType = new LinkedHashMap<>();
        for (Listing o : units) byType.computeIfAbsent(o.houseType, k -> new ArrayList<>()).add(o);
        JsonArray types = new JsonArray();
        byType.forEach((name, ofType) -> {
            Listing cheapest = ofType.stream().min(Comparator.comparingLong(o -> o.price)).get();
            JsonArray children = new JsonArray();
            for (Listing o : ofType) {
                JsonObject child = new JsonObject();
                child.add("List", array(line("Bouwnummer " + o.houseNumber), line(Data.priceText(o))));
                child.addProperty("Link", detailLink(apiBase, o));
                children.add(child);
            }
            JsonObject type = new JsonObject();
            type.addProperty("Title", name);
            type.addProperty("Foto", photoUrl(server, cheapest.photos.get(0), "middel"));
            type.addProperty("AvailableObjects", ofType.stream().filter(o -> "beschikbaar".equals(o.status)).count());
            type.add("List", array(line("vanaf " + Data.priceText(cheapest)), line(areaLine(cheapest))));
            type.add("ChildObjects", children);
            type.addProperty("Expandable", true);
            types.add(type);
        });
        JsonObject s = section(20, order, l.globalId);
        s.add("RichText", array(line(l.project + ": " + units.size() + " woningen in " + byType.size() + " woningtypen")));
        s.add("WoningTypen", types);
        s.addProperty("InitialVisibleObjectCount", 3);
        return s;
    }

    /** "2024-07-04T14:00" as "4 juli 2024 om 14:00". */
    static String moment(String dateTime) {
        return Data.dutchDate(dateTime.substring(0, 10)) + " om " + dateTime.substring(11);
    }

    private static JsonObject insight(String type, String label, String subLabel) {
        JsonObject o = new JsonObject();
        o.addProperty("ObjectInsightType", type);
        o.addProperty("Label", label);
        o.addProperty("SubLabel", subLabel);
        return o;
    }

    /** "2024-06-22T11:00/13:00" as "zaterdag 22 juni 2024, 11:00 - 13:00". */
    static String openHouseText(String slot) {
        String[] parts = slot.split("/");
        LocalDateTime start = LocalDateTime.parse(parts[0]);
        LocalDate day = start.toLocalDate();
        String weekday = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.forLanguageTag("nl-NL"));
        return weekday + " " + Data.dutchDate(day.toString()) + ", " + parts[0].substring(11) + " - " + parts[1];
    }

    private JsonArray kenmerken(Listing l) {
        JsonArray groups = new JsonArray();
        boolean rent = "huur".equals(l.channel);
        groups.add(group("Overdracht",
                item(rent ? "Huurprijs" : "Vraagprijs", Data.priceText(l)),
                item("Aangeboden sinds", Data.dutchDate(l.publicationDate)),
                item("Status", statusText(l.status)),
                item("Aanvaarding", rent ? "Per direct" : "In overleg")));
        groups.add(group("Bouw",
                item("Soort " + l.type, Data.typeLabel(l.type)),
                item("Soort bouw", l.newBuild ? "Nieuwbouw" : "Bestaande bouw"),
                item("Bouwjaar", String.valueOf(l.buildYear))));
        JsonArray sizes = new JsonArray();
        sizes.add(item("Wonen", l.livingArea + " m²"));
        if (l.plotArea > 0) sizes.add(item("Perceel", l.plotArea + " m²"));
        sizes.add(item("Inhoud", l.volume + " m³"));
        groups.add(group("Oppervlakten en inhoud", sizes));
        groups.add(group("Indeling",
                item("Aantal kamers", l.rooms + " kamers (" + l.bedrooms + (l.bedrooms == 1 ? " slaapkamer)" : " slaapkamers)"))));
        JsonObject label = item("Energielabel", null);
        JsonObject energy = new JsonObject();
        energy.add("Line", array(text(l.energyLabel, "color: #FFFFFF; font-weight: semibold")));
        label.add("EnergieLabel", energy);
        label.addProperty("BackgroundColor", energyColour(l.energyLabel));
        JsonArray energyItems = array(label);
        if (l.features.containsKey("Isolatie")) energyItems.add(item("Isolatie", l.features.get("Isolatie")));
        if (l.features.containsKey("Verwarming")) energyItems.add(item("Verwarming", l.features.get("Verwarming")));
        groups.add(group("Energie", energyItems));
        if (!l.outdoor.isEmpty()) {
            JsonArray outdoor = new JsonArray();
            for (String o : l.outdoor) outdoor.add(item(Character.toUpperCase(o.charAt(0)) + o.substring(1), "Aanwezig"));
            groups.add(group("Buitenruimte", outdoor));
        }
        JsonArray rest = new JsonArray();
        l.features.forEach((k, v) -> {
            if (!k.equals("Isolatie") && !k.equals("Verwarming")) rest.add(item(k, v));
        });
        if (!rest.isEmpty()) groups.add(group("Overig", rest));
        return groups;
    }

    private static JsonObject group(String title, JsonObject... items) {
        return group(title, array(items));
    }

    private static JsonObject group(String title, JsonArray items) {
        JsonObject g = new JsonObject();
        g.addProperty("Title", title);
        g.add("List", items);
        return g;
    }

    private static JsonObject item(String label, String value) {
        JsonObject i = new JsonObject();
        i.addProperty("Label", label);
        if (value != null) i.addProperty("Value", value);
        return i;
    }

    static String energyColour(String label) {
        return switch (Data.labelRank(label)) {
            case 0, 1, 2, 3, 4 -> "#009342";
            case 5 -> "#52B153";
            case 6 -> "#BDD40A";
            case 7 -> "#FFE500";
            case 8 -> "#FAB700";
            case 9 -> "#EC6707";
            default -> "#E2001A";
        };
    }

    // ---- media ----

    /** MediaModel of a floor plan: the project file to download and one image per floor. */
    JsonObject floorplanModel(Listing l, String server) {
        JsonObject m = new JsonObject();
        m.addProperty("Section", 18);
        m.addProperty("Order", 0);
        m.addProperty("GlobalId", l.globalId);
        m.add("List", array(new com.google.gson.JsonPrimitive(server + "/media/plattegrond/" + l.globalId + ".fml")));
        JsonArray fallback = new JsonArray();
        for (int i = 0; i < l.floorplan.size(); i++) fallback.add(photoUrl(server, l.globalId + "-plattegrond-" + (i + 1), "groot"));
        m.add("FallbackList", fallback);
        return m;
    }

    /** MediaModel of a video: one file per quality, lowest first. */
    JsonObject videoModel(Listing l, String server) {
        JsonObject m = new JsonObject();
        m.addProperty("Section", 4);
        m.addProperty("Order", 0);
        m.addProperty("GlobalId", l.globalId);
        JsonArray list = new JsonArray();
        for (String quality : new String[]{"laag", "middel", "hoog", "hoogst"}) list.add(server + "/media/video/" + l.globalId + "/" + quality + ".mp4");
        m.add("List", list);
        return m;
    }

    /** Photo360Model: one web page per room. */
    JsonObject photos360Model(Listing l, String server) {
        JsonObject m = new JsonObject();
        m.addProperty("Section", 11);
        m.addProperty("GlobalId", l.globalId);
        JsonArray rooms = new JsonArray();
        for (int i = 0; i < l.photos360.size(); i++) {
            JsonObject r = new JsonObject();
            r.addProperty("Link", server + "/media/360/" + l.globalId + "/" + (i + 1) + ".html");
            r.addProperty("Name", l.photos360.get(i));
            rooms.add(r);
        }
        m.add("List", rooms);
        return m;
    }
}
