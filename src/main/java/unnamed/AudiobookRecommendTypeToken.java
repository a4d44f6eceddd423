/*
 * Subclassing TypeToken lets Gson read the AudiobookRecommendResult type from this class's generic
 * superclass.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.json.AudiobookRecommendResult;

class AudiobookRecommendTypeToken extends TypeToken<AudiobookRecommendResult> {
    public AudiobookRecommendTypeToken() {
    }
}
