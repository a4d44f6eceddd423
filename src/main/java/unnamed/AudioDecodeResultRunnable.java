/*
 * Applies the result of decoding an audio file to AudioSplitActivity. It hides the loading
 * indicator and turns the decoded byte samples into FlaggedByte entries. Those entries go into the
 * cutting wave view, and the sample count and rounded duration are recorded on the activity's
 * splitter. A null or empty sample list is logged as a decode failure and leaves the wave view
 * untouched.
 */
package unnamed;

import com.elrinix.app.podcast.ui.customized.CuttingWaveView;
import com.elrinix.app.podcast.ui.publish.AudioSplitActivity;

import java.util.ArrayList;
import java.util.List;

public final class AudioDecodeResultRunnable implements Runnable {
    public final MultiRoleHandler activityHolder;
    public final List samples;
    public final double durationMs;

    public AudioDecodeResultRunnable(MultiRoleHandler multiRoleHandler, List list, double d) {
        this.activityHolder = multiRoleHandler;
        this.samples = list;
        this.durationMs = d;
    }

    @Override
    public final void run() {
        AudioSplitActivity audioSplitActivity = (AudioSplitActivity) this.activityHolder.delegate;
        Boolean bool = Boolean.FALSE;
        int i = AudioSplitActivity.$stable;
        // Loading is hidden before the empty check, so it also clears when decoding failed.
        audioSplitActivity.setLoadingVisible(bool);
        List list = this.samples;
        if (list == null || list.isEmpty()) {
            Logger4.e("decode file failed!");
            return;
        }
        Logger4.d("data.size = %d, ms = %f", Integer.valueOf(list.size()), Double.valueOf(this.durationMs));
        ArrayList arrayList = new ArrayList();
        if (audioSplitActivity.draft.getFlagTimestampList() != null && !audioSplitActivity.draft.getFlagTimestampList().isEmpty()) {
            arrayList.addAll(audioSplitActivity.draft.getFlagTimestampList());
        }
        Logger4.d("flags ts = $flagsTs");
        ArrayList arrayList2 = new ArrayList();
        for (int i2 = 0; i2 < list.size(); i2++) {
            arrayList2.add(new FlaggedByte(((Byte) list.get(i2)).byteValue()));
        }
        // Each sample bar covers an equal share of the duration; 60000 ms over 3000 samples gives
        // 20 ms per bar.
        audioSplitActivity.binding.waveView.setTimePerCylinder(this.durationMs / list.size());
        CuttingWaveView cuttingWaveView = audioSplitActivity.binding.waveView;
        cuttingWaveView.getClass();
        Logger4.d("insert data");
        ArrayList arrayList3 = cuttingWaveView.waveData;
        // New bars go in before the last windowSize/2 entries: with size 150 and windowSize 100
        // they are inserted at index 100, and count grows by the number added.
        arrayList3.addAll(arrayList3.size() - (cuttingWaveView.windowSize / 2), arrayList2);
        cuttingWaveView.count += arrayList2.size();
        cuttingWaveView.refresh();
        audioSplitActivity.binding.waveView.setState(1);
        audioSplitActivity.splitter.sampleCount = list.size();
        // Rounds to the nearest second before formatting: 61499 ms becomes 61999/1000 = 61, while
        // 61500 ms becomes 62000/1000 = 62.
        audioSplitActivity.splitter.duration.set(AppUtils2.formatDurationMinSec((long) (this.durationMs + 500.0d) / 1000));
    }
}
