package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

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
        String name = ((EditText) holder.secondary).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        effect.setName(name);
        try {
            DatabaseManager.getDbUtils().update(effect, "name");
        } catch (DbException e) {
            Logger4.error("rename effect: %s", e);
        }
        activity.viewModel18.localPath.setValue(Boolean.TRUE);
    }
}
