/*
 * Gson type token that captures List<String> so a generic string list can be deserialized.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

class StringListTypeReference extends TypeToken<List<String>> {
    public StringListTypeReference() {
    }
}
