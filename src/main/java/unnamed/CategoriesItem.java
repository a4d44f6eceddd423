package unnamed;

import com.elrinix.app.podcast.model.RecommendTopic;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The cached hot topics' type (HotTopicsFragment). */
public final class CategoriesItem extends TypeToken<List<RecommendTopic>> {
}
