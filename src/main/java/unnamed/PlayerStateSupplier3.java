/*
 * Deferred producer of player state: get() calls one static SimpleBasePlayer helper, chosen by
 * classId, with the held state and a target of the type that case expects. The two-argument
 * constructor fixes case 5 with the player as the target. The three-argument constructor takes any
 * case number, and numbers outside 0 to 6 fall to the TrackSelectionParameters case.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

public final class PlayerStateSupplier3 implements ObjectSupplier {
    // Selects which state update the supplier performs.
    public final int classId;
    public final SimpleBasePlayer.State state;
    public final Object target;

    public PlayerStateSupplier3(SimpleBasePlayer player, SimpleBasePlayer.State state) {
        this.classId = 5;
        this.target = player;
        this.state = state;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // Each cast must match its case; a target of another type throws
                // ClassCastException when get() runs, not when the supplier is built.
                return SimpleBasePlayer.i(this.state, (Size) this.target);
            case 1:
                return SimpleBasePlayer.q(this.state, (MediaMetadata) this.target);
            case 2:
                return SimpleBasePlayer.D(this.state, (SurfaceHolder) this.target);
            case 3:
                return SimpleBasePlayer.b(this.state, (SurfaceView) this.target);
            case 4:
                return SimpleBasePlayer.w(this.state, (AudioAttributes) this.target);
            case 5:
                return SimpleBasePlayer.S((SimpleBasePlayer) this.target, this.state);
            case 6:
                return SimpleBasePlayer.y(this.state, (PlaybackParameters) this.target);
            default:
                return SimpleBasePlayer.M(this.state, (TrackSelectionParameters) this.target);
        }
    }

    public PlayerStateSupplier3(SimpleBasePlayer.State state, Object obj, int i) {
        this.classId = i;
        this.state = state;
        this.target = obj;
    }
}
