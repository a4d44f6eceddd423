/*
 * Captures the type List<String> at runtime for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class StringListTypeHolder : TypeToken<List<String>>()
