package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.customized.RecommendedPodcastsGroup;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

/**
 * Taps on a recommended-podcasts group: the group's analytics event is logged (when it has one)
 * and the tapped podcast's page opens.
 */
public final class PodcastItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RecommendedPodcastsGroup group;
    public final Context context;

    public PodcastItemClickListener(RecommendedPodcastsGroup group, Context context) {
        this.group = group;
        this.context = context;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String event = group.getFirebaseEvent();
        FirebaseAnalytics analytics = GeneralUtils.analytics;
        if (event != null && analytics != null) {
            analytics.logEvent(event, null);
        }
        Podcast podcast = (Podcast) baseQuickAdapter.getItem(i);
        // Opening the page needs an Activity and a podcast; otherwise the tap does nothing.
        if (podcast != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            Intent intent = new Intent(activity, PodcastActivity.class);
            intent.putExtra("podcast_id", podcast.getId());
            intent.putExtra("id_tag", podcast.getIdTag());
            activity.startActivity(intent, AppUtils2.getSlideAnimationBundle(activity));
        }
    }
}
