package unnamed;

import com.elrinix.app.podcast.model.RecommendTopic;

import java.util.List;

/**
 * The subclass records List<RecommendTopic> in its generic superclass, where reflection can read
 * it.
 */
class TopicListTypeToken extends i25<List<RecommendTopic>> {
    public TopicListTypeToken() {}
}
