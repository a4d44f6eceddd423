/*
 * Converts between JSON numbers and Long. read returns null for a JSON null and otherwise returns
 * nextLong boxed, turning a NumberFormatException into JsonParseError; write emits null or the
 * number's longValue.
 */
package unnamed;

import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter {
    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader2 jsonReader2) {
        // 9 marks a JSON null as the next token
        if (jsonReader2.peek() == 9) {
            jsonReader2.nextNull();
            return null;
        }
        try {
            return Long.valueOf(jsonReader2.nextLong());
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
            // longValue drops any fraction, so 2.9 is written as 2.
            jsonWriter.value(number.longValue());
        }
    }
}
