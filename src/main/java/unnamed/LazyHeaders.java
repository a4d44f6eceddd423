/*
 * Header set whose per-name value lists are joined into single comma-separated strings on first
 * request, then cached. The input map is wrapped read-only. Equality, hash and text use only that
 * map, never the cached result.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeadersProvider {
    public volatile Map resolvedHeaders;

    public final Map headers;

    public LazyHeaders(Map map) {
        // The map is wrapped, not copied, so later changes the caller makes to it still show
        // through this view.
        this.headers = Collections.unmodifiableMap(map);
    }

    @Override
    public final Map getHeaders() {
        // Double-checked locking: the volatile read skips the lock once the headers are built, and
        // the second read under the lock stops two threads from both building them.
        Map headers = this.resolvedHeaders;
        if (headers == null) {
            synchronized (this) {
                headers = this.resolvedHeaders;
                if (headers == null) {
                    headers = Collections.unmodifiableMap(buildHeaders());
                    this.resolvedHeaders = headers;
                }
            }
        }
        return headers;
    }

    /**
     * For each name, non-empty values are joined with commas; for example, values "a" and "b" give
     * "a,b". A name whose joined text is empty is left out.
     */
    public final HashMap buildHeaders() {
        HashMap hashMap = new HashMap();
        Iterator it = this.headers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            List list = (List) entry.getValue();
            StringBuilder stringBuilder = new StringBuilder();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String value = ((HeaderEntry) list.get(i)).value;
                if (!TextUtils.isEmpty(value)) {
                    stringBuilder.append(value);
                    if (i != list.size() - 1) {
                        stringBuilder.append(',');
                    }
                }
            }
            String stringBuilder2 = stringBuilder.toString();
            if (!TextUtils.isEmpty(stringBuilder2)) {
                hashMap.put((String) entry.getKey(), stringBuilder2);
            }
        }
        return hashMap;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = obj instanceof LazyHeaders;
        if (z) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LazyHeaders{headers=");
        stringBuilder.append(this.headers);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
