/*
 * Describes which TLS versions and cipher suites a connection accepts, kept as arrays of Java-name
 * strings, and provides two prebuilt specs. Both specs get the same sixteen suites and differ only
 * in their TLS versions. A null array means no restriction: the getters return null, toString
 * prints "[all enabled]", and isCompatible skips that check. For a spec whose tls flag is false,
 * equals and hashCode ignore the arrays, and isCompatible always returns false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
   public final boolean tls;
   public final boolean supportsTlsExtensions;
   public final String[] cipherSuites;
   public final String[] tlsVersions;
   public static final ConnectionSpec MODERN_TLS;
   public static final ConnectionSpec COMPATIBLE_TLS;

   static {
      // These nine suites also fill the first nine slots of the larger list below, in the same
      // order.
      var cipherSuites = (new CipherSuite[]{CipherSuite.SUITE_R, CipherSuite.SUITE_S, CipherSuite.SUITE_T, CipherSuite.SUITE_L, CipherSuite.SUITE_N, CipherSuite.SUITE_M, CipherSuite.SUITE_O, CipherSuite.SUITE_Q, CipherSuite.SUITE_P});
      // The sixteen-suite list used by both MODERN_TLS and COMPATIBLE_TLS is the nine above
      // followed by seven more.
      CipherSuite[] cipherSuites2 = (new CipherSuite[]{cipherSuites[0], cipherSuites[1], cipherSuites[2], cipherSuites[3], cipherSuites[4], cipherSuites[5], cipherSuites[6], cipherSuites[7], cipherSuites[8], CipherSuite.SUITE_J, CipherSuite.SUITE_K, CipherSuite.SUITE_H, CipherSuite.SUITE_I, CipherSuite.SUITE_F, CipherSuite.SUITE_G, CipherSuite.SUITE_E});
      ConnectionSpecBuilder unusedBuilder = new ConnectionSpecBuilder();
      unusedBuilder.cipherSuites(Arrays.copyOf(cipherSuites, cipherSuites.length));
      TlsVersion[] unusedVersion = (new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2});
      unusedBuilder.tlsVersions(unusedVersion);
      unusedBuilder.supportsTlsExtensions = true;
      unusedBuilder.build();
      ConnectionSpecBuilder modernBuilder = new ConnectionSpecBuilder();
      // Arrays.copyOf gives each builder its own array, so no two builders share cipherSuites2
      // itself.
      modernBuilder.cipherSuites(Arrays.copyOf(cipherSuites2, cipherSuites2.length));
      TlsVersion[] tlsVersion = (new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2});
      modernBuilder.tlsVersions(tlsVersion);
      modernBuilder.supportsTlsExtensions = true;
      MODERN_TLS = modernBuilder.build();
      ConnectionSpecBuilder compatibleBuilder = new ConnectionSpecBuilder();
      compatibleBuilder.cipherSuites(Arrays.copyOf(cipherSuites2, cipherSuites2.length));
      // Same as the modern spec, plus TLS 1.1 and 1.0 after 1.3 and 1.2.
      TlsVersion[] compatibleVersion = (new TlsVersion[]{TlsVersion.TLS_1_3, TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0});
      compatibleBuilder.tlsVersions(compatibleVersion);
      compatibleBuilder.supportsTlsExtensions = true;
      COMPATIBLE_TLS = compatibleBuilder.build();
   }

   /**
    * The arrays are stored as passed. Null in either array means that dimension is not restricted.
    */
   public ConnectionSpec(boolean tls, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
      this.tls = tls;
      this.supportsTlsExtensions = supportsTlsExtensions;
      this.cipherSuites = cipherSuites;
      this.tlsVersions = tlsVersions;
   }

   /**
    * Maps each stored Java name through CipherSuite.Companion.forJavaName, in array order, and
    * wraps the result with ListUtils.toImmutableList. It returns null instead of an empty list
    * when no suites were set.
    */
   public final List getCipherSuites() {
      Object immutableList;
      if (this.cipherSuites != null) {
         Collection destination = new ArrayList(this.cipherSuites.length);
         int i = 0;
         String[] cipherSuites = this.cipherSuites;
         while (i < cipherSuites.length) {
            String javaName = cipherSuites[i];
            ++i;
            var companion = CipherSuite.Companion;
            destination.add(companion.forJavaName(javaName));
         }
         immutableList = ListUtils.toImmutableList(destination);
      } else {
         immutableList = null;
      }

      return (List)immutableList;
   }

   public final boolean isCompatible(SSLSocket socket) {
      if (this.tls) {
         // Each non-null array is checked against what the socket has enabled, using
         // CertificateUtils.hasIntersection. Versions are compared with NaturalOrder and suites
         // with CipherSuite.ORDER. A null array passes its check without consulting the socket.
         return (this.tlsVersions == null || CertificateUtils.hasIntersection(this.tlsVersions, socket.getEnabledProtocols(), NaturalOrder.INSTANCE)) && (this.cipherSuites == null || CertificateUtils.hasIntersection(this.cipherSuites, socket.getEnabledCipherSuites(), CipherSuite.ORDER));
      }

      return false;
   }

   /**
    * Same shape as getCipherSuites, but each name goes through JsonUtils.toTlsVersion. A null
    * array gives null.
    */
   public final List getTlsVersions() {
      Object immutableList;
      if (this.tlsVersions != null) {
         ArrayList versions = new ArrayList(this.tlsVersions.length);
         String[] tlsVersions = this.tlsVersions;
         int i = 0;
         while (i < tlsVersions.length) {
            String javaName = tlsVersions[i];
            ++i;
            versions.add(JsonUtils.toTlsVersion(javaName));
         }
         immutableList = ListUtils.toImmutableList(versions);
      } else {
         immutableList = null;
      }

      return (List)immutableList;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ConnectionSpec) {
         if (other != this) {
            ConnectionSpec that = (ConnectionSpec)other;
            boolean otherTls = that.tls;
            boolean tls = this.tls;
            // Two non-TLS specs are equal whatever their arrays hold. TLS specs must match element
            // by element on both arrays and on the extension flag. Arrays.equals counts two null
            // arrays as equal.
            if (tls != otherTls || tls && (!Arrays.equals(this.cipherSuites, that.cipherSuites) || !Arrays.equals(this.tlsVersions, that.tlsVersions) || this.supportsTlsExtensions != that.supportsTlsExtensions)) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Kept in line with equals: every non-TLS spec hashes to 17. For TLS specs, 527 is 31 * 17,
      // so this is the usual 31-multiplier chain started at 17, with a null array contributing 0.
      int result = 17;
      if (this.tls) {
         String[] array = this.cipherSuites;
         int hash = array != null ? Arrays.hashCode(array) : 0;
         array = this.tlsVersions;
         int ext = array != null ? Arrays.hashCode(array) : 0;
         result = 527 + hash;
         result = 31 * result + ext;
         // A true flag adds 0 and a false flag adds 1, so specs that differ only in this flag hash
         // differently.
         result = 31 * result + (this.supportsTlsExtensions ? 0 : 1);
      }

      return result;
   }

   @Override
   public final String toString() {
      String result;
      if (!this.tls) {
         result = "ConnectionSpec()";
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append("ConnectionSpec(cipherSuites=");
         // When the getter returns null, Objects.toString falls back to "[all enabled]".
         builder.append(Objects.toString(this.getCipherSuites(), "[all enabled]"));
         builder.append(", tlsVersions=");
         builder.append(Objects.toString(this.getTlsVersions(), "[all enabled]"));
         builder.append(", supportsTlsExtensions=");
         result = StringFormatter2.finish(builder, this.supportsTlsExtensions, ')');
      }

      return result;
   }
}
