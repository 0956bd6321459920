// Stand-in for the app's account server (not available here): the client-token endpoint and a plain
// OpenID Connect sign-in under "<server>[/acc]/accounts/": discovery, an authorization endpoint that
// signs in whoever asks, a token endpoint (client_credentials, authorization_code with PKCE,
// refresh_token) issuing HS256 JWTs, userinfo and end-session. No real authentication.
package apiserver;

import apiserver.Http.Req;
import apiserver.Http.Resp;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Dispatches requests by path under the accounts prefix. authorize stores who signs in as a Grant
 * under a random one-use code that is valid for 300 seconds, then redirects with that code. The
 * token endpoint removes the code and, through issueTokens, returns HS256 access and id tokens
 * plus a refresh token, whose Grant it stores in turn. A refresh token is also removed when used,
 * so each one works once. endsession drops every refresh Grant of the id token's subject, and
 * userinfo reads its claims back from a verified bearer token.
 */
final class AuthHandler {
    static final int TOKEN_LIFETIME_SECONDS = 3600;
    private static final String EMAIL_CLAIM = "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/emailaddress";
    private static final String NAME_CLAIM = "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/name";
    private static final String NAMEID_CLAIM = "http://schemas.xmlsoap.org/ws/2005/05/identity/claims/nameidentifier";

    /** Who signed in, for which client and scopes; kept per authorization code and per refresh token. */
    private record Grant(String sub, String email, String name, String clientId, String scope, String redirectUri,
                         String nonce, String codeChallenge, String challengeMethod, long authTime, long expiresAt) {
    }

    private final Data data;
    private final Jwt jwt;
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    AuthHandler(Data data, Jwt jwt) {
        this.data = data;
        this.jwt = jwt;
    }

    Resp handle(Req r) {
        return switch (r.path()) {
            case ".well-known/openid-configuration" -> discovery(r);
            // The key set is always empty, unlike a usual OpenID Connect provider, which publishes
            // its signing keys here.
            case ".well-known/jwks" -> Http.json(Map.of("keys", List.of()));
            case "connect/authorize" -> authorize(r);
            case "connect/token" -> r.method().equals("POST") ? token(r) : Http.error(405, "Gebruik POST.");
            case "connect/userinfo" -> userinfo(r);
            case "connect/endsession" -> endSession(r);
            default -> Http.error(404, "Onbekend adres: " + r.path());
        };
    }

    /** The issuer: the accounts prefix without its trailing slash. */
    private static String issuer(Req r) {
        return r.accountsBase().substring(0, r.accountsBase().length() - 1);
    }

    private Resp discovery(Req r) {
        String base = r.accountsBase();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("issuer", issuer(r));
        d.put("authorization_endpoint", base + "connect/authorize");
        d.put("token_endpoint", base + "connect/token");
        d.put("userinfo_endpoint", base + "connect/userinfo");
        d.put("end_session_endpoint", base + "connect/endsession");
        d.put("jwks_uri", base + ".well-known/jwks");
        d.put("response_types_supported", List.of("code"));
        d.put("grant_types_supported", List.of("authorization_code", "refresh_token", "client_credentials"));
        d.put("subject_types_supported", List.of("public"));
        d.put("id_token_signing_alg_values_supported", List.of("HS256"));
        d.put("code_challenge_methods_supported", List.of("S256", "plain"));
        d.put("token_endpoint_auth_methods_supported", List.of("client_secret_basic", "client_secret_post"));
        d.put("scopes_supported", List.of("openid", "profile", "email", "offline_access"));
        return Http.json(d);
    }

    /** Signs in whoever asks (the login_hint's address, or the data file's default user) and redirects back. */
    private Resp authorize(Req r) {
        // The redirect_uri is never compared with a registered list, whereas OAuth 2.0 requires
        // the server to check it before redirecting.
        String redirect = r.q("redirect_uri", "");
        String clientId = r.q("client_id", "");
        if (redirect.isBlank() || clientId.isBlank()) {
            return Http.text(400, "text/html; charset=utf-8", Media.page("Inloggen", "<p>client_id en redirect_uri zijn verplicht.</p>"));
        }
        String state = r.query().get("state");
        if (!"code".equals(r.q("response_type", ""))) {
            return Http.redirect(withParams(redirect, "error", "unsupported_response_type", "state", state));
        }
        String hint = r.q("login_hint", "");
        String email = hint.contains("@") ? hint.trim().toLowerCase(Locale.ROOT) : data.defaultUser.email;
        String name = email.equals(data.defaultUser.email) ? data.defaultUser.name : email.substring(0, email.indexOf('@'));
        String sub = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        long now = now();
        String code = randomToken();
        codes.put(code, new Grant(sub, email, name, clientId, r.q("scope", "openid"), redirect, r.query().get("nonce"),
                r.query().get("code_challenge"), r.q("code_challenge_method", "plain"), now, now + 300));
        return Http.redirect(withParams(redirect, "code", code, "state", state, "scope", r.q("scope", "openid")));
    }

    private Resp token(Req r) {
        Map<String, String> form = r.formBody();
        // Only the client id is read. A client secret, whether sent by Basic auth or in the form,
        // is never checked, unlike a standard token endpoint, which authenticates the client.
        String clientId = form.getOrDefault("client_id", basicUser(r.header("Authorization")));
        String grantType = form.getOrDefault("grant_type", "");
        long now = now();
        switch (grantType) {
            case "client_credentials" -> {
                if (clientId == null || clientId.isBlank()) return oauthError("invalid_client", "client_id ontbreekt");
                Map<String, Object> claims = new LinkedHashMap<>();
                claims.put("iss", issuer(r));
                claims.put("sub", clientId);
                claims.put("client_id", clientId);
                claims.put("aud", "api");
                claims.put("scope", List.of("api"));
                claims.put("iat", now);
                claims.put("nbf", now);
                claims.put("exp", now + TOKEN_LIFETIME_SECONDS);
                claims.put("jti", randomToken());
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("access_token", jwt.sign(claims));
                out.put("expires_in", TOKEN_LIFETIME_SECONDS);
                out.put("token_type", "Bearer");
                out.put("scope", "api");
                return noStore(Http.json(out));
            }
            case "authorization_code" -> {
                Grant g = codes.remove(form.getOrDefault("code", ""));
                if (g == null || g.expiresAt() < now) return oauthError("invalid_grant", "onbekende of verlopen code");
                if (!g.redirectUri().equals(form.getOrDefault("redirect_uri", g.redirectUri()))) return oauthError("invalid_grant", "redirect_uri wijkt af");
                if (clientId != null && !clientId.equals(g.clientId())) return oauthError("invalid_grant", "code hoort bij een andere client");
                if (g.codeChallenge() != null && !pkceMatches(g, form.get("code_verifier"))) return oauthError("invalid_grant", "code_verifier klopt niet");
                return noStore(Http.json(issueTokens(r, g, now)));
            }
            case "refresh_token" -> {
                Grant g = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
                if (g == null) return oauthError("invalid_grant", "onbekend refresh_token");
                return noStore(Http.json(issueTokens(r, g, now)));
            }
            default -> {
                return oauthError("unsupported_grant_type", "grant_type '" + grantType + "' wordt niet ondersteund");
            }
        }
    }

    /** Access token (JWT with the granted scopes), id token (JWT for the client) and a fresh refresh token. */
    private Map<String, Object> issueTokens(Req r, Grant g, long now) {
        List<String> scopes = Arrays.asList(g.scope().trim().split("\\s+"));
        Map<String, Object> access = new LinkedHashMap<>();
        access.put("iss", issuer(r));
        access.put("sub", g.sub());
        access.put("aud", "api");
        access.put("client_id", g.clientId());
        access.put("scope", scopes);
        access.put("idp", "local");
        access.put("email", g.email());
        access.put("name", g.name());
        access.put("auth_time", g.authTime());
        access.put("iat", now);
        access.put("nbf", now);
        access.put("exp", now + TOKEN_LIFETIME_SECONDS);
        access.put("jti", randomToken());

        Map<String, Object> id = new LinkedHashMap<>();
        id.put("iss", issuer(r));
        id.put("sub", g.sub());
        id.put("aud", g.clientId());
        id.put("iat", now);
        id.put("exp", now + TOKEN_LIFETIME_SECONDS);
        id.put("auth_time", g.authTime());
        if (g.nonce() != null) id.put("nonce", g.nonce());
        id.put("idp", "local");
        id.put("amr", List.of("pwd"));
        id.put("email", g.email());
        id.put("name", g.name());

        String refresh = randomToken();
        refreshTokens.put(refresh, new Grant(g.sub(), g.email(), g.name(), g.clientId(), g.scope(), g.redirectUri(),
                null, null, null, g.authTime(), Long.MAX_VALUE));

        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", jwt.sign(access));
        out.put("expires_in", TOKEN_LIFETIME_SECONDS);
        out.put("token_type", "Bearer");
        out.put("refresh_token", refresh);
        out.put("id_token", jwt.sign(id));
        out.put("scope", g.scope());
        return out;
    }

    private Resp userinfo(Req r) {
        String auth = r.header("Authorization");
        JsonObject claims = auth != null && auth.startsWith("Bearer ") ? jwt.verify(auth.substring(7).trim()) : null;
        if (claims == null || !claims.has("sub") || claims.get("sub").getAsString().equals(claims.has("client_id") ? claims.get("client_id").getAsString() : "")) {
            return Http.json(401, Map.of("error", "invalid_token")).header("WWW-Authenticate", "Bearer error=\"invalid_token\"");
        }
        String sub = claims.get("sub").getAsString();
        String email = claims.has("email") ? claims.get("email").getAsString() : data.defaultUser.email;
        String name = claims.has("name") ? claims.get("name").getAsString() : data.defaultUser.name;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("sub", sub);
        out.put(NAMEID_CLAIM, sub);
        out.put(NAME_CLAIM, name);
        out.put(EMAIL_CLAIM, email);
        out.put("email", email);
        out.put("name", name);
        return Http.json(out);
    }

    /** Ends the session: forgets the user's refresh tokens and redirects back when asked to. */
    private Resp endSession(Req r) {
        JsonObject idToken = jwt.verify(r.q("id_token_hint", ""));
        if (idToken != null) {
            String sub = idToken.get("sub").getAsString();
            refreshTokens.values().removeIf(g -> g.sub().equals(sub));
        }
        String redirect = r.q("post_logout_redirect_uri", "");
        if (redirect.isBlank()) return Http.text(200, "text/html; charset=utf-8", Media.page("Uitgelogd", "<p>Je bent uitgelogd.</p>"));
        return Http.redirect(withParams(redirect, "state", r.query().get("state")));
    }

    // ---- helpers ----

    private static boolean pkceMatches(Grant g, String verifier) {
        if (verifier == null) return false;
        if (!"S256".equalsIgnoreCase(g.challengeMethod())) return verifier.equals(g.codeChallenge());
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash).equals(g.codeChallenge());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String basicUser(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return null;
        try {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            return Http.decode(colon < 0 ? decoded : decoded.substring(0, colon));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Resp oauthError(String error, String description) {
        return Http.json(400, Map.of("error", error, "error_description", description));
    }

    private static Resp noStore(Resp resp) {
        return resp.header("Cache-Control", "no-store").header("Pragma", "no-cache");
    }

    private static String withParams(String url, String... pairs) {
        StringBuilder sb = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] == null) continue;
            sb.append(sep).append(pairs[i]).append('=').append(Http.encode(pairs[i + 1]));
            sep = '&';
        }
        return sb.toString();
    }

    private String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
