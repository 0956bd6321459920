// Stand-in for the app's web API server, its client-token endpoint and its sign-in (OpenID) server
// (none available here): a small HTTP server on 127.0.0.1 that answers the app's requests from
// listings.json and keeps per-instance state. Production paths live under "/", acceptance paths
// under "/acc/" (same data): /api/v2/..., /accounts/..., plus /media/... and /content/... .
// It serves https with the key in the keystore named by the "api.keystore" property
// (target/tls/server.p12, made by build/tls.sh), and plain http when that file is missing.
package apiserver;

import apiserver.Http.Req;
import apiserver.Http.Resp;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    private final HttpServer http;
    private final String scheme;
    private final ExecutorService executor;
    private final State state = new State();
    private final ApiHandler api;
    private final AuthHandler auth;
    private final Media media;
    private final List<RecordedRequest> recorded = new CopyOnWriteArrayList<>();
    private final Object lock = new Object();

    private ApiServer(int port, Data data) throws IOException {
        this.api = new ApiHandler(data, state);
        this.auth = new AuthHandler(data, new Jwt());
        this.media = new Media(data);
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        Path keystore = Path.of(System.getProperty("api.keystore", "target/tls/server.p12"));
        if (Files.isRegularFile(keystore)) {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(Tls.context(keystore)));
            this.http = https;
            this.scheme = "https";
        } else {
            this.http = HttpServer.create(address, 0);
            this.scheme = "http";
        }
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server on 127.0.0.1 ({@code port} 0 picks a free port) with the data file from the "api.data" property. */
    public static ApiServer start(int port) {
        return start(port, Path.of(System.getProperty("api.data", "stubs/apiserver/listings.json")));
    }

    public static ApiServer start(int port, Path dataFile) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new ApiServer(port, Data.load(dataFile));
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "https://127.0.0.1:<port>" (http without a keystore), the value for the app's "api.server" property. */
    public String url() {
        return scheme + "://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Every request answered so far, oldest first. */
    public List<RecordedRequest> requests() {
        return new ArrayList<>(recorded);
    }

    /** The requests whose path contains the given text, e.g. "Stat/LogInteraction". */
    public List<RecordedRequest> requests(String pathPart) {
        List<RecordedRequest> out = new ArrayList<>();
        for (RecordedRequest r : recorded) if (r.path().contains(pathPart)) out.add(r);
        return out;
    }

    public void clearRequests() {
        recorded.clear();
    }

    /** Accepted contact-form submissions as JSON text (the submitted fields plus GlobalId, Formulier, Gebruiker). */
    public List<String> formSubmissions() {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            for (JsonObject o : state.formSubmissions) out.add(o.toString());
            return out;
        }
    }

    /** Publishes a new version of the privacy policy, which every user has to accept again. */
    public void publishPrivacyPolicy() {
        synchronized (lock) {
            api.publishPrivacyPolicy();
        }
    }

    /** The global ids a user (the OpenID subject the app sends as "UserID") has saved. */
    public Set<Long> savedListings(String userId) {
        synchronized (lock) {
            return api.savedListings(userId);
        }
    }

    /** The search URLs a user has saved, oldest first. */
    public List<String> savedSearches(String userId) {
        synchronized (lock) {
            return new ArrayList<>(state.user(userId).savedSearches);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(Integer.getInteger("api.port", 8080));
        System.out.println("API server listening on " + server.url() + " (also under /acc/)");
        Thread.currentThread().join();
    }

    // ---- request handling ----

    private void exchange(HttpExchange ex) throws IOException {
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String rawPath = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
        Map<String, List<String>> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), List.copyOf(v)));

        Resp resp;
        try {
            synchronized (lock) {
                resp = route(ex.getRequestMethod().toUpperCase(Locale.ROOT), rawPath, rawQuery, headers, body);
            }
        } catch (RuntimeException e) {
            resp = Http.error(500, "Interne fout: " + e);
        }

        try {
            resp.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            if (resp.contentType != null) ex.getResponseHeaders().set("Content-Type", resp.contentType);
            boolean empty = resp.body.length == 0 || ex.getRequestMethod().equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(resp.status, empty ? -1 : resp.body.length);
            if (!empty) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(resp.body);
                }
            }
            ex.close();
        } finally {
            // Recorded once answered, so a test that waits for a request also waits for its answer.
            recorded.add(new RecordedRequest(ex.getRequestMethod(), rawPath, rawQuery, headers, body, resp.status));
        }
    }

    private Resp route(String method, String rawPath, String rawQuery, Map<String, List<String>> headers, String body) {
        String host = headers.containsKey("host") ? headers.get("host").get(0) : "127.0.0.1:" + port();
        String server = scheme + "://" + host;
        String env = rawPath.startsWith("/acc/") ? "/acc" : "";
        String path = rawPath.substring(env.length());
        String apiBase = server + env + "/api/v2/";
        String accountsBase = server + env + "/accounts/";
        Map<String, String> query = Http.parseQuery(rawQuery);
        if (path.startsWith("/api/v2/")) {
            Req req = new Req(method, path.substring(8), query, headers, body, server, apiBase, accountsBase);
            return api.withPrivacyNotice(req, api.handle(req));
        }
        if (path.startsWith("/accounts/")) {
            return auth.handle(new Req(method, path.substring(10), query, headers, body, server, apiBase, accountsBase));
        }
        if (path.startsWith("/media/") && (method.equals("GET") || method.equals("HEAD"))) {
            Resp r = media.media(Http.decode(path.substring(7)), server);
            if (r != null) return r;
        }
        if (path.startsWith("/content/") && (method.equals("GET") || method.equals("HEAD"))) {
            Resp r = media.content(Http.decode(path.substring(9)), query);
            if (r != null) return r;
        }
        return Http.error(404, "Onbekend adres: " + rawPath);
    }
}
