/*
 * Captures the generic type List<RecommendTopic> at runtime so Gson can deserialize into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.elrinix.app.podcast.model.RecommendTopic;

import java.util.List;

class TopicListTypeToken extends TypeToken<List<RecommendTopic>> {
    public TopicListTypeToken() {}
}
