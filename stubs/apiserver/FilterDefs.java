// Stand-in for the app's web API server (not available here): the search filter definitions, the
// search parameters of a location path, location suggestions by prefix and the neighbourhood filter
// of a place, all built from the places and listings in listings.json.
package apiserver;

import apiserver.Data.Neighbourhood;
import apiserver.Data.Place;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class FilterDefs {
    private final Data data;
    private final Search search;

    FilterDefs(Data data, Search search) {
        this.data = data;
        this.search = search;
    }

    /** Filter keys of the koop channel are bare; other channels prefix them ("huur_locatie"). */
    static String key(String channel, String name) {
        return "koop".equals(channel) ? name : channel + "_" + name;
    }

    static String offeringCode(String channel) {
        return switch (channel) {
            case "huur" -> "11";
            case "nieuwbouw" -> "12";
            default -> "10";
        };
    }

    // ---- FilterDefinitions/GetFilterDefinitions ----

    JsonArray filterDefinitions() {
        JsonArray area = new JsonArray(), price = new JsonArray(), home = new JsonArray(), more = new JsonArray();

        JsonObject channel = filter("channel", "Soort aanbod", "channelselect", 100, "soortaanbod");
        channel.addProperty("showTitle", false);
        channel.add("defaultValue", value("Koop", "koop"));
        channel.add("options", options("Koop", "koop", "Huur", "huur", "Nieuwbouw", "nieuwbouw"));
        area.add(channel);

        for (String ch : Search.CHANNELS) {
            JsonObject location = filter(key(ch, "locatie"), "Locatie", "location", 90, null);
            location.addProperty("showTitle", false);
            location.add("defaultValue", value("Nederland", "heel-nederland"));
            location.add("options", options("Huidige locatie", "currentlocation"));
            location.add("dependsOn", onChannel(ch));
            location.addProperty("searchBarType", "location");
            location.addProperty("placeholder", "Plaats, buurt of postcode");
            location.addProperty("supportsMapSearch", true);
            area.add(location);

            JsonObject radius = filter(key(ch, "straal"), "Straal", "singleselect", 85, "straal");
            radius.add("defaultValue", value("+ 0 km", ""));
            radius.add("options", options("+ 1 km", "+1km", "+ 2 km", "+2km", "+ 5 km", "+5km", "+ 10 km", "+10km", "+ 15 km", "+15km"));
            radius.add("dependsOn", onChannel(ch));
            radius.addProperty("supportsMapSearch", false);
            area.add(radius);

            boolean rent = "huur".equals(ch);
            JsonObject p = range(key(ch, "prijs"), rent ? "Huurprijs per maand" : "Koopprijs", 80, "prijsklasse", null,
                    rent ? 3 : 5, rent ? 4 : 7);
            p.add("dependsOn", onChannel(ch));
            p.addProperty("searchBarType", "price");
            price.add(p);
        }

        JsonObject types = filter("soortwoning", "Soort woning", "multiselect", 70, "soortbouw");
        types.add("defaultValue", value("", ""));
        types.add("options", options("Woonhuis", "woonhuis", "Appartement", "appartement"));
        types.addProperty("placeholder", "Alle soorten woningen");
        home.add(types);
        home.add(range("kamers", "Aantal kamers", 65, "aantalkamers", "kamers", 1, 2));
        home.add(range("slaapkamers", "Aantal slaapkamers", 64, "aantalslaapkamers", "slaapkamers", 1, 2));
        home.add(range("woonoppervlakte", "Woonoppervlakte (m²)", 60, "woonoppervlakte", "woonopp", 2, 3));
        JsonObject plot = range("perceeloppervlakte", "Perceeloppervlakte (m²)", 55, "perceeloppervlakte", "perceelopp", 2, 4);
        JsonArray ownedOnly = new JsonArray();
        ownedOnly.add(dependsOn("channel", "^(koop|nieuwbouw)$"));
        plot.add("dependsOn", ownedOnly);
        plot.addProperty("subsetFilter", true);
        home.add(plot);

        JsonObject outdoor = filter("buitenruimte", "Buitenruimte", "multiselect", 50, "buitenruimte");
        outdoor.add("defaultValue", value("", ""));
        outdoor.add("options", options("Balkon", "balkon", "Tuin", "tuin", "Dakterras", "dakterras"));
        outdoor.addProperty("placeholder", "Geen voorkeur");
        more.add(outdoor);

        JsonObject label = filter("energielabel", "Energielabel", "singleselect", 45, "energielabel");
        label.addProperty("expandable", true);
        label.add("defaultValue", value("Geen voorkeur", ""));
        label.add("options", options("A of beter", "energielabel-a", "B of beter", "energielabel-b",
                "C of beter", "energielabel-c", "D of beter", "energielabel-d", "E of beter", "energielabel-e"));
        more.add(label);

        JsonObject age = filter("publicatiedatum", "Aangeboden sinds", "singleselect", 40, null);
        age.add("defaultValue", value("Geen voorkeur", ""));
        age.add("options", options("Vandaag", "1-dag", "3 dagen", "3-dagen", "5 dagen", "5-dagen", "10 dagen", "10-dagen", "30 dagen", "30-dagen"));
        more.add(age);

        JsonObject sort = filter("sorteer", "Sorteer op", "sort", 10, null);
        sort.add("defaultValue", value("Relevantie", ""));
        JsonArray sortOptions = options("Relevantie", "");
        sortOptions.add(sortGroup("Prijs", "sorteer-prijs", "Laag - hoog", "sorteer-prijs-op", "Hoog - laag", "sorteer-prijs-af"));
        sortOptions.add(sortGroup("Publicatiedatum", "sorteer-datum", "Nieuwste eerst", "sorteer-datum-af", "Oudste eerst", "sorteer-datum-op"));
        sortOptions.add(sortGroup("Woonoppervlakte", "sorteer-woonopp", "Groot - klein", "sorteer-woonopp-af", "Klein - groot", "sorteer-woonopp-op"));
        sort.add("options", sortOptions);
        sort.addProperty("supportsMapSearch", false);
        more.add(sort);

        JsonArray sections = new JsonArray();
        sections.add(section("Zoekgebied", area));
        sections.add(section("Prijs", price));
        sections.add(section("Woning", home));
        sections.add(section("Kenmerken", more));
        JsonObject definition = new JsonObject();
        definition.addProperty("siteName", "homes");
        definition.add("sections", sections);
        JsonArray out = new JsonArray();
        out.add(definition);
        return out;
    }

    private static JsonObject filter(String key, String label, String type, int priority, String icon) {
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("label", label);
        f.addProperty("selectionType", type);
        f.addProperty("priority", priority);
        f.addProperty("showTitle", true);
        f.addProperty("expandable", false);
        f.addProperty("subsetFilter", false);
        if (icon != null) f.addProperty("iconName", icon);
        f.add("options", new JsonArray());
        return f;
    }

    /** A range filter; the URL value is "min-max[-suffix]" or "min+[suffix]", the default "0+[suffix]". */
    private static JsonObject range(String key, String label, int priority, String icon, String suffix, int minDigits, int maxDigits) {
        JsonObject f = filter(key, label, "range", priority, icon);
        JsonObject def = value("0 - Geen maximum", "0+" + (suffix == null ? "" : suffix));
        JsonArray wrapped = new JsonArray();
        wrapped.add(value("0", "0"));
        wrapped.add(value("Geen maximum", "+"));
        def.add("wrappedValues", wrapped);
        f.add("defaultValue", def);
        if (suffix != null) f.addProperty("valueSuffix", suffix);
        f.addProperty("minDigits", minDigits);
        f.addProperty("maxDigits", maxDigits);
        return f;
    }

    private static JsonObject value(String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", value);
        return o;
    }

    private static JsonArray options(String... labelValuePairs) {
        JsonArray a = new JsonArray();
        for (int i = 0; i + 1 < labelValuePairs.length; i += 2) a.add(value(labelValuePairs[i], labelValuePairs[i + 1]));
        return a;
    }

    private static JsonObject sortGroup(String label, String value, String... subOptions) {
        JsonObject o = value(label, value);
        o.add("subOptions", options(subOptions));
        return o;
    }

    private static JsonObject dependsOn(String filterKey, String regex) {
        JsonObject o = new JsonObject();
        o.addProperty("filterKey", filterKey);
        o.addProperty("regex", regex);
        return o;
    }

    private static JsonArray onChannel(String channel) {
        JsonArray a = new JsonArray();
        a.add(dependsOn("channel", "^" + channel + "$"));
        return a;
    }

    private static JsonObject section(String label, JsonArray filters) {
        JsonObject s = new JsonObject();
        s.addProperty("label", label);
        s.add("filters", filters);
        return s;
    }

    // ---- Zoek/SearchParameters/{channel/location[/buurt...]} ----

    /**
     * The app's SearchDefinition for a path: the channel's code and its locations. A single place
     * followed by neighbourhoods carries them as its Children, each valued "place/buurt" as the
     * app's neighbourhood filter makes them. Null when a part is unknown.
     */
    JsonObject searchParameters(String path) {
        List<String> parts = new ArrayList<>();
        for (String p : path.split("/")) if (!p.isBlank()) parts.add(p.trim().toLowerCase(Locale.ROOT));
        String channel = !parts.isEmpty() && Search.CHANNELS.contains(parts.get(0)) ? parts.remove(0) : "koop";
        JsonArray locations = new JsonArray();
        String location = parts.isEmpty() ? "heel-nederland" : parts.remove(0);
        if (location.equals("heel-nederland")) {
            locations.add(location(1, "Nederland", "heel-nederland"));
        } else if (location.startsWith("coordinaat-") || location.startsWith("currentlocation-")) {
            String coords = location.substring(location.indexOf('-') + 1);
            locations.add(location(0, "Huidige locatie", "currentlocation-" + coords + (coords.endsWith("/") ? "" : "/")));
        } else {
            for (String item : location.split(",")) {
                JsonObject loc = locationItem(item);
                if (loc == null) return null;
                locations.add(loc);
            }
        }
        if (!parts.isEmpty()) {
            if (locations.size() != 1 || locations.get(0).getAsJsonObject().get("GeographicalAreaType").getAsInt() != 7) return null;
            JsonObject place = locations.get(0).getAsJsonObject();
            JsonArray children = new JsonArray();
            for (String b : parts) {
                Neighbourhood n = data.neighbourhood(b);
                if (n == null || !n.place.slug.equals(place.get("Value").getAsString())) return null;
                children.add(location(8, n.name, n.place.slug + "/" + n.slug));
            }
            place.add("Children", children);
        }
        JsonObject out = new JsonObject();
        out.addProperty("SoortAanbod", offeringCode(channel));
        out.add("Locations", locations);
        return out;
    }

    private JsonObject locationItem(String item) {
        Place p = data.place(item);
        if (p != null) return location(7, p.name, p.slug);
        Neighbourhood n = data.neighbourhood(item);
        if (n != null) return location(8, n.name, n.slug);
        if (item.matches("\\d{4}") && data.placeOfPostcode(item) != null) return location(11, item, item);
        return null;
    }

    private static JsonObject location(int areaType, String label, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("GeographicalAreaType", String.valueOf(areaType));
        o.addProperty("Label", label);
        o.addProperty("Value", value);
        return o;
    }

    // ---- Zoek/Zoekbox/{query}/{channel}/?currentSearchLocation= ----

    /**
     * Places, neighbourhoods and postcode areas whose name (or a word of it) starts with the typed
     * text, at most ten; neighbourhoods of the current search location come first among theirs.
     */
    JsonObject suggestions(String typed, String channel, String currentLocation, String apiBase) {
        String q = typed.trim().toLowerCase(Locale.ROOT);
        if (!Search.CHANNELS.contains(channel)) channel = "koop";
        JsonArray out = new JsonArray();
        if (!q.isEmpty()) {
            for (Place p : data.places) {
                if (startsWith(p.name, q)) out.add(suggestion(p.name, "Plaats in " + p.province, q, p.slug, channel, apiBase));
            }
            List<Neighbourhood> hoods = new ArrayList<>();
            for (Place p : data.places) for (Neighbourhood n : p.neighbourhoods) if (startsWith(n.name, q)) hoods.add(n);
            String current = currentLocation == null ? "" : currentLocation.toLowerCase(Locale.ROOT);
            hoods.sort((a, b) -> Boolean.compare(!current.equals(a.place.slug), !current.equals(b.place.slug)));
            for (Neighbourhood n : hoods) {
                out.add(suggestion(n.name, "Buurt in " + n.place.name, q, n.place.slug + "/" + n.slug, channel, apiBase));
            }
            for (String pc : data.postcodeAreas()) {
                if (pc.startsWith(q.replace(" ", ""))) {
                    out.add(suggestion(pc, "Postcode in " + data.placeOfPostcode(pc).name, q, pc, channel, apiBase));
                }
            }
        }
        JsonArray limited = new JsonArray();
        for (int i = 0; i < Math.min(10, out.size()); i++) limited.add(out.get(i));
        JsonObject result = new JsonObject();
        result.add("Suggestions", limited);
        return result;
    }

    private static boolean startsWith(String name, String q) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.startsWith(q)) return true;
        for (String word : n.split("[\\s-]+")) if (word.startsWith(q)) return true;
        return false;
    }

    private JsonObject suggestion(String name, String level, String term, String geo, String channel, String apiBase) {
        String last = geo.substring(geo.lastIndexOf('/') + 1);
        JsonObject s = new JsonObject();
        s.addProperty("LocationName", name);
        s.addProperty("LocationNiveau", level);
        s.addProperty("TotalResultCount", String.valueOf(search.count(channel, last)));
        s.addProperty("LocationTerm", term);
        s.addProperty("GeoIdentifier", geo);
        s.addProperty("SearchParameterLink", apiBase + "Zoek/SearchParameters/" + Http.encode(channel + "/" + geo));
        return s;
    }

    // ---- Neighbourhood/{channel/place[/buurt...]} ----

    /** The neighbourhood filter for one place, or null when the path does not name one place. */
    JsonObject neighbourhoods(String path) {
        String[] parts = path.toLowerCase(Locale.ROOT).split("/");
        if (parts.length < 2 || !Search.CHANNELS.contains(parts[0])) return null;
        Place place = data.place(parts[1]);
        if (place == null) return null;
        String channel = parts[0];
        JsonObject f = filter(key(channel, "buurt"), "Buurt", "multiselect", 88, "buurt");
        f.addProperty("anchorKey", key(channel, "locatie"));
        f.add("defaultValue", value("", ""));
        f.addProperty("placeholder", "Alle buurten in " + place.name);
        f.add("dependsOn", onChannel(channel));
        f.addProperty("supportsMapSearch", true);
        JsonArray opts = new JsonArray();
        for (Neighbourhood n : place.neighbourhoods) {
            opts.add(value(n.name + " (" + search.count(channel, n.slug) + ")", n.slug));
        }
        f.add("options", opts);
        JsonObject out = new JsonObject();
        out.addProperty("parentLabel", place.name);
        out.addProperty("parentValue", place.slug);
        out.addProperty("parentGeographicalAreaType", "7");
        out.add("filter", f);
        return out;
    }
}
