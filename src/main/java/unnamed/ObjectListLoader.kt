/*
 * Gson TypeToken capturing Any, so parsed JSON keeps no specific model type.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class ObjectListLoader : TypeToken<Any>()
