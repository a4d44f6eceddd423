package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.SnapshotStateKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.SuperFanGiftView;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import kotlin.jvm.functions.Function0;

/**
 * The live room screen's lazy parts, made on first use; kind selects the part: 1 the back
 * callback, 3 the call-in state holder, 4 the watcher of the message input, 5 the sound effects,
 * 8 the mobile data prompt, 10 the heart button's pulse, 11 the mic volumes map of the volume
 * menu, 12 the effect list, 13 the call-in state view, 14 the super fan join animation, 15 the
 * big image preview, 16 the recording guide view, 17 the recording indicator, 20 the super fan
 * join text. The other kinds are not made.
 */
public final class LiveAudioLazyValue implements Function0 {
    public final LiveAudioActivity activity;
    public final int kind;

    public LiveAudioLazyValue(LiveAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private View inflateStub(int id) {
        View view = activity.findViewById(id);
        if (view instanceof ViewStub) {
            return ((ViewStub) view).inflate();
        }
        return view;
    }

    @Override
    public Object invoke() {
        LiveAudioActivity a = activity;
        switch (kind) {
            case 1:
                return new LiveAudioBackCallback(a);
            case 3:
                return new CallInHolder(a.getImageMsgContainer());
            case 4:
                return new InputTextWatcher(a);
            case 5:
                return new AudioEffectManager(a);
            case 8:
                return new TrafficPromptHelper(a);
            case 10:
                return new PulseAnimationController(a.mBinding.loveBubbleLayout.ivLoveBubble);
            case 11:
                return SnapshotStateKt.mutableStateMapOf();
            case 12:
                return new EffectListController(a, a.mVM);
            case 13:
                return inflateStub(R.id.vsCallingInStateContainer);
            case 14:
                return new AnimatorHolder(inflateStub(R.id.vs_super_fan_join_view));
            case 15:
                return (ImageView) inflateStub(R.id.vsBigImage);
            case 16:
                return inflateStub(R.id.vsGroupRecordingTipsState);
            case 17:
                return new RecordingIndicator();
            case 18:
                return (SuperFanGiftView) inflateStub(R.id.vsSuperFanGiftView);
            case 20:
                // The text is in the join animation's view, which is made first.
                a.lazyBackHandler.getValue();
                return (TextView) a.findViewById(R.id.tv_join_msg);
            default:
                return null;
        }
    }
}
