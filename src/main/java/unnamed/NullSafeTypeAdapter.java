/*
 * Wraps another TypeAdapter so that null values are handled here and only non-null values reach
 * the delegate, both when reading and when writing.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader2 reader) throws MalformedURLException, UnknownHostException, JsonIOException {
        // When peekToken reports 9, nextNull consumes that value and read returns null without
        // calling the delegate.
        if (reader.peekToken() == 9) {
            reader.nextNull();
        } else {
            return this.delegate.read(reader);
        }
        return null;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null value is written with nullValue, so the delegate never receives null.
        if (value == null) {
            writer.nullValue();
        } else {
            this.delegate.write(writer, value);
        }
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + this.delegate + "]";
    }
}
