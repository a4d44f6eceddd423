/*
 * Subclassing TypeToken keeps LiveCategoryResult as Gson's reified target type.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.LiveCategoryResult

class LiveCategoryTypeToken : TypeToken<LiveCategoryResult>() {}
