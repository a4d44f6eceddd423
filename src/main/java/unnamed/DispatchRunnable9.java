/*
 * Runnable that carries one target object and one long amount, and on run hands them to the step
 * chosen by kind. Kind 0 passes them to the audio event dispatcher's static f. Kind 1 updates an
 * upload view model's percent progress. Any other kind passes them to PreloadMediaSource.e.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class DispatchRunnable9 implements Runnable {
    public final int kind;
    public final long amount;
    public final Object target;

    public DispatchRunnable9(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.amount = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) this.target, this.amount);
                break;
            case 1:
                SingleTrackUploadViewModel singleTrackUploadViewModel = (SingleTrackUploadViewModel) this.target;
                Object value = singleTrackUploadViewModel.progress.getValue();
                long j = singleTrackUploadViewModel.sentSize;
                long j2 = singleTrackUploadViewModel.totalFileSize;
                long j3 = this.amount;
                StringBuilder sb = new StringBuilder("upload one file progress: ");
                sb.append(value);
                sb.append(", mSentSize = ");
                sb.append(j);
                Intrinsics.r(sb, ", sent = ", j3, ", mTotalFileSize = ");
                sb.append(j2);
                Logger4.d(sb.toString());
                // The percent adds amount to the recorded sentSize using float math: sentSize 500,
                // amount 250 and totalFileSize 1000 give 750*100/1000 = 75. sentSize itself is not
                // advanced here. A totalFileSize of 0 gives infinity or NaN, which the int cast
                // turns into Integer.MAX_VALUE or 0.
                singleTrackUploadViewModel.progress.setValue((int) ((singleTrackUploadViewModel.sentSize + j3) * 100.0f / singleTrackUploadViewModel.totalFileSize));
                return;
            default:
                PreloadMediaSource.e((PreloadMediaSource) this.target, this.amount);
                break;
        }
    }
}
