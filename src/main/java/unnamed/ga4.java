/*
 * Holds the proxy candidates for an address, tracked by the next index d and the extra list f. The
 * constructor asks the selector a.g about the address URI. It falls back to a single NO_PROXY when
 * the URI has no host or the selector returns null or an empty list.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class ga4 {

    public final ArrayList f;
    public final i9 a;
    public final aw2 b;
    public List c;
    public List e;
    public int d;

    public ga4(final i9 a, final aw2 b, final w30 call) {
        this.a = a;
        this.b = b;
        this.c = z41.a;
        this.e = z41.a;
        this.f = new ArrayList();
        List list;
        final URI uri = a.h.g();
        if (uri.getHost() == null) {
            list = h75.j(new Proxy[]{Proxy.NO_PROXY});
        } else {
            final List select = a.g.select(uri);
            if (select != null && !select.isEmpty()) {
                list = h75.v(select);

            } else {
                list = h75.j(new Proxy[]{Proxy.NO_PROXY});
            }
        }
        this.c = list;
        this.d = 0;
    }

    public final boolean a() {
        // True while an unvisited proxy or an entry in f remains; for example, two proxies with d
        // at 2 and f empty give false.
        return this.d < this.c.size() || !this.f.isEmpty();
    }
}
