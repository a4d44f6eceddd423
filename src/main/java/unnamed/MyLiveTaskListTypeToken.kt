/*
 * Captures the generic type ArrayList<MyLiveTask?> so Gson can parse JSON into that list type.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.MyLiveTask

class MyLiveTaskListTypeToken : TypeToken<ArrayList<MyLiveTask?>?>()
