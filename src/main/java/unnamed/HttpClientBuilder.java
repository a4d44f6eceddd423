/*
 * Holds HTTP client settings filled with defaults: a connection pool, a dispatcher, empty
 * interceptor lists, the default socket factory, default protocols and connection specs, an empty
 * certificate pinner and timeouts of 10000.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

public final class HttpClientBuilder {
    public final PodcastForYouBinding connectionPool;
    public final List connectionSpecs;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public final MultiRoleDelegate dispatcher;
    /**
     * Only the policy and the three timeouts can be reassigned after construction; the other
     * fields are final, though the lists they hold stay mutable.
     */
    public ResponseMapper policy;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public final List protocols;
    public final SocketFactory socketFactory;
    public final ScopedKey certificatePinner;
    public final IndexExceptions routeBuffer;

    public HttpClientBuilder() {
        this.connectionPool = new PodcastForYouBinding(5);
        this.dispatcher = new MultiRoleDelegate(15);
        // Both interceptor lists start empty for callers to add to.
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.routeBuffer = new IndexExceptions(8);
        this.policy = ResponseMapper.DEFAULT_MAPPER;
        SocketFactory defaultFactory = SocketFactory.getDefault();
        this.socketFactory = defaultFactory;
        this.protocols = GreetingQueue.DEFAULT_PROTOCOLS;
        this.connectionSpecs = GreetingQueue.DEFAULT_CONNECTION_SPECS;
        this.certificatePinner = ScopedKey.EMPTY;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
