/*
 * Captures ArraySet<String> as a full generic type, so Gson can build that set when parsing.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import androidx.collection.ArraySet

class StringSetTypeToken : TypeToken<ArraySet<String>>()
