/*
 * Parses a JSON string into plain Java values. Arrays become unmodifiable lists and objects become
 * unmodifiable maps in key order. Strings, numbers and booleans become String, Double and Boolean,
 * and JSON null becomes null. parse wraps the text in a reader, and readValue recurses once for
 * each nested value.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class JsonParser2 {


    public static final Logger LOGGER = Logger.getLogger(JsonParser2.class.getName());

    public static Object parse(String data) throws JsonReadException {
        Logger logger = LOGGER;
        JsonReader2 jsonReader = new JsonReader2(new StringReader(data));
        Object dataObject;
        try {
            dataObject = readValue(jsonReader);
        } finally {
            // Closing runs even when reading throws, and a failure to close is only logged at
            // WARNING, so the parsed value or the original exception still comes through.
            try {
                jsonReader.close();
            } catch (IOException e) {
                Logger logger1 = logger;
                Level logLevel = Level.WARNING;
                String logMessage = "Failed to close";
                logger1.log(logLevel, logMessage, e);
            }
        }

        return dataObject;
    }

    public static Object readValue(JsonReader2 jsonReader) throws JsonReadException {
        // readValue needs a pending token, and checkState fails with the end-of-JSON message when
        // there is none.
        AppUtils.checkState(jsonReader.hasNext(), "unexpected end of JSON");

        switch (StringFormatter2.ordinal(jsonReader.peek())) {
            case 0:
                jsonReader.beginArray();
                ArrayList arrayList = new ArrayList();

                while (jsonReader.hasNext()) {
                    arrayList.add(readValue(jsonReader));
                }

                // The loop stops once hasNext is false, and the peeked token is checked before the
                // array is closed, with the reader path in the error message.
                AppUtils.checkState(jsonReader.peek() == 2, "Bad token: " + jsonReader.getPath(false));
                jsonReader.endArray();
                return Collections.unmodifiableList(arrayList);
            case 1:
            case 3:
            case 4:
            default:
                // Any other token kind is reported as a bad token together with the reader's path.
                ErrorReporter.throwIllegalState("Bad token: " + jsonReader.getPath(false));
                return null;
            case 2:
                jsonReader.beginObject();
                Map map = new LinkedHashMap();

                while (jsonReader.hasNext()) {
                    // A repeated key overwrites the earlier value but keeps the first key's
                    // position, because LinkedHashMap keeps insertion order.
                    String key = jsonReader.nextName();
                    Object value = readValue(jsonReader);
                    map.put(key, value);
                }

                AppUtils.checkState(jsonReader.peek() == 4, "Bad token: " + jsonReader.getPath(false));
                jsonReader.endObject();
                return Collections.unmodifiableMap(map);
            case 5:
                return jsonReader.nextString();
            case 6:
                // Every number is read as a double, so an integer such as 3 comes back as 3.0.
                return jsonReader.nextDouble();
            case 7:
                return jsonReader.nextBoolean();
            case 8:
                jsonReader.nextNull();
                return null;
        }
    }
}
