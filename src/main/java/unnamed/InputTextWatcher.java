package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/**
 * Watches the message input while it addresses a user ("@nickname"): once the nickname is no
 * longer in the text, the message is no longer addressed to that user.
 */
public final class InputTextWatcher implements TextWatcher {
    public final LiveAudioActivity activity;

    public InputTextWatcher(LiveAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AtTargetUser target = activity.mVM.atTargetUserData.getValue();
        String nickname = target != null ? target.getNickname() : null;
        if (nickname != null && (s == null || !s.toString().contains(nickname))) {
            activity.mVM.atTargetUserData.setValue(null);
        }
    }
}
