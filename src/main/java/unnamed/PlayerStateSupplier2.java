/*
 * Defers a lookup on a SimpleBasePlayer.State at a fixed index until get is called; mode selects
 * one of three static SimpleBasePlayer helpers, and any value other than 0 or 1 takes the default
 * branch.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier2 implements ObjectSupplier {
    public final int mode;
    public final SimpleBasePlayer.State state;
    public final int index;

    public PlayerStateSupplier2(SimpleBasePlayer.State state, int index, int mode) { this.mode = mode; this.state = state; this.index = index; }

    @Override
    public final Object get(
    ) {
        switch (this.mode) {
            case 0: return SimpleBasePlayer.P(state, index);
            case 1: return SimpleBasePlayer.J(state, index);
            default: return SimpleBasePlayer.z(state, index);
        }
    }
}
