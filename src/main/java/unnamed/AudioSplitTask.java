/*
 * Splits an episode draft's MP3 file in two at the waveform cursor and reports the outcome back to
 * the split screen. callForResult scans the original file's frames, turns the cursor's place among
 * the waveform cylinders into a frame index, and exports the frames before and after it to two
 * files named from one timestamp. It then points the existing draft at the first part, saves a new
 * draft for the second, and deletes the original only when result is still 0. call is the Rx
 * callback: mode 1 takes the Boolean result and closes the activity, any other mode logs a
 * Throwable and only hides the loading dialog. Both methods work on the shared AudioSplitPlayer
 * state.
 */
package unnamed;

import android.widget.Toast;
import rx.functions.Action1;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.AudioSplitActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AudioSplitTask implements ActivityResultHandler, Action1 {

    /**
     * Selects what call does: 1 treats its argument as the Boolean split result, any other value
     * as a Throwable.
     */
    public final int mode;
    public final AudioSplitPlayer owner;

    public AudioSplitTask(AudioSplitPlayer audioSplitPlayer, int i) {
        this.mode = i;
        this.owner = audioSplitPlayer;
    }

    @Override
    public final Object callForResult(Object obj) {
        String filePath = (String) obj;
        AudioSplitPlayer audioSplitPlayer = this.owner;
        audioSplitPlayer.getClass();
        // A new scanner is installed on the player for each split, so frame data from an earlier
        // run is not reused.
        Mp3FrameScanner mp3FrameScanner = new Mp3FrameScanner();
        mp3FrameScanner.buffer = null;
        audioSplitPlayer.scanner = mp3FrameScanner;
        EpisodeDraft episodeDraft = audioSplitPlayer.draft;
        File originalFile = new File(episodeDraft.getMediaUrl());
        int result;
        try {
            audioSplitPlayer.scanner.scanFrames(originalFile);
            result = 0;
        } catch (IOException iOException) {
            Logger4.error("error: e = %s", iOException);
            AppUtils2.showToast(audioSplitPlayer.activity, Toast.LENGTH_SHORT, "Format is not supported");
            result = -1;
        }
        int totalFrame = audioSplitPlayer.scanner.frameCount;
        int cursorIndex = audioSplitPlayer.position;
        // Cursor values below 10 or above totalCylinders - 10 record -2 and stop the split.
        // With 500 cylinders, 10 to 490 pass.
        if (cursorIndex < 10 || cursorIndex > audioSplitPlayer.totalCylinders - 10) {
            Logger4.debug("invalid split spot: too short to cut!!");
            result = -2;
            Logger4.debug("split result = %d", result);
            return false;
        }
        // Durations below add 500 before dividing by 1000, so the millisecond times are rounded to
        // whole seconds.
        double timePerCylinder = audioSplitPlayer.timing.waveformView.getTimePerCylinder();
        double cursorPosition = audioSplitPlayer.position;
        // Time in milliseconds at which the audio is split
        double splitTime = cursorPosition * timePerCylinder;
        // The frame index is the cursor's share of the cylinders applied to the frame count:
        // cursor 100 of 500 cylinders with 2000 frames gives 0.2 * 2000 = 400.
        int frameIndex = (int) (cursorPosition * 1.0 / audioSplitPlayer.totalCylinders * totalFrame);
        Logger4.debug("frame index = %d, total frame = %d", frameIndex, totalFrame);
        Logger4.debug("cursor index = %d, total cylinder = %d", audioSplitPlayer.position, audioSplitPlayer.totalCylinders);
        // Both output names share this one timestamp, so the parts differ only by the _1 and _2
        // suffix and sit in the original file's folder.
        long time = new Date().getTime();
        String firstName = new SimpleDateFormat("MMddyyyyHHmmss", Locale.US).format(Long.valueOf(time)) + "_1.mp3";
        String secondName = new SimpleDateFormat("MMddyyyyHHmmss", Locale.US).format(Long.valueOf(time)) + "_2.mp3";
        File file = new File(originalFile.getParentFile(), firstName);
        File file2 = new File(originalFile.getParentFile(), secondName);
        Logger4.debug("path1 = %s", file.getAbsolutePath());
        Logger4.debug("path2 = %s", file2.getAbsolutePath());
        EpisodeDraftDao episodeDraftDao = new EpisodeDraftDao(0);
        try {
            // Holds flag offsets moved out of the first part for the new second draft; it is
            // declared outside the first inner try so it survives a failure there.
            ArrayList<Long> movedFlags = new ArrayList<>();
            try {
                // The exports take a start frame and a count: 0 and frameIndex here, then
                // frameIndex and totalFrame - frameIndex, which together cover every frame. The
                // first duration comes from splitTime, for example 61,700 ms gives (61700 + 500) /
                // 1000 = 62 seconds.
                audioSplitPlayer.scanner.exportFrames(file, 0, frameIndex);
                episodeDraft.setMediaUrl(file.getAbsolutePath());
                episodeDraft.setFileSavePath(file.getAbsolutePath());
                episodeDraft.setDuration("" + (int) ((splitTime + 500.0) / 1000.0));
                episodeDraft.setMediaSize(file.length());
                episodeDraft.setFileLength(file.length());
                episodeDraft.setPlayPosition(System.currentTimeMillis());
                List<Long> list = episodeDraft.getFlagTimestampList();
                if (list != null && !list.isEmpty()) {
                    // Flags after the split point move to the second part, shifted to its start
                    Iterator<Long> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        double timestamp = iterator.next().longValue();
                        // With a split at 60,000 ms, a flag at 75,000 ms is removed here and
                        // stored as 15,000; a flag exactly at 60,000 stays with the first part.
                        if (timestamp > splitTime) {
                            iterator.remove();
                            movedFlags.add(Long.valueOf((long) (timestamp - splitTime)));
                        }
                    }
                }
                // The list is changed in place and set back; a null list is set back as null.
                episodeDraft.setFlagTimestampList(list);
                episodeDraftDao.saveDraft(episodeDraft);
                Logger4.debug("first path saved success: file size = %d", file.length());
            } catch (IOException iOException) {
                Logger4.debug("fos1 error: %s", iOException);
                // A failure here leaves result at -3, but the second export is still attempted.
                result = -3;
            }
            try {
                audioSplitPlayer.scanner.exportFrames(file2, frameIndex, totalFrame - frameIndex);
                EpisodeDraft episodeDraft2 = new EpisodeDraft();
                // The new draft's id is the current time in milliseconds as text.
                episodeDraft2.setId("" + new Date().getTime());
                episodeDraft2.setPodcastId(episodeDraft.getPodcastId());
                episodeDraft2.setPodcastIdTag(episodeDraft.getPodcastIdTag());
                episodeDraft2.setTitle("Split "
                        + new SimpleDateFormat("MM-dd-yy HH:mm:ss", Locale.US).format(Long.valueOf(time)));
                episodeDraft2.setContent("");
                episodeDraft2.setMediaUrl(file2.getAbsolutePath());
                episodeDraft2.setFileSavePath(file2.getAbsolutePath());
                // The second duration counts the cylinders after the cursor: 500 cylinders, cursor
                // 200 and 120 ms per cylinder give (300 * 120 + 500) / 1000 = 36 seconds.
                episodeDraft2.setDuration("" + (int) (((audioSplitPlayer.totalCylinders - audioSplitPlayer.position) * timePerCylinder + 500.0) / 1000.0));
                episodeDraft2.setMediaSize(file2.length());
                episodeDraft2.setFileLength(file2.length());
                // Publish time is stored as whole seconds since the epoch.
                episodeDraft2.setPublishTime("" + new Date().getTime() / 1000L);
                episodeDraft2.setFlagTimestampList(movedFlags);
                episodeDraft2.setPlayPosition(System.currentTimeMillis());
                episodeDraftDao.saveDraft(episodeDraft2);
                Logger4.debug("second path saved success: file size = %d", file2.length());
            } catch (IOException iOException) {
                Logger4.debug("fos2 error: %s", iOException);
                result = -4;
            }
        } catch (Exception exception) {
            Logger4.error("error: %s", exception);
            // Any other exception in either part ends with -5 and skips the rest of the outer try.
            result = -5;
        }
        // Only when scanning and both export-and-save steps succeeded is the original removed; a
        // failed or refused delete is only logged and the method still returns true.
        if (result == 0) {
            try {
                if (originalFile.delete()) {
                    Logger4.debug("original file is deleted success");
                } else {
                    Logger4.error("original file is deleted failed");
                }
            } catch (SecurityException securityException) {
                Logger4.error("delete file failed: %s", securityException);
            }
        }
        Logger4.debug("split result = %d", result);
        return result == 0;
    }

    @Override
    public final void call(Object object) {
        int n = this.mode;
        AudioSplitPlayer audioSplitPlayer = this.owner;
        switch (n) {
            case 1: {
                // Mode 1: the argument is the Boolean split result, and the activity closes
                // whether the split succeeded or not.
                Object[] args = {(Boolean) object};
                audioSplitPlayer.getClass();
                Logger4.debug("result = %b", args);
                AudioSplitActivity activity = audioSplitPlayer.activity;
                activity.dismissLoadingDialog();
                activity.finish();
                return;
            }
            default: {
                // Other modes: the argument is the error; the dialog is hidden but the activity
                // stays open.
                Object[] args = {(Throwable) object};
                audioSplitPlayer.getClass();
                Logger4.error("throwable: %s", args);
                audioSplitPlayer.activity.dismissLoadingDialog();
                return;
            }
        }
    }
}
