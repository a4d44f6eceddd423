/*
 * Reads and writes java.sql.Time as JSON strings in the 12-hour hh:mm:ss pattern with an AM/PM
 * marker for Gson; each adapter locks around its one SimpleDateFormat, since that class is not
 * thread-safe.
 */
package unnamed;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TimeTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken type) {
            // Returning null for any other type lets Gson try the next factory.
            return type.getRawType() == Time.class ? new TimeTypeAdapter() : null;
        }
    };
    /**
     * Built with the default locale and time zone, so the AM/PM text and the parsed time depend on
     * the device.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private TimeTypeAdapter() {
    }

    @Override
    public Object read(JsonReader in) {
        // 9 is the reader's null token
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone(); // Save the original time zone of the format.
            try {
                // The pattern holds only time fields, so the Date falls on the epoch day;
                // "02:30:00 PM" gives 14:30 local time on that day.
                Date date = format.parse(s);
                return new Time(date.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(true), e);
            } finally {
                format.setTimeZone(originalTimeZone); // Restore the original time zone of the format.
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object obj) throws IOException {
        Time value = (Time) obj;
        String timeString = null;
        if (value == null) {
            out.nullValue();
            return;
        }
        synchronized (this) {
            timeString = format.format(value);
        }
        out.value(timeString);
    }
}
