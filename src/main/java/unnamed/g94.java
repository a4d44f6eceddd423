/*
 * Wraps another a83 listener and forwards both callbacks to it. S passes the status on first, then
 * queues an ap1 task on the helper's executor f.g, so the delegate has seen the status before the
 * task can run. U passes the result on after adding an f94 under key h94.h to its attributes. When
 * that key is already present, U calls s.r with a message saying the wrapper can only be used
 * once, and nothing is forwarded.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class g94 extends a83 {

    public final a83 e;
    public final h94 f;

    public g94(final h94 helper, final a83 delegate) {
        this.f = helper;
        this.e = delegate;
    }

    @Override
    public final void S(final aq4 status) {
        this.e.S(status);
        final g94 self = this;
        ap1 task = new ap1(self, 24);
        this.f.g.execute(task);
    }

    @Override
    public final void U(final c83 result) {
        List list = Collections.EMPTY_LIST;
        tk emptyAttributes = tk.b;
        List items = result.a;
        b83 config = result.c;
        if (result.b.a.get(h94.h) == null) {
            tk attributes = result.b;

            f94 temp = new f94(this.f);
            // Create a new map with the new value.
            IdentityHashMap<sk, Object> replacement = new IdentityHashMap(1);
            replacement.put(h94.h, temp);
            // Copy over the existing values.
            for (Map.Entry entry : (Set<Map.Entry>) attributes.a.entrySet()) {
                if (!replacement.containsKey(entry.getKey())) {
                    replacement.put((sk) entry.getKey(), entry.getValue());
                }
            }
            // Wrap the new map.
            tk value = new tk(replacement);
            this.e.U(new c83(items, value, config));
            return;
        }
        s.r("RetryingNameResolver can only be used once to wrap a NameResolver");
    }
}
