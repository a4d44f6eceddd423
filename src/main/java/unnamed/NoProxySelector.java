/*
 * Provides one shared ProxySelector whose select answers every non-null URI with a one-element
 * list holding Proxy.NO_PROXY, meaning a direct connection. Reports of failed connections are
 * ignored.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/** A {@link java.net.ProxySelector} that never recommends any proxies. */
public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress,
                              IOException failure) {
        // Ignore.
    }

    @Override
    public final List<Proxy> select(URI uri) {
        // A null URI is passed to ErrorReporter.report; if that call returns, select answers null
        // instead of a list.
        if (uri == null) {
            ErrorReporter.report("uri must not be null");
            return null;
        }
        return kotlin.collections.CollectionsKt.listOf(Proxy.NO_PROXY);
    }
}
