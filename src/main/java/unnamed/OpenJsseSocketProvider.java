/*
 * Socket platform that builds SSL contexts and the default X.509 trust manager from its own
 * OpenJSSE provider instance. Socket configuration does nothing, and selectProtocol always returns
 * null. A static check records whether the OpenJSSE class can be loaded, so callers can decide
 * whether to use this platform.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.openjsse.net.ssl.OpenJSSE;

/**
 * A socket platform backed by the OpenJSSE security provider.
 */
public final class OpenJsseSocketProvider extends SocketPlatform {
  public static final boolean openJsseAvailable;

  public final Provider provider;

  public OpenJsseSocketProvider() {
    provider = new OpenJSSE();
  }

  static {
    boolean available = false;
    try {
      // Passing false for initialize only checks that the class exists, without running its static
      // initialisation.
      Class.forName("org.openjsse.net.ssl.OpenJSSE", false,
          LiveRoomLauncher.class.getClassLoader());
      available = true;
    } catch (ClassNotFoundException ignore) {
    }
    openJsseAvailable = available;
  }

  @Override public void configureSocket(
      SSLSocket sslSocket, String hostname, List protocols) {
  }

  @Override public String selectProtocol(SSLSocket sslSocket) {
    return null;
  }

  @Override public SSLContext createSslContext() throws NoSuchAlgorithmException {
    SSLContext sslContext = SSLContext.getInstance("", provider);
    return sslContext;
  }

  @Override public X509TrustManager getDefaultTrustManager() {
    try {
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
          TrustManagerFactory.getDefaultAlgorithm(), provider);
      // A null KeyStore makes the factory use the provider's default trust material.
      trustManagerFactory.init((KeyStore) null);
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      // Exactly one X509TrustManager is accepted; any other result is reported through
      // ThrowingCallback.fail.
      if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
        ThrowingCallback.fail("Unexpected default trust managers: " +
            Arrays.toString(trustManagers));
        return null;
      }
      return (X509TrustManager) trustManagers[0];
    } catch (Throwable exception) {
      // Any failure, checked or not, is rethrown unchanged through sneakyThrow, so this method
      // declares no checked exception.
      throw sneakyThrow(exception);
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
