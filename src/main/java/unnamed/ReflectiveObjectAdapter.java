/*
 * Base adapter that reads and writes a JSON object field by field, using the bound fields held in
 * a Snapshot2. read creates an instance and looks up each JSON name in snapshot.properties.
 * Unknown names are skipped, known ones are filled by the subclass's readField, and finishInstance
 * returns the result after endObject. write emits every BoundField in snapshot.items in list
 * order. Subclasses supply createInstance, readField and finishInstance.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

public abstract class ReflectiveObjectAdapter extends TypeAdapter {
    public final Snapshot2 snapshot;

    public ReflectiveObjectAdapter(Snapshot2 snapshot2) {
        this.snapshot = snapshot2;
    }

    public abstract Object createInstance();

    public abstract Object finishInstance(Object obj);

    public abstract void readField(Object obj, JsonReader2 jsonReader2, BoundField boundField) throws IllegalAccessException, MalformedURLException, UnknownHostException, FieldReadException;

    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader2 jsonReader2) throws MalformedURLException, UnknownHostException, FieldReadException {
        // 9 marks a JSON null as the next token
        if (jsonReader2.peek() == 9) {
            jsonReader2.nextNull();
            return null;
        }
        // The instance exists before any field is read, so readField changes it in place.
        Object createInstance = createInstance();
        Map map = this.snapshot.properties;
        try {
            jsonReader2.beginObject();
            while (jsonReader2.hasNext()) {
                // Names missing from the properties map are consumed with skipValue, which keeps
                // the reader positioned at the next name.
                BoundField boundField = (BoundField) map.get(jsonReader2.nextName());
                if (boundField == null) {
                    jsonReader2.skipValue();
                } else {
                    readField(createInstance, jsonReader2, boundField);
                }
            }
        } catch (IllegalStateException e) {
            throw new JsonParseError(e);
        } catch (IllegalAccessException e2) {
            // An IllegalAccessException is reported, and read returns null instead of a partly
            // filled instance without calling endObject.
            InputMethodHelper inputMethodHelper = GsonLogs.logger;
            ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e2);
            return null;
        }
        jsonReader2.endObject();
        // finishInstance sees the instance only after every name has been read and the object has
        // been closed.
        return finishInstance(createInstance);
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        // Fields are written between beginObject and endObject; on an IllegalAccessException the
        // report is made and endObject is not called.
        jsonWriter.beginObject();
        try {
            for (BoundField boundField : (List<BoundField>) this.snapshot.items) {
                boundField.write(jsonWriter, obj);
            }
        } catch (IllegalAccessException e) {
            InputMethodHelper inputMethodHelper = GsonLogs.logger;
            ErrorReporter.report("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            return;
        }
        jsonWriter.endObject();
    }
}
