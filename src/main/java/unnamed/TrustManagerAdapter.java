/*
 * Chain cleaner that validates a server certificate chain for a host through the platform's trust
 * manager extensions and returns the chain they build.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerAdapter extends ChainCleaner {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions trustExtensions;

    public TrustManagerAdapter(X509TrustManager paramX509TrustManager, X509TrustManagerExtensions paramX509TrustManagerExtensions) {
        this.trustManager = paramX509TrustManager;
        this.trustExtensions = paramX509TrustManagerExtensions;
    }

    @Override
    public final List cleanChain(String str, List list) {
        X509Certificate[] array;
        List<X509Certificate> result;
        try {
            list.getClass();
            str.getClass();
            array = (X509Certificate[]) list.toArray(new X509Certificate[0]);
            try {
                // The auth type is fixed to RSA and the host name is passed on. A failed check
                // becomes an SSLPeerUnverifiedException with the original exception as its cause.
                result = trustExtensions.checkServerTrusted(array, "RSA", str);
                result.getClass();
                return result;
            } catch (CertificateException certificateException2) {
                SSLPeerUnverifiedException exception = new SSLPeerUnverifiedException(certificateException2.getMessage());
                exception.initCause(certificateException2);
                throw exception;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash use the identity of the wrapped trust manager, so two adapters over
        // the same manager are equal whatever their extensions.
        return obj instanceof TrustManagerAdapter && ((TrustManagerAdapter) obj).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    /**
     * Throws any throwable unchecked, so checked exceptions pass out of cleanChain without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
