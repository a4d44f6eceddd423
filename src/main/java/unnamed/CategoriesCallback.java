package unnamed;

import com.elrinix.app.podcast.model.EntireCategory;

import java.util.List;

/**
 * Receives the result of an all-categories request (MultiRoleHandler kind 13 hands it on): the
 * category list, or the failure message.
 */
public interface CategoriesCallback {
    void onCategories(List<EntireCategory> categories);

    void onFail(String message);
}
