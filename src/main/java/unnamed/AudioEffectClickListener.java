/*
 * Handles rename and delete clicks on an audio effect in the recording screen, and both first
 * close the effect picker. Mode 0 opens a dialog whose single-line field starts with the effect
 * name and hands OK to RenameListener. Any other mode launches PodcastTaskContinuation with the
 * view model, effect and activity in the RecordingViewModel's coroutine scope.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

public final class AudioEffectClickListener implements View.OnClickListener {
    public final int mode;
    public final DispatchHolder activityHolder;
    public final AudioEffect effect;

    public AudioEffectClickListener(DispatchHolder activityHolder, AudioEffect effect, int mode) { this.mode = mode; this.activityHolder = activityHolder; this.effect = effect; }

    @Override
    public final void onClick(
            final View view) {
        switch (this.mode) {
            case 0: Logger4.debug("rename clicked");
        // activityHolder.secondary must hold the AudioMakerActivity, or the cast throws
        // ClassCastException.
        final AudioMakerActivity audioMakerActivity = (AudioMakerActivity) activityHolder.secondary;
        audioMakerActivity.effectPicker.dismissDialog();

        final MultiTypeHolder2 holder = MultiTypeHolder2.inflate(audioMakerActivity.getLayoutInflater());
        EditText nameEdit = holder.secondary;
        nameEdit.setSingleLine(true);

        nameEdit.setText(effect.getName());
        // Puts the cursor after the name's last character; a 6-character name gives selection
        // index 6.
        nameEdit.setSelection(effect.getName().length());
        nameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameEdit.setHint(R.string.rename);

        AlertDialog.Builder builder = new AlertDialog.Builder(audioMakerActivity)
                .setTitle(R.string.effect_name)
                .setView(holder.primary)
                .setNegativeButton(R.string.cancel, null);
        // RenameListener is given the holder, whose EditText carries the edited name, along with
        // the effect being renamed.
        builder.setPositiveButton(R.string.ok, new RenameListener(audioMakerActivity, holder, effect));
        builder.show();
        return;
            default: Logger4.debug("delete clicked");
        AudioMakerActivity audioMakerActivity2 = (AudioMakerActivity) activityHolder.secondary;
        audioMakerActivity2.effectPicker.dismissDialog();

        RecordingViewModel viewModel = audioMakerActivity2.viewModel18;

        // The task is tied to the view model's scope rather than to the activity.
        TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PodcastTaskContinuation(viewModel, effect, audioMakerActivity2, null, 5), 3);
        }
    }
}
