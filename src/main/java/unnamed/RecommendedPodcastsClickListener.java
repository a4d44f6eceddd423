/*
 * Handles the two clicks on a recommended-podcasts group, chosen by kind. Kind 0 opens a feedback
 * bottom menu for the group's category and logs an analytics event. Any other kind opens the topic
 * list for that category. Both read the category from the group at click time, so the current
 * category is used even if it changed after construction.
 */
package unnamed;

import com.elrinix.app.podcast.ui.customized.BottomMenuDialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.customized.RecommendedPodcastsGroup;

public final class RecommendedPodcastsClickListener implements View.OnClickListener {
    public final int kind;
    public final RecommendedPodcastsGroup group;

    public RecommendedPodcastsClickListener(RecommendedPodcastsGroup recommendedPodcastsGroup, int i) {
        this.kind = i;
        this.group = recommendedPodcastsGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        RecommendedPodcastsGroup group = this.group;
        switch (i) {
            case 0:
                int feedbackCode = RecommendedPodcastsGroup.DEFAULT_CODE;
                Resources resources = group.getResources();
                CategoryRecommend categoryRecommend = group.getCategory();
                // The menu offers a single "show fewer like this" option and is built when it is
                // shown. The category name is null when the group has no category.
                ItemChildLongClickListener menuListener = new CallbackDispatcher3(group, 1);
                new BottomMenuDialog(group.getContext(), menuListener::onItemLongClick).show(null, new String[]{resources.getString(R.string.show_fewer_like_this, categoryRecommend != null ? categoryRecommend.getName() : null)}, new int[]{R.mipmap.recommend_feedback_show_fewer}, null);
                // Logged with action "enter" after show() is called, once each time the menu
                // opens.
                Analytics.logEvent("screen_category_recommended", new Param("action", "enter"));
                return;
            default:
                int topicCode = RecommendedPodcastsGroup.DEFAULT_CODE;
                Context context = group.getContext();
                CategoryRecommend nameCategory = group.getCategory();
                // Name and id are read through separate getCategory calls. Either is null when the
                // group has no category, and the topic list is started with those nulls.
                String id = null;
                String name = nameCategory != null ? nameCategory.getName() : null;
                CategoryRecommend idCategory = group.getCategory();
                if (idCategory != null) {
                    id = idCategory.getId();
                }
                TopicListActivity.start(context, name, id);
                return;
        }
    }
}
