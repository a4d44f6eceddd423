/*
 * Builds a bottom sheet for one stored audio effect with two options, rename and delete. Both
 * options first close the sheet. Rename then opens an AlertDialog around a MultiTypeHolder2 input,
 * while delete acts at once. Both write through DatabaseManager's DbUtils and set
 * effectsRefreshData to TRUE, so the room reloads its effect list. A DbException is logged, and
 * the refresh is still signalled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.lidroid.xutils.exception.DbException;

/**
 * The live room's menu sheet for one of my uploaded sound effects (kind 6): rename it or delete
 * it; either closes the sheet (activity.audioEffectDialog) and reloads the room's effect list.
 */
public final class PendingAction implements BottomSheetContent {
    public final int kind;
    public final LiveAudioActivity activity;
    public final AudioEffect effect;

    public PendingAction(int kind, LiveAudioActivity activity, AudioEffect effect) {
        this.kind = kind;
        this.activity = activity;
        this.effect = effect;
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public View getView() {
        // A new binding is inflated on each call, so every getView gives fresh views with their
        // own listeners.
        EffectMenuBinding binding = EffectMenuBinding.inflate(activity.getLayoutInflater());
        binding.firstOption.setOnClickListener(v -> rename());
        binding.secondOption.setOnClickListener(v -> delete());
        return binding.root;
    }

    private void closeSheet() {
        // The sheet may not exist, so a null audioEffectDialog is skipped.
        if (activity.audioEffectDialog != null) {
            activity.audioEffectDialog.dismissDialog();
        }
    }

    private void rename() {
        Logger4.debug("live effect rename clicked");
        closeSheet();
        MultiTypeHolder2 holder = MultiTypeHolder2.inflate(activity.getLayoutInflater());
        EditText nameEdit = holder.secondary;
        nameEdit.setSingleLine(true);
        nameEdit.setText(effect.getName());
        // effect.getName() must not be null here, because both setText and length() read it. The
        // cursor goes to the end of the current name: a 5-character name puts it at 5.
        nameEdit.setSelection(effect.getName().length());
        nameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameEdit.setHint(R.string.rename);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.effect_name)
                .setView(holder.primary)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The input is trimmed first. A blank or whitespace-only entry returns without
                    // saving, for example "   " trims to "". The dialog still closes, because the
                    // positive button dismisses it.
                    String name = nameEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    effect.setName(name);
                    try {
                        // Only the name column of the effect's row is written.
                        DatabaseManager.getDbUtils().update(effect, "name");
                    } catch (DbException e) {
                        Logger4.error("rename live effect: %s", e);
                    }
                    // The refresh is signalled even after a failed write, so the list shows
                    // whatever the store holds.
                    activity.mVM.effectsRefreshData.setValue(Boolean.TRUE);
                })
                .show();
    }

    private void delete() {
        Logger4.debug("live effect delete clicked");
        closeSheet();
        try {
            // The row is found through the effect object; the object itself stays in memory until
            // the reload replaces the list.
            DatabaseManager.getDbUtils().delete(effect);
        } catch (DbException e) {
            Logger4.error("delete live effect: %s", e);
        }
        activity.mVM.effectsRefreshData.setValue(Boolean.TRUE);
    }
}
