/*
 * Connects to socket addresses, returning a future, and can be closed.
 */
package unnamed;

import java.io.Closeable;
import java.net.SocketAddress;

public interface AddressConnector extends Closeable {
   ConnectFuture connect(SocketAddress address, CompositeKey key, ConnectOptions options);
}
