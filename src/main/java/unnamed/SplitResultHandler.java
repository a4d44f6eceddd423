package unnamed;

import com.elrinix.app.podcast.ui.publish.AudioSplitActivity;

import java.util.ArrayList;

/**
 * Decodes the split screen's draft into its waveform: one level per 5760 samples (as
 * AudioDecodeCallback 0 counts them); when decoding ends the levels go to the wave view on the main
 * thread (its bar time, the cursor's state, the length text) and the loading view hides.
 */
public final class SplitResultHandler extends PublishHelper {
    public final AudioSplitActivity activity;
    public final int kind;
    public final WaveformAccumulator accumulator = new WaveformAccumulator();
    private final AudioDecodeCallback levels;

    public SplitResultHandler(AudioSplitActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.levels = new AudioDecodeCallback(accumulator, 0);
    }

    @Override
    public void onFrame(int size, byte[] bytes) {
        levels.onFrame(size, bytes);
    }

    @Override
    public void onComplete() {
        ArrayList<FlaggedByte> bars = new ArrayList<>();
        for (Byte level : accumulator.samples) {
            bars.add(new FlaggedByte(level));
        }
        Logger4.debug("split wave decoded: %d bars", bars.size());
        // One bar per 5760 samples at 44.1 kHz, as the recorder draws them; the cursor moves once the bars are in (state 1).
        double millisPerBar = 130.6122448979592;
        activity.handler.post(() -> {
            activity.binding.splitView.setTimePerCylinder(millisPerBar);
            activity.binding.splitView.setNewData(bars);
            activity.binding.splitView.setState(1);
            activity.splitter.totalCylinders = bars.size();
            activity.splitter.durationText.set(AppUtils2.formatDurationMinSec((long) (bars.size() * millisPerBar + 500) / 1000));
            activity.setLoadingVisible(Boolean.FALSE);
        });
    }
}
