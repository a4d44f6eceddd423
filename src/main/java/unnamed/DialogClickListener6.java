/*
 * Handles a dialog button press by reading only the case number fixed when the listener was built;
 * the button index passed in plays no part. Depending on that number, a press dismisses the
 * dialog, logs a negative-button message, does nothing, or resumes media playback through the
 * shared controller held in MediaPlaybackManager. One class serves many dialogs, so the number
 * passed to the constructor is what links each dialog to its behaviour.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.media.session.MediaControllerCompat;

import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

public final class DialogClickListener6 implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick; 0 to 25 have their own cases, and any other value, negative
     * ones included, reaches the playback branch.
     */
    public final int type;

    public DialogClickListener6(int i) {
        this.type = i;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int i) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        switch (i2) {
            case 0:
                int i3 = AudioMakerActivity.INITIAL_STATUS;
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            // Types 3, 4, 10 and 19 neither dismiss nor log, so the dialog stays as the platform
            // leaves it after the press.
            case 3:
                int i4 = CheckAndPaymentActivity.defaultFlag;
                return;
            case 4:
                return;
            // Logging types such as 5, 8, 9, 15 and 16 do not call dismiss.
            case 5:
                Logger4.d("negative button is clicked");
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            case 8:
                Logger4.d("negative button is clicked");
                return;
            case 9:
                Logger4.d("negative button is clicked");
                return;
            case 10:
                int i8 = MyLiveListActivity.INITIAL_INDEX;
                return;
            case 11:
                int i9 = NewEpisodeActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                return;
            case 12:
                int i10 = NewEpisodeActivity.DEFAULT_MODE;
                dialogInterface.dismiss();
                return;
            case 13:
                int i11 = PlayHistoryActivity.DEFAULT_POSITION;
                dialogInterface.dismiss();
                return;
            case 14:
                int i12 = PlayHistoryOnFirebaseActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 15:
            case 16:
                int i13 = PodcastActivity.REQUEST_CODE;
                Logger4.d("negative button is clicked");
                return;
            case 17:
                int i14 = PodcastCommentActivity.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            case 18:
                dialogInterface.dismiss();
                return;
            case 19:
                return;
            case 20:
                int i16 = SelectBgMusicActivity.defaultCode;
                dialogInterface.dismiss();
                return;
            case 21:
                dialogInterface.dismiss();
                return;
            case 22:
                dialogInterface.dismiss();
                return;
            case 23:
                dialogInterface.dismiss();
                return;
            case 24:
                // Only these two branches guard against a null dialog; the other dismiss branches
                // would throw if given one.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            case 25:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            default:
                // For example, a listener built with 26 lands here and resumes playback after the
                // user confirms streaming over cellular data.
                int i19 = VPlayerActivityV2.DEFAULT_VALUE;
                Logger4.d("v player activity v2 confirm cellular streaming: Yes");
                // The live data may hold no controller yet, and then the press only logs.
                MediaControllerCompat value = (MediaControllerCompat) MediaPlaybackManager.controllerLiveData.getValue();
                if (value != null) {
                    // The transport controls are checked too, so playback is requested only when
                    // both the controller and its controls exist.
                    MediaControllerCompat.TransportControls transportControls = value.getTransportControls();
                    if (transportControls != null) {
                        transportControls.play();
                    }
                    return;
                }
                return;
        }
    }
}
