/*
 * Serves as one shared dismiss listener for many unrelated dialogs and screens: the kind fixed at
 * construction picks which owner type the target is cast to and what cleanup runs when the dialog
 * closes. Many branches drop a held dialog, adapter or session reference or reset a flag on the
 * owner. Others remove LiveData observers and unsubscribe, stamp the time a prompt was closed,
 * finish an activity or call a login helper. Kind and target must match, because each branch casts
 * the target without checking its type.
 */
package unnamed;

import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAddMusicDialog;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveListenersListDialog;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import java.util.List;

public final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    // Selects which owner type the target is and what to reset on dismiss.
    public final int kind;
    /**
     * The owner whose state is reset. Its runtime type must be the one the kind's branch casts to,
     * or onDismiss throws ClassCastException.
     */
    public final Object target;

    public DialogDismissHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((DialogHolder) obj).dialog = null;
                return;
            case 1:
                // Stores the current wall-clock time in milliseconds under this key for the
                // activity, marking when this dialog last closed.
                TokenStorage.putLong((Activity) obj, "last_checked_battery_optimization_ts", System.currentTimeMillis());
                return;
            case 2:
                ((DispatchHolder) obj).secondary = null;
                return;
            case 3:
                CheckAndPaymentActivity checkAndPaymentActivity = (CheckAndPaymentActivity) obj;
                int i = CheckAndPaymentActivity.defaultFlag;
                // Closing the dialog also finishes the payment screen that showed it.
                checkAndPaymentActivity.finish();
                return;
            case 4:
                FirebaseAuthHelper.login((AppCompatActivity) obj);
                return;
            case 5:
                EpisodeDetailDialog episodeDetailDialog = (EpisodeDetailDialog) obj;
                // Both observers come off the shared static LiveData holders before the
                // subscription is dropped. This way the dismissed dialog stops receiving name and
                // playback-state updates, and those holders no longer reference its listeners.
                MediaPlaybackManager.nameLiveData.removeObserver(episodeDetailDialog.firstListener);
                MediaPlaybackManager.playbackStateLiveData.removeObserver(episodeDetailDialog.secondListener);
                TaskUtils.unsubscribeQuietly(episodeDetailDialog.subscription);
                return;
            case 6:
                LiveAddMusicDialog addMusicDialog = (LiveAddMusicDialog) obj;
                // The sheet's timer stops: its running flag is cleared and its subscriptions are
                // released (the sheet's own stopTimer, which logs the stop).
                addMusicDialog.stopTimer();
                return;
            case 7:
                LiveBlockListLoader liveBlockListLoader = (LiveBlockListLoader) obj;
                Logger2 logger = Logger4.logger;
                logger.setTag("LiveBlockListDialog");
                logger.info("live block list dialog clear data");
                // Cancels any in-flight page load before the lists are emptied. Paging then
                // restarts at offset 0 with hasMore true, so a reopened dialog starts from the
                // first page.
                TaskUtils.unsubscribeQuietly(liveBlockListLoader.subscription);
                liveBlockListLoader.adapterItems.clear();
                liveBlockListLoader.pageItems.clear();
                liveBlockListLoader.offset = 0;
                liveBlockListLoader.hasMore = true;
                return;
            case 8:
                LiveDialogHolder liveDialogHolder = (LiveDialogHolder) obj;
                liveDialogHolder.session = null;
                liveDialogHolder.listener = null;
                return;
            case 9:
                ((EffectListController) obj).dialog = null;
                return;
            case 10:
                // The listeners sheet was dismissed: its pending fetch, lists and paging reset.
                ((LiveListenersListDialog) obj).resetState();
                return;
            case 11:
                ((PlayingActivity) obj).chaptersLoaded = false;
                return;
            case 12:
                ((PodcastActivity) obj).dialog = null;
                return;
            case 13:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                int i2 = SettingsActivity.defaultFlag;
                // Ends with importDialog null whether or not one was set.
                if (settingsActivity.importDialog != null) {
                    settingsActivity.importDialog = null;
                    return;
                }
                return;
            case 14:
                ((VPlayerActivityV2) obj).flag = false;
                return;
            // Any kind outside 0 to 14 is treated as a MixedNoisesFragment.
            default:
                // Releases the adapter and footer binding the fragment holds.
                MixedNoisesFragment zenMusicListDialog = (MixedNoisesFragment) obj;
                zenMusicListDialog.adapter = null;
                zenMusicListDialog.footerBinding = null;
                return;
        }
    }
}
