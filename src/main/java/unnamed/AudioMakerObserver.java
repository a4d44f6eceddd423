/*
 * Reacts to LiveData changes on the audio recording screen, with the eventType fixed at
 * construction choosing what to do. Type 0 rebuilds the waveform from a list of volume bytes and
 * flags the bytes that line up with positions in activity.cutFlagList. Type 1 moves a new
 * recording file onto activity.recordingPath and points the recorder at it. Type 2 shows or hides
 * the loading dialog. Any other type, on true, runs work for the open effect panel dialog off the
 * main thread. Every branch reads or writes state held on the shared AudioMakerActivity.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AudioMakerObserver implements Observer {
    /**
     * Values 0, 1 and 2 have their own case in onChanged; any other value takes the default
     * branch.
     */
    public final int eventType;
    public final AudioMakerActivity activity;

    public AudioMakerObserver(AudioMakerActivity audioMakerActivity, int i) {
        this.eventType = i;
        this.activity = audioMakerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.eventType;
        AudioMakerActivity activity = this.activity;
        switch (i) {
            case 0:
                List list = (List) obj;
                int i2 = AudioMakerActivity.INITIAL_STATUS;
                // Flags are matched in list order: i3 only moves forward, so a flag is checked
                // only after every earlier flag has matched.
                ArrayList arrayList = activity.cutFlagList;
                // A null list leaves the wave view and the progress unchanged.
                if (list != null) {
                    ArrayList<FlaggedByte> arrayList2 = new ArrayList<>();
                    Logger4.debug("new bytes of volumes: %d", Integer.valueOf(list.size()));
                    int i3 = 0;
                    for (int i4 = 0; i4 < list.size(); i4++) {
                        if (i3 < arrayList.size()) {
                            // Byte i4 sits at position i4 * 130.6122...; a flag matches when it
                            // lies within half that step. For example, a flag of 200 misses byte 1
                            // (130.6, off by 69.4) but matches byte 2 (261.2, off by 61.2), so
                            // byte 2 is flagged and matching moves to the next flag.
                            if (Math.abs((i4 * 130.6122448979592d) - ((Long) arrayList.get(i3)).longValue()) <= 65.3061224489796d) {
                                // Matched bytes use the two-argument FlaggedByte form; every other
                                // byte, including all bytes after the last flag, uses the
                                // one-argument form.
                                arrayList2.add(new FlaggedByte(((Byte) list.get(i4)).byteValue(), 0));
                                i3++;
                            } else {
                                arrayList2.add(new FlaggedByte(((Byte) list.get(i4)).byteValue()));
                            }
                        } else {
                            arrayList2.add(new FlaggedByte(((Byte) list.get(i4)).byteValue()));
                        }
                    }
                    activity.binding.waveView.setNewData(arrayList2);
                    activity.binding.waveView.setState(activity.playState.get());
                    // Both the seek progress and the duration text take the byte count, one unit
                    // per byte.
                    activity.seekProgress = list.size();
                    activity.updateDurationText(list.size());
                    return;
                }
                return;
            case 1:
                String str = (String) obj;
                int i5 = AudioMakerActivity.INITIAL_STATUS;
                // A null or empty path means there is no new file, so the current recording is
                // kept.
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                // The old file is deleted first so that renameTo can take its name; afterwards the
                // recording lives at recordingPath.
                File file = new File(activity.recordingPath);
                if (file.exists()) {
                    file.delete();
                }
                File file2 = new File(str);
                if (file2.exists()) {
                    file2.renameTo(file);
                }
                Logger4.debug("delete %s, set %s to new recording.", activity.recordingPath, str);
                VoiceRecorder voiceRecorder = activity.audioRecorder;
                voiceRecorder.getClass();
                try {
                    // outputFile is set before openOutput, so it names the new file even when
                    // opening throws; the IOException is only logged.
                    voiceRecorder.outputFile = file;
                    voiceRecorder.callback.openOutput(file);
                    return;
                } catch (IOException unused) {
                    Logger4.error("setup recording file failed!!");
                    return;
                }
            case 2:
                Boolean bool = (Boolean) obj;
                int i6 = AudioMakerActivity.INITIAL_STATUS;
                if (bool.booleanValue()) {
                    activity.showLoadingDialog(R.string.loading);
                    return;
                } else {
                    activity.dismissLoadingDialog();
                    return;
                }
            default:
                Boolean bool2 = (Boolean) obj;
                int i7 = AudioMakerActivity.INITIAL_STATUS;
                // Only a true value while the effect panel dialog is showing starts work. The
                // chain runs DialogHolderAction 1 on the io scheduler, hands its result to
                // DialogHolderAction 2 on the main thread, and sends errors to
                // MultiCallbackHandler(2). The new subscription replaces dialogHolder.disposable.
                if (bool2.booleanValue()) {
                    DialogHolder dialogHolder = activity.effectPanel;
                    Dialog dialog = dialogHolder.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialogHolder.disposable = new ValueSingle("").map(new ListenerDispatcher2(new DialogHolderAction(dialogHolder, 1), 13)::map).subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new ListenerDispatcher2(new DialogHolderAction(dialogHolder, 2), 14)::call, new MultiCallbackHandler(2));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
