/*
 * Packs several unrelated zero-argument actions into one Function0. The kind code set at
 * construction picks a branch in invoke, and the two Object slots carry that branch's inputs,
 * which are cast back to the types the branch expects. The branches start a subscription purchase,
 * open an episodes page in a Custom Tab and log an analytics event, toggle the mark on a fan club
 * post through a coroutine, build a menu button animation, or pass a user profile to a callback. A
 * kind with no branch makes invoke return null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.android.billingclient.api.ProductDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.common.DispatcherActivity;
import com.elrinix.app.podcast.ui.fanclub.GlobalFanClubPostsActivity;
import com.elrinix.app.podcast.ui.home.PodcastListActivity;


public final class DelegatingInvoker implements Function0
{
    /**
     * Selects the branch in invoke; only 0, 4, 6, 7, 8 and 10 have one.
     */
    public final int kind;
    /**
     * The runtime types of first and second must match the casts in the branch chosen by kind, or
     * invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes kind at 10, so this invoker opens the episodes page for the given podcast; the
     * controller argument is not stored.
     */
    public DelegatingInvoker(final CallInController controller,
                             final PodcastListActivity first,
                             final Podcast second) {
        this.kind = 10;
        this.first = first;
        this.second = second;
    }

    /**
     * Every branch returns Unit except 7, which returns the AnimatorSet it builds without starting
     * it.
     */
    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                SubscriptionViewModel viewModel = (SubscriptionViewModel) this.first;
                Context context = (Context) this.second;
                // With no product details loaded there is nothing to purchase, so the branch only
                // logs a message.
                if (viewModel.productDetailsLiveData.getValue() != null) {
                    ProductDetails selectedProduct = viewModel.productDetailsLiveData.getValue();
                    viewModel.launchBillingFlow(selectedProduct, (AppCompatActivity) context);
                } else {
                    Logger4.log("selected product detail is null");
                }
                return Unit.INSTANCE;
            }

            case 4: {
                DispatcherActivity activity = (DispatcherActivity) this.first;
                // Here second is already a podcast id string, whereas case 10 reads the id from a
                // Podcast.
                String allEpisodesUrl = CallInController.buildAiEpisodesUrl(activity, (String) this.second);
                // The tab turns sharing off, shows the page title, and tints the toolbar and
                // navigation bar with the app's colors.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                        .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                        .setShowTitle(true)
                        .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(ContextCompat.getColor(activity, R.color.title_bar_bg))
                                .setNavigationBarColor(ContextCompat.getColor(activity, R.color.navigation_bar_bg_dark_color))
                                .build());
                builder.build().launchUrl(activity, Uri.parse(allEpisodesUrl));
                // The shared analytics instance may be null, and the event is skipped in that
                // case.
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("screen_all_episodes", null);
                }
                return Unit.INSTANCE;
            }

            case 6: {
                GlobalFanClubPostsActivity activity = (GlobalFanClubPostsActivity) this.first;
                FanClubPost post = (FanClubPost) this.second;
                FanClubPostsViewModel postViewModel = activity.getViewModel();
                // The new state is the opposite of whether the post id is already in
                // markedPostIds, so a marked post gets unmarked and an unmarked one gets marked.
                boolean toggled = !ListUtils.contains(postViewModel.markedPostIds, post.getId());
                TaskUtils.launch(ViewModelKt.getViewModelScope(postViewModel), null, null,
                        new PostActionSuspendLambda(postViewModel, toggled, post, null, 6), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                AnimatorHolder delegate = (AnimatorHolder) this.first;
                // The menu button is handed only to the listener attached below.
                View menuBtn = (View) this.second;
                final AnimatorSet set = new AnimatorSet();
                // slide and scale run together once the fade has finished
                set.play((ObjectAnimator) delegate.slideHolder.getValue())
                        .with((ObjectAnimator) delegate.scaleHolder.getValue())
                        .after((ObjectAnimator) delegate.fadeHolder.getValue());
                set.addListener(new WaveAnimatorListener(menuBtn, 1));
                return set;
            }
            case 8: {
                // Hands the profile to the stored callback and discards the callback's result.
                final Function1 handler = (Function1) this.first;
                handler.invoke((UserProfile) this.second);
                return Unit.INSTANCE;
            }
            case 10: {
                PodcastListActivity activity = (PodcastListActivity) this.first;
                // Same flow as case 4, except that the id is read from the Podcast held in second.
                String allEpisodesUrl = CallInController.buildAiEpisodesUrl(activity, ((Podcast) this.second).getId());
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder().setShareState(CustomTabsIntent.SHARE_STATE_OFF).setShowTitle(true);
                builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(ContextCompat.getColor(activity, R.color.title_bar_bg))
                        .setNavigationBarColor(ContextCompat.getColor(activity, R.color.navigation_bar_bg_dark_color))
                        .build());
                builder.build().launchUrl(activity, Uri.parse(allEpisodesUrl));
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("screen_all_episodes", null);
                }
                return Unit.INSTANCE;
            }
        }

        // Reached only when kind has no branch above.
        return null;
    }

    /**
     * The caller must pair kind with objects of the types that branch casts to.
     */
    public DelegatingInvoker(final int kind,
                             final Object first,
                             final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
