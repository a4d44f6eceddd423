/*
 * Gson adapter that reads and writes java.sql.Date as text in the pattern "MMM d, yyyy" and is
 * registered through FACTORY. The factory supplies an adapter only for that exact raw type and
 * returns null for every other type, so Gson keeps looking.
 */
package unnamed;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateTypeAdapter extends TypeAdapter
{
    public static final TypeAdapterFactory FACTORY;
    public final SimpleDateFormat dateFormat;
    
    static {
        FACTORY = new TypeAdapterFactory() {
            @Override
            public final TypeAdapter create(final Gson gson, final TypeToken typeToken) {
                if (typeToken.getRawType() == Date.class) {
                    return new SqlDateTypeAdapter(0);
                }
                return null;
            }
        };
    }
    
    private SqlDateTypeAdapter() {
        this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
    }
    
    public SqlDateTypeAdapter(final int i) {
        this();
    }
    
    @Override
    public final Object read(final JsonReader jsonReader) {
        // Token value 9 is consumed with nextNull and yields a null date.
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        final String s = jsonReader.nextString();
        // SimpleDateFormat is not thread-safe, so parsing and formatting share one formatter under
        // this object's lock. The time zone is restored in finally even when parsing throws.
        synchronized (this) {
            final TimeZone timeZone = this.dateFormat.getTimeZone();
            try {
                return new Date(this.dateFormat.parse(s).getTime());
            }
            catch (ParseException ex) {
                // A parse failure is rethrown as a JSON syntax error that names the text and the
                // reader path.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + jsonReader.getPath(true), ex);
            }
            finally {
                this.dateFormat.setTimeZone(timeZone);
            }
        }
    }
    
    @Override
    public final void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        final Date date = (Date)o;
        // A null date is written as a JSON null rather than a string.
        if (date == null) {
            jsonWriter.nullValue();
            return;
        }
        final String format;
        synchronized (this) {
            format = this.dateFormat.format(date);
        }
        jsonWriter.value(format);
    }
}
