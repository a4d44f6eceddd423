/*
 * Holds a type code, a URL and a timestamp; the empty constructor leaves them zero or null.
 */
package unnamed;

import java.net.URL;

public final class RequestRecord {
    public long timestamp;
    public int type;
    public Object url;

    public RequestRecord(int i, URL url, long j) {
        this.type = i;
        this.url = url;
        this.timestamp = j;
    }

    public RequestRecord() {
    }
}
