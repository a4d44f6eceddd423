/*
 * Runnable that performs one UI action on its target, with type selecting both the action and the
 * class the target is cast to; a mismatch fails with a ClassCastException. Case 0 reposts itself
 * every 100 ms to report playback progress until the end position. The other cases run once: they
 * wire a navigation listener, mark the current language, load topic podcasts, size a cover image,
 * or start a refresh. Types 2, 4, 5 and any value outside the listed cases fall to the default
 * unplayed-screen refresh.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.settings.SwitchLanguageActivity;
import com.elrinix.app.podcast.ui.settings.skipby.SkipBySettingActivity;
import com.elrinix.app.podcast.ui.transactions.TransactionsListActivity;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;

import java.util.Locale;

public final class UiTask implements Runnable {
    public final Object target;
    public final int type;


    public UiTask(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    public final void run() {
        switch (this.type) {
            case 0: {
                SimplePlayerHolder holder = (SimplePlayerHolder) this.target;
                try {
                    Log.i("SIMPLE-PLAYER", "player.currentPosition = " + holder.getPlayer().getCurrentPosition());
                    // Reports the current position and the duration, both read from the player on
                    // each tick.
                    holder.progressCallback.invoke(Long.valueOf(holder.getPlayer().getCurrentPosition()), Long.valueOf(holder.getPlayer().getDuration()));
                    // At or past endPosition the player is stopped and released and nothing is
                    // reposted, which ends the loop. Otherwise a new type-0 task runs after 100
                    // ms.
                    if (holder.getPlayer().getCurrentPosition() >= holder.endPosition) {
                        holder.getPlayer().stop();
                        holder.release();
                    } else {
                        ((Handler) holder.handlerHolder$delegate.getValue()).postDelayed(new UiTask(holder, 0), 100L);
                    }
                } catch (Exception e) {
                    // An exception skips the repost too, so the progress loop stops after logging.
                    Logger4.error(StringFormatter2.concat(e, "error: "));
                }
                break;
            }
            case 1: {
                SkipBySettingActivity activity = (SkipBySettingActivity) this.target;
                int i = SkipBySettingActivity.initMarker;
                NavController findNavController = ActivityKt.findNavController(activity, R.id.fragContainer);
                activity.mNavController = findNavController;
                // A null controller goes to throwUninitializedPropertyAccessException, which
                // throws, so the throw null after it is never reached.
                if (findNavController != null) {
                    // The listener is built with the activity and type 3.
                    findNavController.addOnDestinationChangedListener(new NavDestinationTitleListener(activity, 3));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                    throw null;
                }
            }
            case 3: {
                SwitchLanguageActivity activity = (SwitchLanguageActivity) this.target;
                int i = SwitchLanguageActivity.initMarker;
                Locale locale = LanguageConfig.getLocale(activity);
                int index = 0;
                // Takes the first locale whose language matches the current one. Region is
                // ignored, and with no match selectedPosition keeps its previous value.
                for (Locale locale2 : activity.locales) {
                    Logger4.debug("switch language index = " + index + ", value = " + locale2);
                    if (Intrinsics.areEqual(locale2.getLanguage(), locale.getLanguage())) {
                        activity.selectedPosition = index;
                        // index comes from iterating locales, so these bounds checks always pass
                        // here.
                        if (index >= 0) {
                            Locale[] localeArr = activity.locales;
                            if (index < localeArr.length) {
                                BaseQuickAdapter adapter = activity.adapter;
                                if (adapter != null) {
                                    // A null adapter or a null row view leaves the check mark
                                    // hidden while selectedPosition is still updated.
                                    View viewByPosition = adapter.getViewByPosition(index, R.id.iv_is_checked);
                                    if (viewByPosition != null) {
                                        viewByPosition.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    index++;
                }
                break;
            }
            case 6: {
                ((TopicListActivity) this.target).loadPodcasts();
                break;
            }
            case 7: {
                CoverHolder coverHolder = (CoverHolder) this.target;
                // The cover is made a square a quarter of the container's height; an 800 px
                // container gives 200 by 200.
                int height = coverHolder.container.getHeight() / 4;
                ImageView coverView = coverHolder.coverView;
                // Params are rewritten only when neither side already equals that size. A view
                // whose height or width already matches keeps its current params.
                if (!(coverView.getHeight() == height || coverView.getWidth() == height)) {
                    coverView.getLayoutParams().width = height;
                    coverView.getLayoutParams().height = height;
                }
                // The cover is made visible whether or not it was resized.
                coverView.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                TransactionsListActivity transactionsListActivity = (TransactionsListActivity) this.target;
                ActivityListBinding connectionHandler2 = transactionsListActivity.binding;
                // A missing binding throws the uninitialized-property exception instead of
                // refreshing.
                if (connectionHandler2 != null) {
                    ((SwipeRefreshLayout) connectionHandler2.refreshLayout).setRefreshing(true);
                    // The spinner is shown before the view model is asked to reload with argument
                    // 0.
                    LoadingViewModel.launchLoad(transactionsListActivity.getViewModel(), 0);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                UnplayedActivity unplayedActivity = (UnplayedActivity) this.target;
                LayoutBinding2 layoutBinding2 = unplayedActivity.binding;
                if (layoutBinding2 != null) {
                    ((SwipeRefreshLayout) layoutBinding2.secondaryView).setRefreshing(true);
                    // Runs on the activity's lifecycle scope, so the refresh work is cancelled if
                    // the activity is destroyed.
                    TaskUtils.launchCoroutineDefault(LifecycleOwnerKt.getLifecycleScope(unplayedActivity), null, null, new BackgroundTaskCoroutine2(unplayedActivity, null, 25), 3);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
