/*
 * TypeAdapter that reads by calling W() and returning null, and writes the same t() output that
 * ByteTypeAdapter uses for null, whatever the object.
 */
package unnamed;

import java.io.IOException;

public final class SkippingAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader2 reader) throws pv2 {
        reader.W();
        return null;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        writer.t();
    }

    @Override
    public final String toString() {
        return "AnonymousOrNonStaticLocalClassAdapter";
    }
}
