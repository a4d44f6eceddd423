/*
 * Describes an HTTP request by URL, method, headers, body and a tag map, with a cache policy
 * parsed from the headers on first use. newBuilder copies the fields into a Builder that gets its
 * own tag map, so a changed request can be derived. toString renders the method, URL, headers and
 * any tags.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    /**
     * Memo for cacheControl(); it stays null until the first call parses the headers.
     */
    public CacheControl cacheControl;
    public final Headers headers;
    public final RequestBody body;
    public final String method;
    /**
     * Tag map; newBuilder copies it into a new map, so later changes on the builder side do not
     * reach this one.
     */
    public final Map tags;
    public final ParsedUrl url;

    public Request(ParsedUrl url, String method, Headers headers, RequestBody body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    /**
     * Parses the headers through ImageTransition.parse on the first call, stores the result and
     * returns the stored value on later calls.
     */
    public final CacheControl cacheControl() {
        CacheControl cacheControl = this.cacheControl;
        if (cacheControl != null) {
            return cacheControl;
        }
        CacheControl empty = CacheControl.EMPTY;
        CacheControl parse = ImageTransition.parse(this.headers);
        this.cacheControl = parse;
        return parse;
    }

    public final Builder newBuilder() {
        Builder builder = new Builder(0);
        builder.tags = new LinkedHashMap();
        builder.url = this.url;
        builder.method = this.method;
        builder.body = this.body;
        Map map = this.tags;
        // An empty map gets a fresh LinkedHashMap; otherwise the entries are copied in their
        // iteration order into a map the builder owns.
        builder.tags = map.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(map);
        // Headers are converted with toBuilder, so the builder edits a header builder rather than
        // this Headers object.
        builder.headers = this.headers.toBuilder();
        return builder;
    }

    @Override
    public final String toString() {
        // Example output: Request{method=GET, url=<url>, headers=[A:1, B:2]}. The headers and tags
        // parts appear only when non-empty.
        StringBuilder sb = new StringBuilder("Request{method=");
        sb.append(this.method);
        sb.append(", url=");
        sb.append(this.url);
        Headers headers = this.headers;
        if (headers.size() != 0) {
            sb.append(", headers=[");
            int i = 0;
            PairIterator pairIterator = (PairIterator) headers.iterator();
            while (true) {
                if (!pairIterator.hasNext()) {
                    sb.append(']');
                    break;
                }
                Object next = pairIterator.next();
                // i counts the headers already written; the negative check catches int overflow
                // after more than Integer.MAX_VALUE entries.
                int i2 = i + 1;
                if (i < 0) {
                    IndexUtils.throwIndexOverflow();
                    throw null;
                }
                HandlerEntry handlerEntry = (HandlerEntry) next;
                String str = (String) handlerEntry.first;
                String str2 = (String) handlerEntry.second;
                // The separator goes before every header except the first, so two headers give
                // A:1, B:2.
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(str);
                sb.append(':');
                sb.append(str2);
                i = i2;
            }
        }
        Map map = this.tags;
        // An empty tag map is left out entirely; otherwise the map's own toString supplies the
        // text.
        if (!map.isEmpty()) {
            sb.append(", tags=");
            sb.append(map);
        }
        sb.append('}');
        return sb.toString();
    }
}
