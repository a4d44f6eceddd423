package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import kotlin.jvm.functions.Function2;

/**
 * The record screen's rename of an effect (OK of the rename dialog): the typed name is stored on the
 * effect (audio_effect.name) and the screen's effect list marked changed. An empty name changes
 * nothing.
 */
public final class RenameListener implements DialogInterface.OnClickListener {
    public final AudioMakerActivity activity;
    public final MultiTypeHolder2 holder;
    public final AudioEffect effect;

    public RenameListener(AudioMakerActivity activity, MultiTypeHolder2 holder, AudioEffect effect) {
        this.activity = activity;
        this.holder = holder;
        this.effect = effect;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = holder.secondary.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // The name is stored on IO; then the effect list is marked changed (CoroutineTask2 kind 2).
        TaskUtils.launchCoroutineDefault(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                (Function2) new CoroutineTask2(effect, name, activity.viewModel18, activity), 3);
    }
}
