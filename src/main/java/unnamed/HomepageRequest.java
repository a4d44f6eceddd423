/*
 * TypeToken subclass that captures HomepageObj as a generic type for Gson parsing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.json.HomepageObj;

class HomepageRequest extends TypeToken<HomepageObj> {}
