/*
 * Keeps the TLS socket adapters that report themselves supported and sends per-socket TLS work to
 * the first one that accepts the socket. The adapter list is filtered once, at construction.
 * configureTlsExtensions and getSelectedProtocol then scan it in the same order and use the first
 * adapter whose a(socket) returns true. Certificate chain cleaning prefers a wrapper built on the
 * platform's X509TrustManagerExtensions. Cleartext checks go to Android's NetworkSecurityPolicy.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidSocketAdapterPlatform extends PlatformBase {
   /**
    * Computed once, when the class loads. The constructor calls c62.n() again on its own rather
    * than reading this flag.
    */
   public static final boolean isSupported;
   /**
    * Holds only the candidates whose isSupported() returned true, in construction order. That
    * order matters because both lookups stop at the first adapter that accepts the socket.
    */
   public final ArrayList socketAdapters;

   static {
      isSupported = c62.n();
   }

   public AndroidSocketAdapterPlatform() {
      ProviderSocketAdapter providerAdapter;
      // The provider adapter is built only when c62.n() is true; otherwise its slot is handed to
      // vi.V as null.
      if (c62.n()) {
         providerAdapter = new ProviderSocketAdapter();
      } else {
         providerAdapter = null;
      }

      SocketAdapterFactory primaryFactory = new SocketAdapterFactory(PrimarySocketAdapters.factory);
      SocketAdapterFactory alternateFactory = new SocketAdapterFactory(rj0.a);
      SocketAdapterFactory secondaryFactory = new SocketAdapterFactory(SecondarySocketAdapters.factory);
      // Candidate order sets lookup priority: provider adapter, then the primary factory, then
      // rj0.a, then the secondary factory.
      ArrayList candidates = vi.V(new rn4[]{providerAdapter, primaryFactory, alternateFactory, secondaryFactory});
      ArrayList supported = new ArrayList();
      int size = candidates.size();
      int i = 0;

      while(i < size) {
         Object candidate = candidates.get(i);
         ++i;
         if (((rn4)candidate).isSupported()) {
            supported.add(candidate);
         }
      }

      this.socketAdapters = supported;
   }

   @Override
   public final GeneralUtils buildCertificateChainCleaner(X509TrustManager trustManager) {
      TrustManagerAdapter adapter = null;
      X509TrustManagerExtensions extensions = null;
      // The X509TrustManagerExtensions constructor throws IllegalArgumentException for trust
      // managers it cannot wrap. That case leaves extensions null and falls through to the
      // index-based cleaner.
      try {
         extensions = new X509TrustManagerExtensions(trustManager);
      } catch (IllegalArgumentException e) {
         // this trust manager cannot be wrapped; fall back below
      }

      if (extensions != null) {
         adapter = new TrustManagerAdapter(trustManager, extensions);
      }

      if (adapter != null) {
         return adapter;
      } else {
         // Fallback for trust managers the platform extensions reject. It cleans chains against an
         // index of the trust manager's roots.
         return new DefaultCertificateChainCleaner(this.buildTrustRootIndex(trustManager));
      }
   }

   @Override
   public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) throws IOException, NoSuchMethodException {
      ArrayList adapters = this.socketAdapters;
      int size = adapters.size();
      int i = 0;

      Object match;
      // Linear scan for the first adapter whose a(socket) is true. If none matches, match ends as
      // null.
      while(true) {
         if (i >= size) {
            match = null;
            break;
         }

         match = adapters.get(i);
         ++i;
         if (((rn4)match).a(socket)) {
            break;
         }
      }

      rn4 adapter = (rn4)match;
      // When no adapter claims the socket, no TLS extensions are configured and no error is
      // raised.
      if (adapter != null) {
         adapter.c(socket, hostname, protocols);
      }

   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
      ArrayList adapters = this.socketAdapters;
      int size = adapters.size();
      int i = 0;

      Object match;
      while(true) {
         if (i >= size) {
            match = null;
            break;
         }

         match = adapters.get(i);
         ++i;
         if (((rn4)match).a(socket)) {
            break;
         }
      }

      rn4 adapter = (rn4)match;
      // Returns null when no adapter claims the socket, as well as whatever the matching adapter's
      // b returns.
      if (adapter != null) {
         return adapter.b(socket);
      } else {
         return null;
      }
   }

   @Override
   public final boolean isCleartextTrafficPermitted2(String hostname) {
      // Forces a NullPointerException for a null hostname before the platform policy is queried.
      hostname.getClass();
      return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
   }
}
