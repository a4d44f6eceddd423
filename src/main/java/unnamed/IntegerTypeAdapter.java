/*
 * Converts between JSON numbers and Integer. read returns null for a JSON null, otherwise it
 * returns nextInt boxed and turns a NumberFormatException into JsonParseError.
 */
package unnamed;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter {
    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader2 jsonReader2) {
        // 9 marks a JSON null as the next token
        if (jsonReader2.peek() == 9) {
            jsonReader2.nextNull();
            return null;
        }
        try {
            return Integer.valueOf(jsonReader2.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonParseError(e);
        }
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            // Any Number is cut down with intValue before it is written, so 3.7 writes 3 and a
            // Long outside int range wraps.
            jsonWriter.value((long) number.intValue());
        }
    }
}
