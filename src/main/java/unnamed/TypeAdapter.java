/*
 * Base for JSON adapters that read a value from a JsonReader and write one to a JsonWriter;
 * asLenient wraps an adapter in NullSafeTypeAdapter.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter {
    public final NullSafeTypeAdapter asLenient() {
        // An adapter that already is a NullSafeTypeAdapter is returned as is, so repeated calls
        // never wrap it twice.
        if(this instanceof NullSafeTypeAdapter) {
            return (NullSafeTypeAdapter)this;
        }
        return new NullSafeTypeAdapter(this);
    }

    public abstract Object read(JsonReader in) throws MalformedURLException, UnknownHostException, JsonReadException;

    public abstract void write(JsonWriter out, Object value) throws IOException;
}
