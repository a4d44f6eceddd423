/*
 * Holds actions for an AudioMakerActivity, one object per action, sharing that activity's fields.
 * The index given at construction picks what call does: index 3 applies a pitch, index 1 handles a
 * save result, and any other index logs an error. openAudioChooser and importAudioFile are
 * separate entry points. The first starts the background audio chooser with the current effect
 * paths preselected. The second turns a picked Uri into a saved draft and reports the outcome as a
 * Boolean.
 */
package unnamed;

import rx.functions.Action1;
import android.content.Intent;
import android.net.Uri;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public final class AudioMakerCallback implements Action1 {
    public final int index;
    public final AudioMakerActivity activity;

    public AudioMakerCallback(AudioMakerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public void openAudioChooser() {
        AudioMakerActivity activity = this.activity;
        Intent intent = new Intent(activity, ChooseMp3AsBgMusicActivity.class);
        // An empty mp3_path and a max_size of 1048576 go to the chooser as extras, and its answer
        // comes back to the activity under request code 400.
        intent.putExtra("mp3_path", "");
        intent.putExtra("max_size", 1048576L);
        intent.putExtra("title", "Select audio");
        intent.putExtra("search_hint", "Select audio effects");

        final ArrayList<String> list = new ArrayList<>();

        // Reads the effects already placed on the activity's effect panel, so the chooser can show
        // them as chosen.
        final DialogHolder dialogHolder = activity.effectPanel;
        final ArrayList effects = dialogHolder.effects;
        int size = effects.size();
        for (int i = 0; i < size; i++) {
            AudioEffect audio = (AudioEffect) effects.get(i);

            // Only effects of type 1 are passed on as already selected.
            if (audio.getType() == 1) {
                list.add(audio.getFromPath());
            }
        }

        intent.putExtra("selected_list", list);
        activity.startActivityForResult(intent, 400);
    }

    @Override
    public void call(Object o) {
        int index = this.index;
        AudioMakerActivity activity = this.activity;
        switch (index) {
            case 3: {
                // The pitch sheet hands over the chosen pitch, -12..12; 0 restores the default
                // label and icon.
                int pitch = (Integer) o;
                Logger4.debug("pitch = %d", pitch);
                VoiceRecorder recorder = activity.audioRecorder;
                recorder.state = pitch;
                recorder.pitchEffect.adjustPitch(pitch);
                // Label example: pitch 5 shows "+5", and pitch -3 shows "-3" because a negative
                // number already prints its own sign; 0 falls back to recordToneLabel.
                activity.recordToneText.set(pitch == 0 ? activity.recordToneLabel : (pitch > 0 ? "+" : "") + pitch);
                activity.recordToneIcon.set(pitch == 0 ? R.mipmap.record_tone : R.mipmap.record_tone_checked);
                return;
            }
            case 1: {
                Boolean saved = (Boolean) o;
                // The loading dialog closes whether or not the save worked, and only a true result
                // opens the drafts list.
                activity.dismissLoadingDialog();
                if (saved) {
                    activity.startActivity(new Intent(activity, MyDraftsActivity.class));
                    activity.setStatusBarLight();
                }
                return;
            }
            default: {
                // Any index other than 1 or 3 treats the argument as a Throwable, so another type
                // throws ClassCastException here.
                Object[] args = new Object[]{(Throwable) o};
                activity.dismissLoadingDialog();
                Logger4.e("error: %s", args);
                return;
            }
        }
    }

    /**
     * Returns TRUE once a draft built from the Uri is saved. It returns FALSE for a null Uri, a
     * null draft or a missing file, and null when any other exception is thrown.
     */
    public Object importAudioFile(Object o) {
        AudioMakerActivity activity = this.activity;
        Object[] args = new Object[1];
        Uri uri = (Uri) o;
        args[0] = uri;
        Logger4.d("choose audio file = %s", args);
        if (uri != null) {
            try {
                EpisodeDraft draft = MediaUtils.importAudioFile(activity, uri, activity.podcastId, activity.idTag);
                if (draft != null) {
                    activity.episodeDraftDao.saveDraft(draft);
                    return Boolean.TRUE;
                }
            } catch (FileNotFoundException e) {
                // A missing file is only logged and falls through to the FALSE return, while other
                // exceptions return null.
                Logger4.e("error: %s", e);
            } catch (Exception e) {
                Logger4.e("error: %s", e);
                return null;
            }
        }
        return Boolean.FALSE;
    }
}
