/*
 * Copies fetched category lists into the fragment's backing lists and refreshes the matching
 * adapter, or toasts the error message. onCategories and onFail serve the all-categories list;
 * onSuccess and onFailure serve the hot topics and hide the fragment's progress bar first,
 * whatever the answer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.RecommendTopic;
import com.elrinix.app.podcast.model.json.CategoriesList;

import java.util.List;

/**
 * The categories screen's answers (HotTopicsFragment): kind 0 all categories (MultiRoleHandler kind 13
 * hands them on, after MultiCallbackHandler kind 20 cached them), kind 1 the hot topics (HotTopicsSubscriber).
 */
public final class CategoriesCallback {
    public final HotTopicsFragment fragment;
    public final Context context;
    public final int kind;

    public CategoriesCallback(HotTopicsFragment fragment, Context context, int kind) {
        this.fragment = fragment;
        this.context = context;
        this.kind = kind;
    }

    public void onCategories(List<EntireCategory> categories) {
        // A null list or a missing adapter drops the answer; an empty list still clears the
        // categories shown.
        if (categories == null || fragment.allCategoriesAdapter == null) return;
        fragment.allCategories.clear();
        fragment.allCategories.addAll(categories);
        fragment.allCategoriesAdapter.notifyDataSetChanged();
    }

    public void onFail(String message) {
        AppUtils2.showToastIfNotNull(context, message);
    }

    /**
     * The progress bar is hidden before the result is checked, so it goes away even when nothing
     * is shown.
     */
    public void onSuccess(CategoriesList result) {
        ((ProgressBar) fragment.binding.auxView).setVisibility(View.GONE);
        List<RecommendTopic> topics = result == null ? null : result.getCategories();
        // Unlike onCategories, an empty or missing topic list keeps the topics already shown
        // instead of clearing them.
        if (topics == null || topics.isEmpty() || fragment.categoryAdapter == null) return;
        fragment.topCategories.clear();
        fragment.topCategories.addAll(topics);
        fragment.categoryAdapter.notifyDataSetChanged();
    }

    public void onFailure(String message) {
        ((ProgressBar) fragment.binding.auxView).setVisibility(View.GONE);
        AppUtils2.showToastIfNotNull(context, message);
    }
}
