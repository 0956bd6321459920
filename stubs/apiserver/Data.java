// Stand-in for the app's web API server (not available here): the invented listings, places, brokers
// and points of interest read from listings.json, with lookups and Dutch display formatting.
package apiserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Data {
    // ---- the file's shape (field names as in listings.json) ----
    static final class Neighbourhood {
        String slug, name;
        double lat, lng;
        List<String> postcodes = new ArrayList<>();
        transient Place place;
    }

    static final class Place {
        String slug, name, province;
        double lat, lng;
        List<Neighbourhood> neighbourhoods = new ArrayList<>();
    }

    static final class Broker {
        long officeId;
        String name, phone, place, primaryColor, secondaryColor;
        int branche;
    }

    static final class Listing {
        long globalId;
        String channel, type, street, houseNumber, postcode, place, neighbourhood, priceCondition;
        boolean newBuild;
        double lat, lng;
        long price;
        int livingArea, plotArea, volume, rooms, bedrooms, buildYear;
        String energyLabel, publicationDate, status, description, openHouse;
        List<String> outdoor = new ArrayList<>();
        List<String> photos = new ArrayList<>();
        List<String> floorplan;
        List<String> photos360;
        boolean video;
        long brokerId;
        Map<String, String> features = new LinkedHashMap<>();
        /** Linked content: a new-build project with the listing's house type in it, an auction, a live
         *  virtual viewing, contact links (text to address) and a deep link; null when the listing has none. */
        String project, houseType, deepLink;
        Auction auction;
        VirtualViewing virtualViewing;
        Map<String, String> contactLinks;

        String address() {
            return street + " " + houseNumber;
        }

        /** "koop", "huur" or "nieuwbouw" as the site's channels name it. */
        String offering() {
            return "huur".equals(channel) ? "huur" : newBuild ? "nieuwbouw" : "koop";
        }

        /** The numeric offering code the app reads (SoortAanbod): 10 koop, 11 huur, 12 nieuwbouw. */
        String soortAanbod() {
            return switch (offering()) {
                case "huur" -> "11";
                case "nieuwbouw" -> "12";
                default -> "10";
            };
        }
    }

    /** An auction: its auctioneer, its web page and its moment ("2024-07-04T14:00"). */
    static final class Auction {
        String house, website, date;
    }

    static final class VirtualViewing {
        String link;
        boolean live;
    }

    static final class SubCategory {
        String title, urlValue;
    }

    static final class PoiCategory {
        String title, urlValue;
        List<SubCategory> subCategories = new ArrayList<>();
    }

    static final class Poi {
        int id;
        String category, subCategory, type, title, address, phone, website;
        double lat, lng;
    }

    static final class StatusMessage {
        String text, from, until;
    }

    static final class Legal {
        int type;
        String title, slug, text;
    }

    static final class PrivacyPolicy {
        int version;
        List<String> summary = new ArrayList<>();
    }

    static final class ComMessage {
        String id, title, message, label, screen;
    }

    static final class EmailSetting {
        String key, title, text;
        boolean enabled;
    }

    static final class DefaultUser {
        String email, name;
    }

    String referenceDate;
    String webHost;
    List<Place> places = new ArrayList<>();
    List<Broker> brokers = new ArrayList<>();
    List<Listing> listings = new ArrayList<>();
    List<PoiCategory> poiCategories = new ArrayList<>();
    List<Poi> pois = new ArrayList<>();
    Map<String, Object> featureFlags = new LinkedHashMap<>();
    List<StatusMessage> statusMessages = new ArrayList<>();
    List<Legal> legal = new ArrayList<>();
    PrivacyPolicy privacyPolicy = new PrivacyPolicy();
    List<ComMessage> communicationMessages = new ArrayList<>();
    List<EmailSetting> emailSettings = new ArrayList<>();
    DefaultUser defaultUser = new DefaultUser();

    static Data load(Path file) {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            Data d = new Gson().fromJson(r, Data.class);
            for (Place p : d.places) for (Neighbourhood n : p.neighbourhoods) n.place = p;
            return d;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file.toAbsolutePath(), e);
        }
    }

    // ---- lookups ----
    Listing listing(long globalId) {
        for (Listing l : listings) if (l.globalId == globalId) return l;
        return null;
    }

    Place place(String slug) {
        for (Place p : places) if (p.slug.equalsIgnoreCase(slug)) return p;
        return null;
    }

    Neighbourhood neighbourhood(String slug) {
        for (Place p : places) for (Neighbourhood n : p.neighbourhoods) if (n.slug.equalsIgnoreCase(slug)) return n;
        return null;
    }

    Broker broker(long officeId) {
        for (Broker b : brokers) if (b.officeId == officeId) return b;
        return null;
    }

    /** The place a four-digit postcode area lies in, judged by the listings and neighbourhoods. */
    Place placeOfPostcode(String pc4) {
        for (Place p : places) for (Neighbourhood n : p.neighbourhoods) if (n.postcodes.contains(pc4)) return p;
        return null;
    }

    /** All four-digit postcode areas that the data knows, in place order. */
    List<String> postcodeAreas() {
        List<String> out = new ArrayList<>();
        for (Place p : places) for (Neighbourhood n : p.neighbourhoods) for (String pc : n.postcodes) if (!out.contains(pc)) out.add(pc);
        return out;
    }

    LocalDate today() {
        return LocalDate.parse(referenceDate);
    }

    /** Days between the listing's publication and the data's reference date ("today"). */
    long ageInDays(Listing l) {
        return ChronoUnit.DAYS.between(LocalDate.parse(l.publicationDate), today());
    }

    // ---- formatting ----
    static String thousands(long n) {
        DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.forLanguageTag("nl-NL")));
        return f.format(n);
    }

    static String priceText(Listing l) {
        return "€ " + thousands(l.price) + " " + l.priceCondition;
    }

    static String dutchDate(String isoDate) {
        LocalDate d = LocalDate.parse(isoDate);
        String[] months = {"januari", "februari", "maart", "april", "mei", "juni", "juli", "augustus",
                "september", "oktober", "november", "december"};
        return d.getDayOfMonth() + " " + months[d.getMonthValue() - 1] + " " + d.getYear();
    }

    static String typeLabel(String type) {
        return "woonhuis".equals(type) ? "Woonhuis" : "Appartement";
    }

    /** Distance in kilometres (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Energy labels from best to worst; a lower index is better. */
    static int labelRank(String label) {
        List<String> order = List.of("A++++", "A+++", "A++", "A+", "A", "B", "C", "D", "E", "F", "G");
        int i = order.indexOf(label == null ? "" : label.toUpperCase(Locale.ROOT));
        return i < 0 ? order.size() : i;
    }
}
