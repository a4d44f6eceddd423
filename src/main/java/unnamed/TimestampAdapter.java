/*
 * JSON type adapter for java.sql.Timestamp that reuses a Date adapter for the wire format and
 * converts between the two types.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampAdapter extends TypeAdapter {
    public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
    public final TypeAdapter dateAdapter;

    public TimestampAdapter(TypeAdapter typeAdapter) {
        this.dateAdapter = typeAdapter;
    }

    @Override
    public final Object read(JsonReader2 jsonReader2) throws MalformedURLException, UnknownHostException, JsonIOException {
        Date date = (Date) this.dateAdapter.read(jsonReader2);
        // A null date stays null. Otherwise the Timestamp takes the date's millisecond value.
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // Timestamp extends Date, so it is written as-is by the date adapter. Any other value type
        // fails the cast.
        Timestamp timestamp = (Timestamp) obj;
        this.dateAdapter.write(jsonWriter, timestamp);
    }
}
