/*
 * Runs one of two static methods on AudioBecomingNoisyManager, a for mode 0 and b for any other
 * mode, against the manager captured at construction.
 */
package unnamed;

import androidx.media3.common.audio.AudioBecomingNoisyManager;

public final class NoisyAudioRunnable implements Runnable {
    public final int mode;
    public final AudioBecomingNoisyManager manager;

    public NoisyAudioRunnable(AudioBecomingNoisyManager audioBecomingNoisyManager, int i) {
        this.mode = i;
        this.manager = audioBecomingNoisyManager;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AudioBecomingNoisyManager audioBecomingNoisyManager = this.manager;
        // Any mode other than 0, not only 1, selects b.
        switch (i) {
            case 0:
                AudioBecomingNoisyManager.a(audioBecomingNoisyManager);
                return;
            default:
                AudioBecomingNoisyManager.b(audioBecomingNoisyManager);
                return;
        }
    }
}
