/*
 * Gson `TypeToken` whose captured generic type is `HotKeywords`.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.HotKeywords;

class HotKeywordsTypeToken extends TypeToken<HotKeywords> {
    public HotKeywordsTypeToken() {
    }
}
