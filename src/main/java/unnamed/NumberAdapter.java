/*
 * Gson-style type adapter for numbers. read accepts two token kinds as numbers, turns a JSON null
 * into Java null, and rejects anything else with the token name and path. write passes the value
 * to the writer as a Number.
 */
package unnamed;

import java.io.IOException;

public final class NumberAdapter extends TypeAdapter {
    public static final AdapterFactory FACTORY;
    public final int numberType;

    static {
        NumberAdapter adapter = new NumberAdapter(2);
        // The shared factory wraps an adapter built with numberType 2.
        FACTORY = new AdapterFactory(adapter, 0);
    }

    public NumberAdapter(int i) {
        this.numberType = i;
    }

    @Override
    public final Object read(JsonReader2 jsonReader2) throws JsonIOException {
        int token = jsonReader2.peek();
        int ordinal = StringFormatter2.ordinal(token);
        // Token ordinals 5 and 6 are read as numbers, ordinal 8 consumes a null, and any other
        // ordinal throws.
        if (ordinal != 5 && ordinal != 6) {
            if (ordinal != 8) {
                throw new JsonParseError("Expecting number, got: " + SharedUtils.jsonTokenName(token) + "; at path " + jsonReader2.getPath(false));
            }
            jsonReader2.nextNull();
            return null;
        }
        // numberType decides how NumberReading converts the token.
        return NumberReading.readNumber(this.numberType, jsonReader2);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        jsonWriter.value((Number) obj);
    }
}
