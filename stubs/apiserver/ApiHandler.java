// Stand-in for the app's web API server (not available here): answers every "<server>[/acc]/api/v2/..."
// endpoint the app calls (search, suggestions, counts, map, detail, media, saved listings and
// searches, notes, ratings, personal places, forms, logging, configuration...) from listings.json,
// the request and the server's in-memory state.
package apiserver;

import apiserver.Data.Listing;
import apiserver.Http.Req;
import apiserver.Http.Resp;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ApiHandler {
    private static final int SAVED_PAGE_SIZE = 15;
    private static final int NEW_MAX_AGE_DAYS = 7;
    private static final int AD_POSITION = 3;

    private final Data data;
    private final State state;
    private final Search search;
    private final FilterDefs filters;
    private final Views views;
    private final Forms forms;

    ApiHandler(Data data, State state) {
        this.data = data;
        this.state = state;
        state.acceptedPrivacyVersion = data.privacyPolicy.version;
        this.search = new Search(data);
        this.filters = new FilterDefs(data, search);
        this.views = new Views(data, state);
        this.forms = new Forms(data, views, state);
    }

    /** Decoded path segments; "+" stays "+", as it is a literal in path segments ("3+kamers"). */
    static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.split("/")) if (!s.isEmpty()) out.add(Http.decode(s.replace("+", "%2B")));
        return out;
    }

    Resp handle(Req r) {
        List<String> s = segments(r.path());
        String a = s.isEmpty() ? "" : s.get(0), b = s.size() > 1 ? s.get(1) : "";
        List<String> rest = s.size() > 2 ? s.subList(2, s.size()) : List.of();
        String route = a + "/" + b;
        return switch (route) {
            case "FilterDefinitions/GetFilterDefinitions" -> get(r, () -> Http.json(filters.filterDefinitions()));
            case "Zoek/SearchParameters" -> get(r, () -> searchParameters(String.join("/", rest)));
            case "Zoek/Zoekbox" -> get(r, () -> rest.isEmpty() ? Http.error(400, "Geen zoekterm")
                    : Http.json(filters.suggestions(rest.get(0), rest.size() > 1 ? rest.get(1) : "koop", r.q("currentSearchLocation", ""), r.apiBase())));
            case "Aanbod/ResultList", "Aanbod/GpsResultList" -> get(r, () -> resultList(r, rest));
            case "Aanbod/Mijn" -> get(r, () -> rest.size() == 1 && rest.get(0).equals("New") ? newListings(r) : notFound(r));
            case "Aanbod/Markers" -> get(r, () -> markerListings(r, rest));
            case "Aanbod/Detail" -> get(r, () -> detail(r, rest));
            case "Aanbod/Media" -> get(r, () -> media(r, rest));
            case "Map/BoundingBox" -> get(r, () -> boundingBox(rest));
            case "Map/MapTile" -> get(r, () -> mapTile(r, rest));
            case "Map/Poi" -> get(r, () -> pointsOfInterest(r, rest));
            case "BottomDrawer/GetDetailMapDrawer" -> get(r, () -> bottomDrawer(r));
            case "PersonalPlaces/SavePersonalPlace" -> method(r, "PUT", () -> savePersonalPlace(r));
            case "PersonalPlaces/DeletePersonalPlace" -> method(r, "DELETE", () -> deletePersonalPlace(r, rest));
            case "MijnFunda/SaveObject", "MijnFunda/UnsaveObject" -> saveObject(r, b.equals("SaveObject"), rest);
            case "MijnFunda/GetSavedObjectGlobalIds" -> get(r, () -> Http.json(Map.of("GlobalIds", new ArrayList<>(state.user(r.user()).saved))));
            case "MijnFunda/SavedSearch" -> savedSearch(r);
            case "MijnFunda/SetSavedSearch" -> method(r, "PUT", () -> setSavedSearch(r));
            case "MijnFunda/GetEmailNotificationSettings" -> get(r, () -> Http.json(forms.emailSettingsForm(state.user(r.user()), r.apiBase())));
            case "MijnFunda/EmailNotification" -> method(r, "PUT", () -> emailSetting(r, rest));
            case "Contact/Form" -> get(r, () -> contactForm(r, rest));
            case "Contact/Submit" -> method(r, "PUT", () -> submitForm(r, rest));
            case "Contact/Call" -> method(r, "PUT", () -> phoneCall(r, rest));
            case "Stat/Detail" -> get(r, () -> detailTracking(rest));
            case "Stat/LogInteraction" -> method(r, "POST", () -> logInteraction(r));
            case "Stat/RegistreerStatistiek" -> method(r, "POST", () -> registerStatistic(r));
            case "Alert/GetStatusMessages" -> get(r, this::statusMessages);
            case "RemoteConfig/FeatureFlags" -> get(r, () -> Http.json(data.featureFlags));
            case "RemoteConfig/GetCommunicationMessages" -> get(r, () -> communicationMessages(r));
            case "Legal/LegalOptions" -> get(r, () -> legalOptions(r));
            case "SeriousSearcher/SeriousSearcherCustomDimensionValue" -> get(r, () -> seriousSearcher(rest));
            case "Navigation/GetDeepLinkAction" -> method(r, "POST", () -> deepLinkAction(r));
            case "PushNotification/UpdateMobileDeviceToken" -> method(r, "PUT", () -> updateDeviceToken(r));
            case "PushNotification/DeleteMobileDeviceToken" -> method(r, "DELETE", () -> deleteDeviceToken(r, rest));
            case "Privacy/Policy" -> get(r, () -> privacyPolicy(r));
            case "Privacy/AcceptPolicy" -> method(r, "PUT", () -> acceptPolicy(r, rest));
            case "Advertentie/Targeting" -> get(r, () -> adTargeting(rest));
            default -> switch (a) {
                case "SavedListings" -> get(r, () -> savedListings(r));
                case "Neighbourhood" -> get(r, () -> neighbourhoods(String.join("/", s.subList(1, s.size()))));
                case "ObjectScore" -> method(r, "PUT", () -> rate(r, s.subList(1, s.size())));
                case "Notes" -> notes(r, s.subList(1, s.size()));
                default -> notFound(r);
            };
        };
    }

    // ---- plumbing ----

    private interface Answer {
        Resp get();
    }

    private static Resp method(Req r, String method, Answer answer) {
        if (!r.method().equals(method)) return Http.error(405, "Gebruik " + method + " voor " + r.path());
        return answer.get();
    }

    private static Resp get(Req r, Answer answer) {
        return method(r, "GET", answer);
    }

    static Resp notFound(Req r) {
        return Http.error(404, "Onbekend adres: " + r.path());
    }

    private static Resp signInRequired() {
        return Http.error(401, "Log in om dit te doen.");
    }

    private static boolean anonymous(Req r) {
        return r.user().equals("anonymous");
    }

    private Listing listing(String id) {
        try {
            return data.listing(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Page slice with the paging headers the app reads; the next link keeps path and other parameters. */
    private static Resp paged(Req r, JsonElement body, int total, int page, int pageSize) {
        Resp resp = Http.json(body).header("X-total-count", String.valueOf(total)).header("X-current-page", String.valueOf(page));
        if (pageSize > 0 && (long) page * pageSize < total) {
            Map<String, String> q = new LinkedHashMap<>(r.query());
            q.put("page", String.valueOf(page + 1));
            q.put("pageSize", String.valueOf(pageSize));
            StringBuilder next = new StringBuilder(r.apiBase()).append(r.path()).append('?');
            q.forEach((k, v) -> next.append(Http.encode(k)).append('=').append(Http.encode(v)).append('&'));
            next.setLength(next.length() - 1);
            resp.header("Link", "<" + next + ">; rel=\"next\"");
        }
        return resp;
    }

    private static <T> List<T> slice(List<T> all, int page, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * pageSize));
        return all.subList(from, Math.min(all.size(), from + Math.max(0, pageSize)));
    }

    // ---- search ----

    private Resp searchParameters(String path) {
        JsonObject def = filters.searchParameters(path);
        return def == null ? Http.error(404, "Onbekende locatie: " + path) : Http.json(def);
    }

    private Resp neighbourhoods(String path) {
        JsonObject model = filters.neighbourhoods(path);
        return model == null ? Http.error(404, "Geen buurten voor: " + path) : Http.json(model);
    }

    private Resp resultList(Req r, List<String> segs) {
        Search.Query q = search.parse(segs);
        int page = Math.max(1, r.intQ("page", 1)), pageSize = Math.max(0, r.intQ("pageSize", 25));
        boolean compact = "true".equalsIgnoreCase(r.q("compact", "false"));
        JsonObject body = new JsonObject();
        if (!q.unknown.isEmpty()) {
            body.add("Results", new JsonArray());
            body.addProperty("TotalCount", 0);
            JsonObject error = new JsonObject();
            error.addProperty("ErrorText", "Deze zoekopdracht kennen we niet: " + String.join(", ", q.unknown));
            body.add("Error", error);
            return Http.json(body).header("X-total-count", "0").header("X-current-page", String.valueOf(page));
        }
        List<Listing> all = search.run(q);
        JsonArray results = new JsonArray();
        for (Listing l : slice(all, page, pageSize)) {
            if (page == 1 && results.size() == AD_POSITION) results.add(adItem(r, segs));
            results.add(views.resultItem(l, r.apiBase(), r.server(), compact, false));
        }
        body.add("Results", results);
        body.addProperty("TotalCount", all.size());
        return paged(r, body, all.size(), page, pageSize);
    }

    /** The ad slot of a result page (ItemType 2): ad unit, native templates, banner sizes and the link to its targeting. */
    private JsonObject adItem(Req r, List<String> segs) {
        String path = String.join("/", segs);
        JsonObject ad = new JsonObject();
        ad.addProperty("ItemType", 2);
        ad.addProperty("AdUnit", "/app/woningaanbod/resultaten");
        ad.addProperty("Link", r.apiBase() + "Advertentie/Targeting/" + path);
        ad.addProperty("ContentUrl", data.webHost + "/" + path);
        JsonArray templates = new JsonArray();
        for (int type = 1; type <= 2; type++) {
            JsonObject t = new JsonObject();
            t.addProperty("GlobalId", 0);
            t.addProperty("Id", "woning-advertentie-" + type);
            t.addProperty("Type", type);
            templates.add(t);
        }
        ad.add("AdTemplates", templates);
        JsonArray sizes = new JsonArray();
        for (int[] size : new int[][]{{320, 50}, {320, 100}}) {
            JsonObject o = new JsonObject();
            o.addProperty("Width", size[0]);
            o.addProperty("Height", size[1]);
            sizes.add(o);
        }
        ad.add("AdSizes", sizes);
        return ad;
    }

    /** Targeting of a search's ads: flat string values from what the search asks for. */
    private Resp adTargeting(List<String> segs) {
        Search.Query q = search.parse(segs);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("aanbod", q.channel);
        List<String> places = new ArrayList<>();
        for (Data.Place p : q.places) places.add(p.slug);
        for (Data.Neighbourhood n : q.areas) places.add(n.place.slug);
        if (!places.isEmpty()) out.put("plaats", String.join(",", places));
        long[] price = q.ranges.get("prijs");
        if (price != null) out.put("prijs", price[0] + "-" + (price[1] < 0 ? "" : price[1]));
        if (!q.types.isEmpty()) out.put("soort", String.join(",", q.types));
        out.put("aantal", String.valueOf(search.run(q).size()));
        return Http.json(out);
    }

    private Resp markerListings(Req r, List<String> tinyIds) {
        JsonArray out = new JsonArray();
        for (String t : tinyIds) {
            Listing l;
            try {
                l = data.listing(Search.globalIdFromTiny(Long.parseLong(t)));
            } catch (NumberFormatException e) {
                l = null;
            }
            if (l == null) return Http.error(404, "Onbekende marker-id: " + t);
            out.add(views.resultItem(l, r.apiBase(), r.server(), false, false));
        }
        return Http.json(out).header("X-total-count", String.valueOf(out.size())).header("X-current-page", "1");
    }

    private Resp newListings(Req r) {
        State.User user = state.user(r.user());
        List<String> segs = user.savedSearches.isEmpty() ? List.of("koop") : segments(user.savedSearches.get(user.savedSearches.size() - 1));
        Search.Query q = search.parse(segs);
        List<Listing> found = new ArrayList<>();
        for (Listing l : search.run(q)) if (data.ageInDays(l) < NEW_MAX_AGE_DAYS) found.add(l);
        int page = Math.max(1, r.intQ("page", 1)), pageSize = Math.max(1, r.intQ("pageSize", SAVED_PAGE_SIZE));
        JsonArray out = new JsonArray();
        for (Listing l : slice(found, page, pageSize)) out.add(views.resultItem(l, r.apiBase(), r.server(), false, false));
        return paged(r, out, found.size(), page, pageSize);
    }

    // ---- detail and media ----

    private Resp detail(Req r, List<String> rest) {
        if (rest.size() < 2) return notFound(r);
        Listing l = listing(rest.get(1));
        if (l == null || !l.offering().equalsIgnoreCase(rest.get(0)) && !l.channel.equalsIgnoreCase(rest.get(0))) {
            return Http.error(404, "Deze woning bestaat niet (meer).");
        }
        state.countView(l.globalId);
        return Http.json(views.detailSections(l, r.user(), r.apiBase(), r.server()))
                .header("x-globalid", String.valueOf(l.globalId)).header("x-soortaanbod", l.soortAanbod());
    }

    private Resp media(Req r, List<String> rest) {
        Listing l = rest.size() == 2 ? listing(rest.get(0)) : null;
        if (l == null) return notFound(r);
        if (rest.get(1).equals("Plattegrond") && l.floorplan != null) return Http.json(views.floorplanModel(l, r.server()));
        if (rest.get(1).equals("Fotos360") && l.photos360 != null) return Http.json(views.photos360Model(l, r.server()));
        if (rest.get(1).equals("Video") && l.video) return Http.json(views.videoModel(l, r.server()));
        return Http.error(404, "Geen " + rest.get(1) + " voor deze woning.");
    }

    private Resp detailTracking(List<String> rest) {
        Listing l = rest.isEmpty() ? null : listing(rest.get(0));
        if (l == null) return Http.error(404, "Onbekende woning.");
        Data.Broker broker = data.broker(l.brokerId);
        Map<String, Object> segment = new LinkedHashMap<>();
        segment.put("listing_id", String.valueOf(l.globalId));
        segment.put("listing_offering_type", l.offering());
        segment.put("listing_asking_price", l.price);
        segment.put("listing_city", data.place(l.place).name);
        segment.put("listing_neighbourhood", data.neighbourhood(l.neighbourhood).name);
        segment.put("listing_type", l.type);
        if (broker != null) segment.put("brokers", List.of(Map.of("broker_id", String.valueOf(broker.officeId), "broker_name", broker.name)));
        Map<String, Object> ga = new LinkedHashMap<>();
        ga.put("object_id", String.valueOf(l.globalId));
        ga.put("soortaanbod", l.offering());
        ga.put("plaats", l.place);
        ga.put("prijs", String.valueOf(l.price));
        return Http.json(Map.of("SegmentTracking", segment, "GoogleAnalytics", ga));
    }

    // ---- map ----

    private Resp boundingBox(List<String> segs) {
        Search.Query q = search.parse(segs);
        if (!q.unknown.isEmpty()) return Http.error(400, "Onbekend zoekfilter: " + String.join(", ", q.unknown));
        double[] box = search.boundingBox(q);
        return Http.json(Map.of("NorthEast", Map.of("Lat", box[0], "Lng", box[1]), "SouthWest", Map.of("Lat", box[2], "Lng", box[3])));
    }

    private Resp mapTile(Req r, List<String> segs) {
        Search.Query q = search.parse(segs);
        if (!q.unknown.isEmpty()) return Http.error(400, "Onbekend zoekfilter: " + String.join(", ", q.unknown));
        int zoom = r.intQ("zoomLevel", -1), x = r.intQ("x", -1), y = r.intQ("y", -1);
        if (zoom < 0 || x < 0 || y < 0) return Http.error(400, "zoomLevel, x en y zijn verplicht.");
        JsonArray markers = new JsonArray();
        for (Search.Marker m : search.tile(q, x, y, zoom, r.intQ("pointerSize", 20))) {
            JsonObject o = new JsonObject();
            o.addProperty("Lat", m.lat());
            o.addProperty("Lng", m.lng());
            JsonArray ids = new JsonArray();
            for (Listing l : m.listings()) ids.add(Search.tinyId(l.globalId));
            o.add("Ids", ids);
            o.addProperty("Link", r.apiBase() + "Aanbod/Markers");
            markers.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("Markers", markers);
        return Http.json(out);
    }

    private static final Map<String, String> CATEGORY_COLOURS = Map.of(
            "education", "#3F8FD2", "childcare", "#E8A33B", "transport", "#7A5BA6", "shopping", "#4CA15A");
    private static final Map<String, String> CATEGORY_ICONS = Map.of(
            "education", "S", "childcare", "K", "transport", "V", "shopping", "W");

    private Resp pointsOfInterest(Req r, List<String> rest) {
        if (rest.size() != 4) return Http.error(400, "Gebruik Map/Poi/{neLat}/{neLng}/{swLat}/{swLng}.");
        double neLat, neLng, swLat, swLng;
        try {
            neLat = Double.parseDouble(rest.get(0));
            neLng = Double.parseDouble(rest.get(1));
            swLat = Double.parseDouble(rest.get(2));
            swLng = Double.parseDouble(rest.get(3));
        } catch (NumberFormatException e) {
            return Http.error(400, "Ongeldige coördinaten.");
        }
        boolean signedIn = !anonymous(r);
        JsonArray out = new JsonArray();
        for (Data.Poi p : data.pois) {
            String wanted = r.query().get(p.category);
            if (wanted == null || !List.of(wanted.split(",")).contains(p.subCategory)) continue;
            if (p.lat > neLat || p.lat < swLat || p.lng > neLng || p.lng < swLng) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Id", p.id);
            o.addProperty("Latitude", p.lat);
            o.addProperty("Longitude", p.lng);
            o.addProperty("Icon", CATEGORY_ICONS.getOrDefault(p.category, "?"));
            o.addProperty("CategoryType", p.category);
            o.addProperty("Type", p.type);
            o.addProperty("IconBgColor", CATEGORY_COLOURS.getOrDefault(p.category, "#888888"));
            o.addProperty("Title", p.title);
            JsonArray sections = new JsonArray();
            sections.add(row(1, Views.line(Views.text(p.title, "font-weight: semibold")), null));
            sections.add(row(2, Views.line(p.address), Views.text("⌂", null)));
            if (p.phone != null) {
                // Links as Markdown: the app makes the links in a rich text's Markdown clickable.
                JsonObject phone = Views.text("[" + p.phone + "](tel:" + p.phone.replace("-", "") + ")", null);
                sections.add(row(2, Views.line(phone), Views.text("☎", null)));
            }
            if (p.website != null) {
                JsonObject site = Views.text("[Website](" + p.website + ")", null);
                sections.add(row(2, Views.line(site), Views.text("➚", null)));
            }
            if (signedIn) sections.add(row(4, Views.line("Bewaar als mijn locatie"), null));
            sections.add(row(3, Views.line(Views.text("Bron: gemeentelijke gegevens (fictief)", "font-size: 0.75em; color: #999999")), null));
            o.add("Sections", sections);
            o.addProperty("Address", p.address);
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("PointsOfInterest", out);
        return Http.json(body);
    }

    private static JsonObject row(int type, JsonObject richTextLine, JsonObject icon) {
        JsonObject o = new JsonObject();
        o.addProperty("Type", type);
        o.add("RichTextLine", richTextLine);
        if (icon != null) o.add("Icon", icon);
        return o;
    }

    private Resp bottomDrawer(Req r) {
        JsonArray categories = new JsonArray();
        for (Data.PoiCategory c : data.poiCategories) {
            JsonObject o = new JsonObject();
            o.addProperty("Title", c.title);
            o.addProperty("UrlValue", c.urlValue);
            JsonArray subs = new JsonArray();
            for (Data.SubCategory sc : c.subCategories) {
                JsonObject so = new JsonObject();
                so.addProperty("Title", sc.title);
                so.addProperty("UrlValue", sc.urlValue);
                subs.add(so);
            }
            o.add("SubCategories", subs);
            categories.add(o);
        }
        JsonArray places = new JsonArray();
        for (JsonObject p : state.user(r.user()).personalPlaces.values()) places.add(p.deepCopy());
        JsonObject out = new JsonObject();
        out.add("Categories", categories);
        out.add("PersonalPlaces", places);
        return Http.json(out);
    }

    private Resp savePersonalPlace(Req r) {
        if (anonymous(r)) return signInRequired();
        JsonObject body = r.jsonBody();
        if (body == null || !body.has("title") || !body.has("latitude") || !body.has("longitude") || body.get("title").getAsString().isBlank()) {
            return Http.error(400, "title, latitude en longitude zijn verplicht.");
        }
        int id = state.newPersonalPlaceId();
        String label = body.has("label") && !body.get("label").isJsonNull() && !body.get("label").getAsString().isBlank()
                ? body.get("label").getAsString() : body.get("title").getAsString();
        String address = body.has("address") && !body.get("address").isJsonNull() ? body.get("address").getAsString() : "";
        JsonObject place = new JsonObject();
        place.addProperty("Id", id);
        place.addProperty("Latitude", body.get("latitude").getAsDouble());
        place.addProperty("Longitude", body.get("longitude").getAsDouble());
        place.addProperty("Title", label);
        place.addProperty("Icon", "★");
        place.addProperty("IconBgColor", "#F7A600");
        JsonArray sections = new JsonArray();
        sections.add(row(1, Views.line(Views.text(label, "font-weight: semibold")), null));
        if (!label.equals(body.get("title").getAsString())) sections.add(row(1, Views.line(body.get("title").getAsString()), null));
        sections.add(row(2, Views.line(address), Views.text("⌂", null)));
        sections.add(row(5, Views.line("Verwijder deze locatie"), null));
        place.add("Sections", sections);
        place.addProperty("Address", address);
        state.user(r.user()).personalPlaces.put(id, place);
        return Http.json(place);
    }

    private Resp deletePersonalPlace(Req r, List<String> rest) {
        if (anonymous(r)) return signInRequired();
        try {
            if (rest.size() == 1 && state.user(r.user()).personalPlaces.remove(Integer.parseInt(rest.get(0))) != null) return Http.noContent();
        } catch (NumberFormatException ignored) {
            // falls through to 404
        }
        return Http.error(404, "Deze locatie bestaat niet.");
    }

    // ---- saved listings and searches ----

    private Resp saveObject(Req r, boolean save, List<String> rest) {
        if (anonymous(r)) return signInRequired();
        Listing l = rest.size() == 2 ? listing(rest.get(1)) : null;
        if (l == null) return Http.error(404, "Deze woning bestaat niet.");
        Set<Long> saved = state.user(r.user()).saved;
        if (save) saved.add(l.globalId);
        else saved.remove(l.globalId);
        JsonObject section = new JsonObject();
        section.addProperty("Section", 19);
        section.addProperty("GlobalId", l.globalId);
        section.add("Buttons", Views.array(save
                ? Views.button("Verwijder uit bewaarde woningen", 12, Views.saveLink(r.apiBase(), l, false), null)
                : Views.button("Bewaar deze woning", 11, Views.saveLink(r.apiBase(), l, true), null)));
        return Http.json(section);
    }

    private Resp savedListings(Req r) {
        List<Long> ids = new ArrayList<>(state.user(r.user()).saved);
        java.util.Collections.reverse(ids);
        int page = Math.max(1, r.intQ("page", 1)), pageSize = Math.max(1, r.intQ("pageSize", SAVED_PAGE_SIZE));
        JsonArray results = new JsonArray();
        for (Long id : slice(ids, page, pageSize)) {
            Listing l = data.listing(id);
            if (l != null) results.add(views.resultItem(l, r.apiBase(), r.server(), false, true));
        }
        JsonObject body = new JsonObject();
        body.addProperty("TotaalAantalObjecten", ids.size());
        body.add("Results", results);
        body.addProperty("TotalCount", ids.size());
        body.addProperty("Page", page);
        body.addProperty("PageSize", pageSize);
        return paged(r, body, ids.size(), page, pageSize);
    }

    private Resp savedSearch(Req r) {
        State.User user = state.user(r.user());
        if (r.method().equals("DELETE")) {
            if (anonymous(r)) return signInRequired();
            user.savedSearches.clear();
            return Http.noContent();
        }
        if (!r.method().equals("GET")) return Http.error(405, "Gebruik GET of DELETE.");
        if (user.savedSearches.isEmpty()) return Http.error(404, "Je hebt geen bewaarde zoekopdracht.");
        return Http.json(Map.of("SearchUrl", user.savedSearches.get(user.savedSearches.size() - 1)));
    }

    private Resp setSavedSearch(Req r) {
        if (anonymous(r)) return signInRequired();
        JsonObject body = r.jsonBody();
        JsonElement url = body == null ? null : body.get("SearchUrl");
        if (url == null || url.isJsonNull() || url.getAsString().isBlank()) return Http.error(400, "SearchUrl is verplicht.");
        Search.Query q = search.parse(segments(url.getAsString()));
        if (!q.unknown.isEmpty()) return Http.error(400, "Onbekend zoekfilter: " + String.join(", ", q.unknown));
        State.User user = state.user(r.user());
        user.savedSearches.remove(url.getAsString());
        user.savedSearches.add(url.getAsString());
        return Http.json(Map.of("SearchUrl", url.getAsString(), "TotalCount", search.run(q).size()));
    }

    private Resp emailSetting(Req r, List<String> rest) {
        if (anonymous(r)) return signInRequired();
        if (rest.size() != 2 || !(rest.get(1).equals("Aan") || rest.get(1).equals("Uit"))) return notFound(r);
        return forms.setEmailSetting(state.user(r.user()), rest.get(0), rest.get(1).equals("Aan"))
                ? Http.noContent() : Http.error(404, "Onbekende e-mailinstelling: " + rest.get(0));
    }

    // ---- forms, calls, notes, ratings ----

    private Resp contactForm(Req r, List<String> rest) {
        Listing l = rest.size() == 2 ? listing(rest.get(0)) : null;
        JsonArray form = l == null ? null : forms.contactForm(l, rest.get(1), r.apiBase(), r.server());
        if (form == null) return Http.error(404, "Onbekend formulier.");
        state.statistics.add(statistic("FormulierGetoond", l.globalId, r));
        return Http.json(form).header("x-globalid", String.valueOf(l.globalId));
    }

    private Resp submitForm(Req r, List<String> rest) {
        Listing l = rest.size() == 2 ? listing(rest.get(0)) : null;
        if (l == null) return Http.error(404, "Onbekende woning.");
        List<String> problems = forms.submit(l, rest.get(1), r.jsonBody(), r.user());
        if (!problems.isEmpty()) {
            return Http.json(400, Map.of("Error", Map.of("ErrorText", String.join(" ", problems)), "Errors", problems));
        }
        return Http.json(Map.of("Message", forms.successMessage(rest.get(1))));
    }

    private Resp phoneCall(Req r, List<String> rest) {
        Listing l = rest.size() == 1 ? listing(rest.get(0)) : null;
        if (l == null) return Http.error(404, "Onbekende woning.");
        state.statistics.add(statistic("MakelaarGebeld", l.globalId, r));
        return Http.noContent();
    }

    private static JsonObject statistic(String kind, long globalId, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("Soort", kind);
        o.add("GlobalIds", Views.array(new com.google.gson.JsonPrimitive(globalId)));
        o.addProperty("Gebruiker", r.user());
        return o;
    }

    private Resp notes(Req r, List<String> rest) {
        Listing l = rest.size() == 1 ? listing(rest.get(0)) : null;
        if (l == null) return Http.error(404, "Onbekende woning.");
        State.User user = state.user(r.user());
        if (r.method().equals("GET")) {
            JsonObject note = user.notes.get(l.globalId);
            return Http.json(note != null ? note : emptyNote());
        }
        if (!r.method().equals("POST") && !r.method().equals("PUT")) return Http.error(405, "Gebruik GET of POST.");
        if (anonymous(r)) return signInRequired();
        JsonObject body = r.jsonBody();
        if (body == null) return Http.error(400, "De notitie is geen JSON-object.");
        JsonObject note = emptyNote();
        if (body.has("Note") && !body.get("Note").isJsonNull()) note.addProperty("Note", body.get("Note").getAsString());
        for (String key : List.of("Pros", "Cons", "Checked", "Unchecked")) {
            if (body.has(key) && body.get(key).isJsonArray()) note.add(key, body.getAsJsonArray(key));
        }
        boolean empty = note.get("Note").getAsString().isBlank();
        for (String key : List.of("Pros", "Cons", "Checked", "Unchecked")) empty &= note.getAsJsonArray(key).isEmpty();
        if (empty) user.notes.remove(l.globalId);
        else user.notes.put(l.globalId, note);
        return Http.json(note);
    }

    private static JsonObject emptyNote() {
        JsonObject n = new JsonObject();
        n.addProperty("Note", "");
        for (String key : List.of("Pros", "Cons", "Checked", "Unchecked")) n.add(key, new JsonArray());
        return n;
    }

    private Resp rate(Req r, List<String> rest) {
        if (anonymous(r)) return signInRequired();
        Listing l = rest.size() == 2 ? listing(rest.get(0)) : null;
        if (l == null) return Http.error(404, "Onbekende woning.");
        int score;
        try {
            score = Integer.parseInt(rest.get(1));
        } catch (NumberFormatException e) {
            score = -1;
        }
        if (score < 0 || score > 5) return Http.error(400, "Een beoordeling is 0 tot en met 5.");
        if (score == 0) state.user(r.user()).ratings.remove(l.globalId);
        else state.user(r.user()).ratings.put(l.globalId, score);
        return Http.json(Map.of("ObjectScore", score));
    }

    // ---- logging ----

    private Resp logInteraction(Req r) {
        JsonObject body = r.jsonBody();
        if (body == null || !body.has("InteractionType") || !body.has("ResourceType")) {
            return Http.error(400, "InteractionType en ResourceType zijn verplicht.");
        }
        JsonObject kept = body.deepCopy();
        kept.addProperty("Gebruiker", r.user());
        state.interactions.add(kept);
        return Http.noContent();
    }

    private Resp registerStatistic(Req r) {
        JsonObject body = r.jsonBody();
        if (body == null || !body.has("StatistiekId") || body.get("StatistiekId").isJsonNull()) return Http.error(400, "StatistiekId is verplicht.");
        JsonObject kept = body.deepCopy();
        kept.addProperty("Gebruiker", r.user());
        state.statistics.add(kept);
        return Http.noContent();
    }

    // ---- configuration and messages ----

    private Resp statusMessages() {
        JsonArray messages = new JsonArray();
        String today = data.referenceDate;
        for (Data.StatusMessage m : data.statusMessages) {
            if ((m.from == null || m.from.compareTo(today) <= 0) && (m.until == null || m.until.compareTo(today) >= 0)) {
                JsonObject o = new JsonObject();
                o.add("RichText", Views.array(Views.line(m.text)));
                messages.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("Messages", messages);
        out.addProperty("GlobalId", 0);
        return Http.json(out);
    }

    private Resp communicationMessages(Req r) {
        JsonArray out = new JsonArray();
        for (Data.ComMessage m : data.communicationMessages) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", m.id);
            o.addProperty("Title", m.title);
            o.addProperty("Message", m.message);
            o.addProperty("Label", m.label);
            o.addProperty("Screen", m.screen);
            o.addProperty("LottieUrl", r.server() + "/media/animatie/" + m.id + ".json");
            out.add(o);
        }
        return Http.json(out);
    }

    private Resp legalOptions(Req r) {
        JsonArray out = new JsonArray();
        for (Data.Legal l : data.legal) {
            JsonObject o = new JsonObject();
            o.addProperty("Type", l.type);
            o.addProperty("Title", l.title);
            o.addProperty("Link", r.server() + "/content/" + l.slug);
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("LegalModels", out);
        return Http.json(body);
    }

    /** A searcher is "serious" once they saved three listings, keep a saved search, or logged ten interactions. */
    private Resp seriousSearcher(List<String> rest) {
        if (rest.isEmpty()) return Http.error(400, "Geef een gebruikers-id op.");
        String id = rest.get(0);
        State.User user = state.userIds().contains(id) ? state.user(id) : null;
        long interactions = state.interactions.stream()
                .filter(i -> id.equals(i.has("UUID") ? i.get("UUID").getAsString() : i.get("Gebruiker").getAsString())).count();
        boolean serious = (user != null && (user.saved.size() >= 3 || !user.savedSearches.isEmpty())) || interactions >= 10;
        return Http.json(Map.of("SeriousSearcher", serious, "GTMPayload", serious ? "serieuze-zoeker" : "orienterende-zoeker"));
    }

    private static final Pattern LISTING_IN_LINK = Pattern.compile("-(\\d{5,})-");

    /** A web link to a listing opens its detail page (Action 1); anything else is not supported (Action 0). */
    private Resp deepLinkAction(Req r) {
        JsonObject body = r.jsonBody();
        String link = body == null || !body.has("Link") || body.get("Link").isJsonNull() ? "" : body.get("Link").getAsString();
        if (link.isBlank()) return Http.error(400, "Link is verplicht.");
        Matcher m = LISTING_IN_LINK.matcher(link);
        while (m.find()) {
            Listing l = data.listing(Long.parseLong(m.group(1)));
            if (l != null && link.startsWith(data.webHost)) return Http.json(Map.of("Action", 1, "Link", Views.detailLink(r.apiBase(), l)));
        }
        return Http.json(Map.of("Action", 0, "Link", ""));
    }

    private Resp updateDeviceToken(Req r) {
        JsonObject body = r.jsonBody();
        if (body == null || !body.has("Token") || body.get("Token").getAsString().isBlank()) return Http.error(400, "Token is verplicht.");
        state.user(r.user()).deviceTokens.add(body.get("Token").getAsString());
        return Http.noContent();
    }

    private Resp deleteDeviceToken(Req r, List<String> rest) {
        String token = !rest.isEmpty() ? String.join("/", rest) : r.q("token", "");
        if (token.isBlank()) return Http.error(400, "Geef het token op.");
        boolean removed = false;
        for (String id : state.userIds()) removed |= state.user(id).deviceTokens.remove(token);
        return removed ? Http.noContent() : Http.error(404, "Onbekend token.");
    }

    private Resp privacyPolicy(Req r) {
        JsonObject out = new JsonObject();
        JsonArray summary = new JsonArray();
        for (String s : data.privacyPolicy.summary) summary.add(Views.line(s));
        out.add("SummaryText", summary);
        Data.Legal privacy = data.legal.stream().filter(l -> l.type == 1).findFirst().orElse(null);
        out.addProperty("PolicyHtmlText", "<p>" + Media.esc(privacy == null ? "" : privacy.text) + "</p>");
        out.addProperty("AcceptPolicyUrl", r.apiBase() + "Privacy/AcceptPolicy/" + data.privacyPolicy.version);
        out.addProperty("PolicyHtmlBaseUrl", r.server() + "/content/");
        out.addProperty("Version", data.privacyPolicy.version);
        out.addProperty("Accepted", state.user(r.user()).acceptedPrivacyVersion >= data.privacyPolicy.version);
        return Http.json(out);
    }

    private Resp acceptPolicy(Req r, List<String> rest) {
        int version;
        try {
            version = Integer.parseInt(rest.get(0));
        } catch (RuntimeException e) {
            return Http.error(400, "Geef de versie op.");
        }
        if (version != data.privacyPolicy.version) return Http.error(409, "Er is een nieuwere privacyverklaring.");
        state.user(r.user()).acceptedPrivacyVersion = version;
        return Http.noContent();
    }

    /** An API answer to a user who has not accepted the current privacy policy names where to read it. */
    Resp withPrivacyNotice(Req r, Resp resp) {
        if (state.user(r.user()).acceptedPrivacyVersion < data.privacyPolicy.version) resp.header("PrivacyPolicyUrl", r.apiBase() + "Privacy/Policy");
        return resp;
    }

    void publishPrivacyPolicy() {
        data.privacyPolicy.version++;
    }

    /** The listings a user saved, in the order saved; for tests. */
    Set<Long> savedListings(String user) {
        return new LinkedHashSet<>(state.user(user).saved);
    }
}
