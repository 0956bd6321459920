// Stand-in for the TLS of the app's web API and account servers (not available here): the server's
// SSLContext, with the key pair from the keystore that build/tls.sh makes (target/tls/server.p12).
package apiserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Each connection gets its TLS from the provider that comes first when it arrives: Robolectric puts
 * Conscrypt first only once a test starts, maybe after the server started, and the JDK's own TLS
 * cannot make a handshake while Conscrypt comes first.
 */
final class Tls extends SSLContextSpi {
    static final char[] PASSWORD = "changeit".toCharArray();

    private final KeyManager[] keys;
    private final Map<Provider, SSLContext> contexts = new ConcurrentHashMap<>();

    private Tls(KeyManager[] keys) {
        this.keys = keys;
    }

    static SSLContext context(Path keystore) throws IOException {
        try (InputStream in = Files.newInputStream(keystore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASSWORD);
            return new SSLContext(new Tls(kmf.getKeyManagers()), null, "TLS") { };
        } catch (GeneralSecurityException e) {
            throw new IOException("cannot use the keystore " + keystore, e);
        }
    }

    private SSLContext current() {
        return contexts.computeIfAbsent(Security.getProviders("SSLContext.TLS")[0], provider -> {
            try {
                SSLContext context = SSLContext.getInstance("TLS", provider);
                context.init(keys, null, null);
                return context;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("no TLS from " + provider.getName(), e);
            }
        });
    }

    @Override protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom random) throws KeyManagementException {
        throw new KeyManagementException("already initialised");
    }

    @Override protected SSLEngine engineCreateSSLEngine() { return current().createSSLEngine(); }
    @Override protected SSLEngine engineCreateSSLEngine(String host, int port) { return current().createSSLEngine(host, port); }
    @Override protected SSLParameters engineGetDefaultSSLParameters() { return current().getDefaultSSLParameters(); }
    @Override protected SSLParameters engineGetSupportedSSLParameters() { return current().getSupportedSSLParameters(); }
    @Override protected SSLSocketFactory engineGetSocketFactory() { return current().getSocketFactory(); }
    @Override protected SSLServerSocketFactory engineGetServerSocketFactory() { return current().getServerSocketFactory(); }
    @Override protected SSLSessionContext engineGetServerSessionContext() { return current().getServerSessionContext(); }
    @Override protected SSLSessionContext engineGetClientSessionContext() { return current().getClientSessionContext(); }
}
