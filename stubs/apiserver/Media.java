// Stand-in for the app's media and content hosts (not available here): photos as plain solid-colour
// PNGs (colour derived from the photo id, size from the size name), floor-plan project files, 360°
// room pages, animation files and simple web pages (legal texts, a monthly-cost estimate).
package apiserver;

import apiserver.Data.Listing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Media {
    private final Data data;
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();

    Media(Data data) {
        this.data = data;
    }

    /** Width and height for a size name; unknown names get the "middel" size. */
    static int[] dimensions(String size) {
        for (int i = 0; i < Views.SIZES.length; i++) {
            if (Views.SIZES[i].equals(size)) return new int[]{Views.WIDTHS[i], Views.WIDTHS[i] * 2 / 3};
        }
        return new int[]{360, 240};
    }

    /** A PNG of one colour, the colour a function of the id only. */
    byte[] png(String id, String size) {
        return pngCache.computeIfAbsent(id + "/" + size, k -> {
            int[] wh = dimensions(size);
            float hue = (Math.floorMod(id.hashCode(), 360)) / 360f;
            int rgb = Color.HSBtoRGB(hue, 0.35f, 0.80f);
            BufferedImage img = new BufferedImage(wh[0], wh[1], BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(rgb));
            g.fillRect(0, 0, wh[0], wh[1]);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    /** Handles paths under /media/ (given without that prefix); null when nothing is there. */
    Http.Resp media(String path, String server) {
        String[] p = path.split("/");
        if (p.length == 2 && p[1].endsWith(".png")) {
            String size = p[1].substring(0, p[1].length() - 4);
            if (!knownImage(p[0])) return null;
            return new Http.Resp(200, "image/png", png(p[0], size)).header("Cache-Control", "max-age=86400");
        }
        if (p.length == 2 && p[0].equals("plattegrond") && p[1].endsWith(".fml")) {
            Listing l = listing(p[1].substring(0, p[1].length() - 4));
            if (l == null || l.floorplan == null) return null;
            return Http.text(200, "application/xml; charset=utf-8", floorplanProject(l));
        }
        if (p.length == 3 && p[0].equals("360") && p[2].endsWith(".html")) {
            Listing l = listing(p[1]);
            int room = parseInt(p[2].substring(0, p[2].length() - 5));
            if (l == null || l.photos360 == null || room < 1 || room > l.photos360.size()) return null;
            String name = l.photos360.get(room - 1);
            String img = Views.photoUrl(server, l.globalId + "-360-" + room, "grotere");
            return Http.text(200, "text/html; charset=utf-8", page(name + " – " + l.address(),
                    "<img src=\"" + img + "\" alt=\"" + esc(name) + "\" style=\"width:100%\">"));
        }
        if (p.length == 2 && p[0].equals("animatie") && p[1].endsWith(".json")) {
            // Delivered as a JSON string literal: the app reads this body as a String through Gson.
            String lottie = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":200,\"h\":200,\"nm\":\""
                    + p[1].substring(0, p[1].length() - 5) + "\",\"ddd\":0,\"assets\":[],\"layers\":[]}";
            return Http.json(Http.GSON.toJsonTree(lottie));
        }
        return null;
    }

    /** Photo ids of listings ("{globalId}-{n}"), floor plans, 360° rooms and neighbourhood images. */
    private boolean knownImage(String id) {
        if (id.startsWith("buurt-")) return data.neighbourhood(id.substring(6)) != null;
        int dash = id.indexOf('-');
        Listing l = dash < 0 ? null : listing(id.substring(0, dash));
        if (l == null) return false;
        String rest = id.substring(dash + 1);
        if (rest.startsWith("plattegrond-")) return l.floorplan != null && index(rest.substring(12)) <= l.floorplan.size();
        if (rest.startsWith("360-")) return l.photos360 != null && index(rest.substring(4)) <= l.photos360.size();
        return l.photos.contains(id);
    }

    /** A 1-based index from text; 0 when it is not one (so it never fits a list). */
    private static int index(String s) {
        int i = parseInt(s);
        return i < 1 ? Integer.MAX_VALUE : i;
    }

    private Listing listing(String id) {
        try {
            return data.listing(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A small project file naming the listing's floors, for the floor-plan viewer to load. */
    static String floorplanProject(Listing l) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<project id=\"").append(l.globalId).append("\" name=\"").append(esc(l.address())).append("\">\n  <floors>\n");
        for (int i = 0; i < l.floorplan.size(); i++) {
            int area = l.livingArea / l.floorplan.size();
            sb.append("    <floor id=\"").append(i + 1).append("\" level=\"").append(i).append("\" name=\"")
                    .append(esc(l.floorplan.get(i))).append("\" area=\"").append(area).append("\"><designs><design id=\"").append(i + 1).append("\"/></designs></floor>\n");
        }
        return sb.append("  </floors>\n</project>\n").toString();
    }

    // ---- web pages ----

    /** Handles paths under /content/; null when nothing is there. */
    Http.Resp content(String path, Map<String, String> query) {
        for (Data.Legal legal : data.legal) {
            if (legal.slug.equals(path)) return Http.text(200, "text/html; charset=utf-8", page(legal.title, "<p>" + esc(legal.text) + "</p>"));
        }
        if (path.equals("privacy-samenvatting")) {
            return Http.text(200, "text/html; charset=utf-8", page("Privacyverklaring", "<p>" + esc(String.join(" ", data.privacyPolicy.summary)) + "</p>"));
        }
        if (path.equals("maandlasten")) {
            long price;
            try {
                price = Long.parseLong(query.getOrDefault("prijs", ""));
            } catch (NumberFormatException e) {
                return Http.text(400, "text/html; charset=utf-8", page("Maandlasten", "<p>Geef een prijs op.</p>"));
            }
            // Annuity over 30 years at 4% a year on the full price.
            double r = 0.04 / 12;
            double monthly = price * r / (1 - Math.pow(1 + r, -360));
            return Http.text(200, "text/html; charset=utf-8", page("Maandlasten",
                    "<p>Bij een hypotheek van € " + Data.thousands(price) + " over 30 jaar tegen 4% rente betaal je ongeveer € "
                            + Data.thousands(Math.round(monthly)) + " bruto per maand.</p>"));
        }
        return null;
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"nl\"><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
