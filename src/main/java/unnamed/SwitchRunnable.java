/*
 * A Runnable whose kind selects one UI task. Kinds 1 and 24 are playback-progress tickers that
 * repost every 100 ms while a MediaPlayer is playing. Kind 8 is a repeating click. Kinds 12, 17
 * and 22 make a single call on an activity, holder or observer. target is cast to the type that
 * its kind expects, so a mismatched pair throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.databinding.ObservableField;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.elrinix.app.podcast.ui.publish.AudioSplitActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                AudioMakerActivity audioMakerActivity = (AudioMakerActivity) target;

                ObservableField<String> observableField = audioMakerActivity.elapsedTimeText;
                // Status 3 with a playing player updates the text and schedules another tick.
                // Status 3 with the player stopped does nothing and stops the ticks. Any other
                // status resets the text.
                if(audioMakerActivity.curStatus == 3) {
                    if(audioMakerActivity.mediaPlayer != null && audioMakerActivity.mediaPlayer.isPlaying()) {
                        // Adding 500 ms rounds to the nearest second. For example, 2600 ms gives
                        // 3100 / 1000 = 3.
                        observableField.set(AppUtils2.formatDurationMinSec((audioMakerActivity.mediaPlayer.getCurrentPosition() + 500)/1000));
                        LogUtil.d("mediaPlayer.getCurrentPosition() = "+audioMakerActivity.mediaPlayer.getCurrentPosition());
                        LogUtil.d("mediaPlayer.getDuration()() = "+audioMakerActivity.mediaPlayer.getDuration());
                        // Nothing is posted once the player stops, so the 100 ms updates last only
                        // while playback continues.
                        audioMakerActivity.mainHandler.postDelayed(audioMakerActivity.progressTicker, 100L);
                        audioMakerActivity.binding.waveView.updatePosition(audioMakerActivity.mediaPlayer.getCurrentPosition());
                    }
                } else {
                    observableField.set("00:00");
                }
                break;
            case 8:
                ClickTask clickTask = (ClickTask) target;
                Handler handler = clickTask.handler;
                final View view = clickTask.view;
                if(view != null) {
                    // Dropping callbacks tagged with this view keeps a single repeat queued. The
                    // runnable then reposts itself, tagged with the view, for delay ms later, and
                    // calls the listener each time.
                    handler.removeCallbacksAndMessages(view);
                    handler.postAtTime(this, clickTask.view, SystemClock.uptimeMillis() + clickTask.delay);
                    clickTask.listener.onClick(clickTask.view);
                    return;
                }
                break;
            case 12:
                ((LiveAudioActivity) target).setMessageInputVisible(true);
                break;
            case 17:
                ((ViewModelHolder) ((HolderWrapper) target).holder).invalidate();
                return;
            case 22:
                ((StateObserver) target).notifyChanged();
                break;
            case 24:
                PermissionRequest request = (PermissionRequest) target;
                MediaPlayer mediaPlayer = (MediaPlayer) request.player;
                if(mediaPlayer != null && mediaPlayer.isPlaying()) {
                    Ref.ObjectRef playbackRef = (Ref.ObjectRef) request.listener;
                    if(playbackRef != null) {
                        long position = ((MediaPlayer) request.player).getCurrentPosition();
                        ((AudioSplitActivity) playbackRef.element).binding.splitView.updatePosition((int) position);
                    }
                    // The ticker is created once and cached on the request, so every 100 ms tick
                    // reuses the same kind-24 runnable instead of allocating a new one.
                    SwitchRunnable switchRunnable2 = (SwitchRunnable) request.ticker;
                    if(switchRunnable2 == null) {
                        switchRunnable2 = new SwitchRunnable(request, 24);
                        request.ticker = switchRunnable2;
                    }
                    ((Handler) request.handler).postDelayed(switchRunnable2, 100L);
                }
                break;
            default:
                // The remaining kinds were library timers and transports, handled by the libraries themselves.
                return;
        }
    }
}
