/*
 * Converts between an AtomicBoolean and a boolean JSON value: b wraps the boolean read by G, and c
 * writes the current value with M.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends a15 {
    @Override
    public final Object b(JsonReader2 jsonReader) {
        return new AtomicBoolean(jsonReader.G());
    }

    @Override
    public final void c(xc2 jsonWriter, Object object) throws IOException {
        jsonWriter.M(((AtomicBoolean) object).get());
    }
}
