/*
 * One click listener class serving three screens, selected by type. Type 0 unfollows a podcast
 * from the following list, type 2 navigates to a destination id with a Bundle, and any other value
 * opens the zen player from a relaxation banner and logs an analytics event. target and position
 * are read differently for each type.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;
import com.elrinix.app.podcast.ui.home.foryou.RecommendedContentAdapterV2;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;

import java.util.List;

public final class MultiClickListener2 implements View.OnClickListener {
    public final int type;
    public final int position;
    public final Object target;

    public MultiClickListener2(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    /**
     * The two constructors differ only in argument order; both store the same three fields.
     */
    public MultiClickListener2(int position, Object target, int type) {
        this.type = type;
        this.position = position;
        this.target = target;
    }

    // The meaning of target depends on type: fragment, live panel, navigation args or adapter
    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        int position = this.position;
        switch (type) {
            case 0: {
                FollowingPdcFragment fragment = (FollowingPdcFragment) target;
                // The popup is dismissed before the index check, so it closes even when the
                // position is stale or out of range.
                fragment.dismissPopup();
                List podcasts = fragment.podcasts;
                // Guards against a null list and an index outside it; for example, position 5 with
                // 5 podcasts does nothing.
                if (podcasts != null && position >= 0 && position < podcasts.size()) {
                    Podcast podcast = (Podcast) podcasts.get(position);
                    FollowingFolderViewModel viewModel = fragment.getViewModel();
                    DispatchingApiCallback callback = new DispatchingApiCallback(fragment);
                    // The unfollow request's returned disposable is registered with the view
                    // model, and a callback holding the fragment receives the result.
                    viewModel.addDisposable(viewModel.getFollowManager().getValue().unfollowPodcastAsync(viewModel.getApplication(), podcast, callback));
                }
                return;
            }
            case 2:
                // Here position is a navigation destination or action id, and target is the
                // arguments Bundle.
                Navigation.findNavController(view).navigate(position, (Bundle) target);
                return;
            default: {
                RecommendedContentAdapterV2 adapter = (RecommendedContentAdapterV2) target;
                Logger4.d(StringConcat.join(position, "relaxation banner clicked:"));
                int defaultValue = ZenPlayingActivity.DEFAULT_VALUE;
                ZenPlayerLauncher.start(adapter.context);
                FirebaseAnalytics analytics = GeneralUtils.analytics;
                if (analytics != null) {
                    // Logged only when the shared analytics instance has been set.
                    analytics.logEvent("click_home_relaxation_banner", null);
                }
                return;
            }
        }
    }
}
