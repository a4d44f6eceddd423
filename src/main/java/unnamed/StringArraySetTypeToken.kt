/*
 * Captures the generic type ArraySet<String> so Gson can deserialize into it.
 */
package unnamed

import androidx.collection.ArraySet
import com.google.gson.reflect.TypeToken

class StringArraySetTypeToken : TypeToken<ArraySet<String>>()
