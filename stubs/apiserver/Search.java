// Stand-in for the app's web API server (not available here): reads the filter segments of a search
// URL (channel, location, neighbourhoods, ranges, radius, sort...), finds and orders the matching
// listings from listings.json, and works out map bounding boxes, marker tiles and tiny ids.
package apiserver;

import apiserver.Data.Listing;
import apiserver.Data.Neighbourhood;
import apiserver.Data.Place;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Search {
    static final List<String> CHANNELS = List.of("koop", "huur", "nieuwbouw");

    private static final Pattern PRICE = Pattern.compile("(\\d+)(?:-(\\d+)|\\+)");
    private static final Pattern RANGE = Pattern.compile("(\\d+)(?:-(\\d+)-|\\+)(woonopp|perceelopp|kamers|slaapkamers)");
    private static final Pattern RADIUS = Pattern.compile("\\+(\\d+)km");
    private static final Pattern DAYS = Pattern.compile("(\\d+)-dag(?:en)?");
    private static final Pattern LABEL = Pattern.compile("energielabel-(a\\+*|[b-g])");
    private static final Pattern SORT = Pattern.compile("sorteer-(prijs|datum|woonopp|perceelopp)-(op|af)");
    private static final Pattern POINT = Pattern.compile("(?:coordinaat|currentlocation)-(-?[\\d.]+),(-?[\\d.]+)");
    private static final Pattern POSTCODE = Pattern.compile("(\\d{4})(?:[a-z]{2})?");
    static final Set<String> TYPES = Set.of("woonhuis", "appartement");
    static final Set<String> OUTDOOR = Set.of("balkon", "tuin", "dakterras");

    /** Radius used for a current-location search without a radius segment. */
    static final double DEFAULT_POINT_RADIUS_KM = 5;

    /** One search as read from the URL segments. A range's max of -1 means "no maximum". */
    static final class Query {
        String channel = "koop";
        boolean channelGiven;
        final List<Place> places = new ArrayList<>();
        final List<Neighbourhood> areas = new ArrayList<>();      // neighbourhoods used as a location
        final List<String> postcodes = new ArrayList<>();
        double[] point;                                            // lat, lng
        final Set<Neighbourhood> buurten = new LinkedHashSet<>();  // the neighbourhood filter
        Double radiusKm;
        final Map<String, long[]> ranges = new LinkedHashMap<>();  // prijs, woonopp, perceelopp, kamers, slaapkamers
        Integer maxAgeDays;
        final Set<String> types = new LinkedHashSet<>();
        final Set<String> outdoor = new LinkedHashSet<>();
        Integer labelRank;
        String sortField = "", sortOrder = "";
        final List<String> unknown = new ArrayList<>();

        boolean hasLocation() {
            return !places.isEmpty() || !areas.isEmpty() || !postcodes.isEmpty() || point != null;
        }
    }

    private final Data data;

    Search(Data data) {
        this.data = data;
    }

    /** Reads every segment; anything that is not understood lands in {@code unknown}. */
    Query parse(List<String> segments) {
        Query q = new Query();
        for (String raw : segments) {
            String s = raw.trim().toLowerCase(Locale.ROOT);
            if (s.isEmpty() || s.equals("heel-nederland")) continue;
            Matcher m;
            if (CHANNELS.contains(s)) {
                q.channel = s;
                q.channelGiven = true;
            } else if ((m = RANGE.matcher(s)).matches()) {
                q.ranges.put(m.group(3), new long[]{Long.parseLong(m.group(1)), m.group(2) == null ? -1 : Long.parseLong(m.group(2))});
            } else if ((m = PRICE.matcher(s)).matches()) {
                q.ranges.put("prijs", new long[]{Long.parseLong(m.group(1)), m.group(2) == null ? -1 : Long.parseLong(m.group(2))});
            } else if ((m = RADIUS.matcher(s)).matches()) {
                q.radiusKm = Double.parseDouble(m.group(1));
            } else if ((m = DAYS.matcher(s)).matches()) {
                q.maxAgeDays = Integer.parseInt(m.group(1));
            } else if ((m = LABEL.matcher(s)).matches()) {
                q.labelRank = Data.labelRank(m.group(1));
            } else if ((m = SORT.matcher(s)).matches()) {
                q.sortField = m.group(1);
                q.sortOrder = m.group(2);
            } else if (TYPES.contains(s)) {
                q.types.add(s);
            } else if (OUTDOOR.contains(s)) {
                q.outdoor.add(s);
            } else if ((m = POINT.matcher(s)).matches()) {
                q.point = new double[]{Double.parseDouble(m.group(2)), Double.parseDouble(m.group(1))};
            } else if (!addLocations(q, s)) {
                q.unknown.add(raw);
            }
        }
        return q;
    }

    /**
     * A location segment is one value or a comma-separated list of places, neighbourhoods and
     * postcodes. A neighbourhood given on its own segment (the app's neighbourhood filter) narrows
     * the search; one inside a list is a location of its own.
     */
    private boolean addLocations(Query q, String segment) {
        String[] items = segment.split(",");
        List<Runnable> adds = new ArrayList<>();
        for (String item : items) {
            Place p = data.place(item);
            Neighbourhood n = data.neighbourhood(item);
            Matcher pc = POSTCODE.matcher(item);
            if (p != null) adds.add(() -> q.places.add(p));
            else if (n != null && items.length == 1) adds.add(() -> q.buurten.add(n));
            else if (n != null) adds.add(() -> q.areas.add(n));
            else if (pc.matches()) adds.add(() -> q.postcodes.add(pc.group(1)));
            else return false;
        }
        adds.forEach(Runnable::run);
        return true;
    }

    boolean matches(Query q, Listing l) {
        if (!channelMatches(q.channel, l)) return false;
        if (q.hasLocation() && !inLocation(q, l)) return false;
        if (!q.buurten.isEmpty() && !inBuurten(q, l)) return false;
        if (!inRange(q.ranges.get("prijs"), l.price)) return false;
        if (!inRange(q.ranges.get("woonopp"), l.livingArea)) return false;
        if (!inRange(q.ranges.get("perceelopp"), l.plotArea)) return false;
        if (!inRange(q.ranges.get("kamers"), l.rooms)) return false;
        if (!inRange(q.ranges.get("slaapkamers"), l.bedrooms)) return false;
        if (q.maxAgeDays != null && data.ageInDays(l) >= q.maxAgeDays) return false;
        if (!q.types.isEmpty() && !q.types.contains(l.type)) return false;
        if (!q.outdoor.isEmpty() && l.outdoor.stream().noneMatch(q.outdoor::contains)) return false;
        return q.labelRank == null || Data.labelRank(l.energyLabel) <= q.labelRank;
    }

    static boolean channelMatches(String channel, Listing l) {
        return switch (channel) {
            case "huur" -> "huur".equals(l.channel);
            case "nieuwbouw" -> l.newBuild;
            default -> "koop".equals(l.channel);
        };
    }

    /**
     * Inside one of the locations, or (with a radius) within that distance of it; a place counts as
     * 3 km around its centre, a neighbourhood 1 km and a postcode area 0.5 km when measuring.
     */
    private boolean inLocation(Query q, Listing l) {
        double r = q.radiusKm == null ? 0 : q.radiusKm;
        for (Place p : q.places) {
            if (p.slug.equals(l.place) || (r > 0 && Data.km(p.lat, p.lng, l.lat, l.lng) <= r + 3)) return true;
        }
        for (Neighbourhood n : q.areas) {
            if (n.slug.equals(l.neighbourhood) || (r > 0 && Data.km(n.lat, n.lng, l.lat, l.lng) <= r + 1)) return true;
        }
        for (String pc : q.postcodes) {
            if (l.postcode.startsWith(pc)) return true;
            double[] c = postcodeCentre(pc);
            if (r > 0 && c != null && Data.km(c[0], c[1], l.lat, l.lng) <= r + 0.5) return true;
        }
        if (q.point != null) {
            double radius = q.radiusKm == null ? DEFAULT_POINT_RADIUS_KM : q.radiusKm;
            return Data.km(q.point[0], q.point[1], l.lat, l.lng) <= radius;
        }
        return false;
    }

    private boolean inBuurten(Query q, Listing l) {
        for (Neighbourhood n : q.buurten) {
            if (n.slug.equals(l.neighbourhood)) return true;
            if (q.radiusKm != null && Data.km(n.lat, n.lng, l.lat, l.lng) <= q.radiusKm + 1) return true;
        }
        return false;
    }

    private static boolean inRange(long[] range, long value) {
        return range == null || (value >= range[0] && (range[1] < 0 || value <= range[1]));
    }

    /** The middle of a four-digit postcode area, from the listings in it. */
    double[] postcodeCentre(String pc4) {
        double lat = 0, lng = 0;
        int n = 0;
        for (Listing l : data.listings) {
            if (l.postcode.startsWith(pc4)) {
                lat += l.lat;
                lng += l.lng;
                n++;
            }
        }
        if (n > 0) return new double[]{lat / n, lng / n};
        for (Place p : data.places) for (Neighbourhood nb : p.neighbourhoods) if (nb.postcodes.contains(pc4)) return new double[]{nb.lat, nb.lng};
        return null;
    }

    /** The matching listings in the requested order (default: newest first; by distance around a point). */
    List<Listing> run(Query q) {
        List<Listing> out = new ArrayList<>();
        for (Listing l : data.listings) if (matches(q, l)) out.add(l);
        Comparator<Listing> order = switch (q.sortField) {
            case "prijs" -> Comparator.comparingLong(l -> l.price);
            case "woonopp" -> Comparator.comparingInt(l -> l.livingArea);
            case "perceelopp" -> Comparator.comparingInt(l -> l.plotArea);
            case "datum" -> Comparator.comparing(l -> l.publicationDate);
            default -> null;
        };
        if (order != null) {
            if ("af".equals(q.sortOrder)) order = order.reversed();
        } else if (q.point != null) {
            double[] p = q.point;
            order = Comparator.comparingDouble(l -> Data.km(p[0], p[1], l.lat, l.lng));
        } else {
            order = Comparator.comparing((Listing l) -> l.publicationDate).reversed();
        }
        out.sort(order.thenComparing(Comparator.comparingLong((Listing l) -> l.globalId).reversed()));
        return out;
    }

    /** How many listings of a channel lie in a place, neighbourhood or postcode area. */
    int count(String channel, String location) {
        return run(parse(List.of(channel, location))).size();
    }

    // ---- map ----

    /** {north, east, south, west} around the listings, or around the query's locations, or the Netherlands. */
    double[] boundingBox(Query q) {
        List<double[]> points = new ArrayList<>();
        for (Listing l : run(q)) points.add(new double[]{l.lat, l.lng});
        if (points.isEmpty()) {
            for (Place p : q.places) points.add(new double[]{p.lat, p.lng});
            for (Neighbourhood n : q.areas) points.add(new double[]{n.lat, n.lng});
            for (Neighbourhood n : q.buurten) points.add(new double[]{n.lat, n.lng});
            if (q.point != null) points.add(q.point);
        }
        if (points.isEmpty()) return new double[]{53.56, 7.23, 50.75, 3.36};
        double n = -90, e = -180, s = 90, w = 180;
        for (double[] p : points) {
            n = Math.max(n, p[0]);
            s = Math.min(s, p[0]);
            e = Math.max(e, p[1]);
            w = Math.min(w, p[1]);
        }
        double padLat = Math.max(0.004, (n - s) * 0.1), padLng = Math.max(0.006, (e - w) * 0.1);
        return new double[]{n + padLat, e + padLng, s - padLat, w - padLng};
    }

    /** One marker of a map tile: where it is and which listings it stands for. */
    record Marker(double lat, double lng, List<Listing> listings) {
    }

    /**
     * The listings inside Web-Mercator tile (x, y) at this zoom, grouped into markers: listings
     * whose positions fall in the same cell of pointerSize x pointerSize (in 256-px tile units)
     * share a marker.
     */
    List<Marker> tile(Query q, int x, int y, int zoom, int pointerSize) {
        double scale = 256 * Math.pow(2, zoom);
        int cell = Math.max(1, pointerSize);
        Map<String, List<Listing>> cells = new LinkedHashMap<>();
        for (Listing l : run(q)) {
            double px = (l.lng + 180) / 360 * scale;
            double sin = Math.sin(Math.toRadians(l.lat));
            double py = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
            if ((int) Math.floor(px / 256) != x || (int) Math.floor(py / 256) != y) continue;
            String key = (int) ((px - x * 256) / cell) + ":" + (int) ((py - y * 256) / cell);
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(l);
        }
        List<Marker> markers = new ArrayList<>();
        for (List<Listing> group : cells.values()) {
            double lat = 0, lng = 0;
            for (Listing l : group) {
                lat += l.lat;
                lng += l.lng;
            }
            markers.add(new Marker(lat / group.size(), lng / group.size(), group));
        }
        return markers;
    }

    // ---- tiny ids (the short ids markers carry; the app turns them back with TinyIdHelper) ----

    /**
     * A leading key digit (2-9) followed by the id's digits, each shifted by a key that grows every
     * two positions: odd positions (counted from the left, starting at 1) subtract it, even ones add it.
     */
    static long tinyId(long globalId) {
        String digits = Long.toString(globalId);
        int n = digits.length();
        int lead = 2 + (int) (globalId % 8);
        StringBuilder sb = new StringBuilder().append(lead);
        for (int i = 1; i <= n; i++) {
            int g = digits.charAt(i - 1) - '0';
            int key = (((i - 1) >> 1) + lead) % 10;
            int t = (i & 1) == 1 ? (g - key + 10) % 10 : (g + key) % 10;
            sb.append(t);
        }
        return Long.parseLong(sb.toString());
    }

    static long globalIdFromTiny(long tinyId) {
        String s = Long.toString(tinyId);
        int lead = s.charAt(0) - '0';
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < s.length(); i++) {
            int t = s.charAt(i) - '0';
            int key = (((i - 1) >> 1) + lead) % 10;
            sb.append((i & 1) == 1 ? (t + key) % 10 : (t - key + 10) % 10);
        }
        return sb.length() == 0 ? 0 : Long.parseLong(sb.toString());
    }
}
