/*
 * Prepares a draft's audio for splitting and reacts to the outcome on the split screen.
 * callForResult checks whether the draft's media file is a standard MP3. If it is not, it writes a
 * new file beside it, repoints and saves the draft, and deletes the old file, returning the draft,
 * or null on any error. call then acts by mode: mode 1 takes an EpisodeDraft, where null means
 * failure, and either starts the splitter on a new thread or closes the screen, while other modes
 * log an error and hide the loading state.
 */
package unnamed;

import android.widget.Toast;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.AudioSplitActivity;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

public final class AudioSplitCallback implements ActivityResultHandler, Action1 {
    public final int mode;
    public final AudioSplitActivity activity;

    public AudioSplitCallback(AudioSplitActivity audioSplitActivity, int i) {
        this.mode = i;
        this.activity = audioSplitActivity;
    }

    @Override
    public Object callForResult(Object value) {
        AudioSplitActivity audioSplitActivity = this.activity;
        int i = AudioSplitActivity.DEFAULT_MODE;
        try {
            File file = new File(audioSplitActivity.draft.getMediaUrl());
            if (AppHelpers.isStandardMp3(AppHelpers.readAudioInfo(file))) {
                AppLog.debug("audio file could be split");
            } else {
                AppLog.debug("audio file could not be split, need to transcode");
                // The new file sits in the same folder as the source and is named by the current
                // time in milliseconds followed by .mp3.
                File file2 = new File(file.getParent(), System.currentTimeMillis() + ".mp3");
                String absolutePath = file2.getAbsolutePath();
                AppLog.debug("dest path = %s", absolutePath);
                File file3 = new File(absolutePath);
                // Any file already at that path is deleted and an empty one is created, so the
                // transcoder writes to a fresh file.
                if (file3.exists()) {
                    file3.delete();
                }
                file3.createNewFile();
                // Transcoding runs only when the comments count is -2 or -1; in both cases the
                // count is then reset to 0 and the draft is repointed to the new path.
                if (audioSplitActivity.draft.getCommentsCount() == -2 || audioSplitActivity.draft.getCommentsCount() == -1) {
                    new DataTypeHolder(new DataTypeHolder(14)).transcodeToMp3(audioSplitActivity.draft.getMediaUrl(), absolutePath);
                }
                String mediaUrl = audioSplitActivity.draft.getMediaUrl();
                audioSplitActivity.draft.setCommentsCount(0);
                audioSplitActivity.draft.setMediaUrl(absolutePath);
                audioSplitActivity.draft.setFileSavePath(absolutePath);
                audioSplitActivity.draftRepository.saveDraft(audioSplitActivity.draft);
                // The old file is deleted only after the draft has been saved with the new path.
                FileUtils.deleteFile(mediaUrl);
            }
            return audioSplitActivity.draft;
        } catch (IOException e) {
            AppLog.error("io error: %s", e);
            // A null result is what call in mode 1 treats as failure.
            return null;
        } catch (Exception e2) {
            AppLog.error("error: %s", e2);
            return null;
        }
    }

    @Override
    public void call(Object value) {
        int i = this.mode;
        AudioSplitActivity audioSplitActivity = this.activity;
        switch (i) {
            case 1: {
                EpisodeDraft draft = (EpisodeDraft) value;
                int defaultMode = AudioSplitActivity.DEFAULT_MODE;
                AppLog.debug("decoding complete: %s", draft);
                if (draft != null) {
                    AudioDecoder mediaSplitter = new AudioDecoder(audioSplitActivity.draft.getMediaUrl());
                    SplitResultHandler resultHandler = new SplitResultHandler(audioSplitActivity, 8);
                    // The thread is stored on the decoder before it starts, and the decoder
                    // reports its result through the split handler.
                    Thread thread = new Thread(() -> mediaSplitter.start(resultHandler));
                    mediaSplitter.thread = thread;
                    thread.start();
                    return;
                }
                AppLog.debug("transcoding failed!");
                AppUtils2.showToast(audioSplitActivity, Toast.LENGTH_SHORT, "Can not split.");
                // On failure a short toast is shown, then the loading state is hidden and the
                // activity is finished.
                audioSplitActivity.setLoadingVisible(Boolean.FALSE);
                audioSplitActivity.finish();
                return;
            }
            default: {
                int defaultMode = AudioSplitActivity.DEFAULT_MODE;
                AppLog.error("decoding error: %s", value);
                // Unlike mode 1, this only hides the loading state and leaves the activity open.
                audioSplitActivity.setLoadingVisible(Boolean.FALSE);
                return;
            }
        }
    }
}
