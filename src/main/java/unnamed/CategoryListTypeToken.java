package unnamed;

import com.elrinix.app.podcast.model.EntireCategory;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The cached all categories' type (HotTopicsFragment). */
public final class CategoryListTypeToken extends TypeToken<List<EntireCategory>> {
}
