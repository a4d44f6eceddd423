/*
 * A value type for a connection route made of an address, a proxy and a socket address. Equality
 * and hashing both use all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final okhttp3.Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(okhttp3.Address address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Route)) {
            return false;
        }
        Route route = (Route) obj;
        // The socket address is compared with a null-safe check, while the address and proxy are
        // called directly and so must be non-null.
        return route.address.equals(this.address) && route.proxy.equals(this.proxy) && Intrinsics.areEqual(route.socketAddress, this.socketAddress);
    }

    @Override
    public int hashCode() {
        // Expands to ((527 + address) * 31 + proxy) * 31 + socketAddress, using the same three
        // fields as equals.
        return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
    }

    @Override
    public String toString() {
        // Only the socket address is printed.
        return "Route{" + this.socketAddress + "}";
    }
}
