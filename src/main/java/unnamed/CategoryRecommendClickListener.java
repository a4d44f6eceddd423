/*
 * Handles taps in the recommended-category list in one of two ways, fixed by which constructor
 * built the listener. Mode 0 opens the topic list for the whole category, and any other mode opens
 * the page of one podcast in that category. The owning adapter supplies the Context for both
 * launches.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

public final class CategoryRecommendClickListener implements View.OnClickListener {

    public final int mode;
    public final CategoryRecommend category;
    public final CategoryRecommendAdapter owner;

    /**
     * Argument order alone picks the mode: category first gives 1 (a podcast tap), adapter first
     * gives 0 (a category tap).
     */
    public CategoryRecommendClickListener(CategoryRecommend category, CategoryRecommendAdapter owner) {
        this.mode = 1;
        this.category = category;
        this.owner = owner;
    }

    public CategoryRecommendClickListener(CategoryRecommendAdapter owner, CategoryRecommend category) {
        this.mode = 0;
        this.owner = owner;
        this.category = category;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                final Context context = this.owner.context;
                final Intent intent = new Intent(context, TopicListActivity.class);
                intent.putExtra("EXTRA_TOPIC_TITLE", this.category.getName());
                intent.putExtra("EXTRA_TOPIC_ID", this.category.getId());
                context.startActivity(intent, AppUtils2.getSlideAnimationBundle(context));
                return;
            default:
                // The tag must hold an Integer index; the cast unboxes it, so a null tag throws
                // NullPointerException.
                final int tag = (int) view.getTag();
                Logger4.d("recommended podcast index = %d", tag);
                // A null podcast list, or an index not below its size, makes the tap do nothing;
                // with 3 podcasts, tag 3 is skipped.
                if ((this.category.getPodcasts() != null) && (this.category.getPodcasts().size() > tag)) {
                    final String id = this.category.getPodcasts().get(tag).getId();
                    final String idTag = this.category.getPodcasts().get(tag).getIdTag();
                    final int requestCode = PodcastActivity.REQUEST_CODE;
                    PreferenceHelper.startPodcastActivity(this.owner.context, id, idTag);
                }
        }
    }
}
