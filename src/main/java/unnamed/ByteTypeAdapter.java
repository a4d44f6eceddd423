/*
 * Reads and writes JSON numbers as Byte values, mapping null in both directions.
 */
package unnamed;

import java.io.IOException;

public class ByteTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader2 jsonReader) {
        // When Q() reports 9, the token is consumed with M() and null is returned.
        if (jsonReader.Q() == 9) {
            jsonReader.M();
            return null;
        }
        try {
            int iI = jsonReader.I();
            // Values up to 255 are accepted so unsigned bytes survive the conversion
            if (iI <= 255 && iI >= -128) {
                // For example, 200 becomes byte -56, while 256 fails with the lossy-conversion
                // error.
                return Byte.valueOf((byte) iI);
            }
            throw new JsonParseError("Lossy conversion from " + iI + " to byte; at path " + jsonReader.p(true));
        } catch (NumberFormatException e) {
            // Parse failures from I() are rethrown wrapped in JsonParseError.
            throw new JsonParseError(e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object _cancellation_) throws IOException {
        Number number = (Number) _cancellation_;
        if (number == null) {
            jsonWriter.t();
        } else {
            // byteValue truncates, so 300 is written as 44.
            jsonWriter.J(number.byteValue());
        }
    }
}
