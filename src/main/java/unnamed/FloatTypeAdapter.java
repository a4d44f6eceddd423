/*
 * Converts JSON numbers to and from Float values, passing JSON null through as null.
 */
package unnamed;

import java.io.IOException;

public class FloatTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader2 in) {
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        // Narrowing from double loses precision, and values beyond float range become infinity.
        return (float) in.nextDouble();
    }

    @Override
    public final void write(JsonWriter out, Object serialized) throws IOException {
        Number value = (Number) serialized;
        if (value == null) {
            out.nullValue();
        } else {
            // Other Number types are narrowed first; e.g. a Double 0.1 is written as the nearest
            // float.
            if (!(value instanceof Float)) {
                value = Float.valueOf(value.floatValue());
            }
            out.value(value);
        }
    }
}
