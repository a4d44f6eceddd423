/*
 * Builds the TLS transport settings for a channel. The static block fixes one connection spec: six
 * ECDHE AEAD cipher suites over TLS 1.2 with TLS extensions on, failing if the builder is not in
 * TLS mode. Each instance starts from that spec and shared defaults, then creates a
 * ChannelBuilderDelegate for the target that holds two SourceHolder references back to this
 * builder.
 */
package unnamed;

import java.util.EnumSet;
import java.util.logging.Logger;

import javax.net.ssl.SSLSocketFactory;

public final class TlsTransportBuilder extends AppUtils2 {
   public static final ConnectionSpecConfig tlsSpec;
   public static final ApiSessionHandler defaultConfig;
   public final ChannelBuilderDelegate delegate;
   public final ProtocolFactory protocolFactory = ProtocolFactories.DEFAULT;
   public final ApiSessionHandler bufferConfig;
   public final ApiSessionHandler flowControlConfig;
   public final ConnectionSpecConfig connectionSpec;
   public final int retryCount;
   public final long keepAliveTime;
   public final long keepAliveTimeout;
   public final int windowSize;
   public final int maxInboundMessageSize;
   public final int maxHeaderListSize;
   /**
    * Not final and not set here, so it starts null.
    */
   public SSLSocketFactory sslSocketFactory;

   static {
      Logger.getLogger(TlsTransportBuilder.class.getName());
      ConnectionSpecBuilder specBuilder = new ConnectionSpecBuilder(ConnectionSpecConfig.BASE_SPEC);
      specBuilder.cipherSuites(new TlsCipherSuite[]{
         TlsCipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
         TlsCipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
         TlsCipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
         TlsCipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
         TlsCipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
         TlsCipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256
      });
      specBuilder.tlsVersions(TlsProtocolVersion.TLS_1_2);
      // The spec must be a TLS one before TLS extensions can be enabled on it.
      if (!specBuilder.tls) {
         StateErrors.fail("no TLS extensions for cleartext connections");
      }

      specBuilder.supportsTlsExtensions = true;
      tlsSpec = new ConnectionSpecConfig(specBuilder);
      defaultConfig = new ApiSessionHandler(new JobKey(28));
      EnumSet.of(TlsFeature.MTLS, TlsFeature.CUSTOM_MANAGERS);
   }

   public TlsTransportBuilder(String target) {
      this.bufferConfig = defaultConfig;
      this.flowControlConfig = new ApiSessionHandler(TransportDefaults.DEFAULT_POOL_KEY);
      this.connectionSpec = tlsSpec;
      this.retryCount = 1;
      // Long.MAX_VALUE is used as the keep-alive time.
      this.keepAliveTime = Long.MAX_VALUE;
      this.keepAliveTimeout = TransportDefaults.DEFAULT_KEEPALIVE_TIMEOUT;
      this.windowSize = 65535;
      // 4194304 is 4 × 1024 × 1024 bytes.
      this.maxInboundMessageSize = 4194304;
      this.maxHeaderListSize = Integer.MAX_VALUE;
      this.delegate = new ChannelBuilderDelegate(target, new SourceHolder(this), new SourceHolder(this));
   }

   @Override
   public final String toString() {
      ConnectivityCallbackHolder helper = MiscUtils.typeNameOf(this);
      helper.add(this.delegate, "delegate");
      return helper.toString();
   }
}
