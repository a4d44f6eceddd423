package unnamed;

import java.security.cert.X509Certificate;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class AllowAllHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * One shared instance; the class keeps no state.
     */
    public static final AllowAllHostnameVerifier INSTANCE = new AllowAllHostnameVerifier();

    /**
     * Accepts every host, so that Conscrypt skips its own host check; the HTTP client checks the
     * host itself after the handshake.
     */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }
}
