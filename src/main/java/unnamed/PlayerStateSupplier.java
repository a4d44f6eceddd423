/*
 * Defers one of four SimpleBasePlayer state computations until get is called, capturing the state
 * and the play-when-ready flag at construction. The selector picks the computation, and any value
 * other than 0, 1 or 2 uses the last one.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier implements ObjectSupplier {
    public final int selector;
    public final SimpleBasePlayer.State state;
    public final boolean playWhenReady;

    public PlayerStateSupplier(SimpleBasePlayer.State state, boolean playWhenReady, int selector) {
        this.selector = selector;
        this.state = state;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return SimpleBasePlayer.b0(this.state, this.playWhenReady);
            case 1:
                return SimpleBasePlayer.a0(this.state, this.playWhenReady);
            case 2:
                return SimpleBasePlayer.n0(this.state, this.playWhenReady);
            default:
                return SimpleBasePlayer.m0(this.state, this.playWhenReady);
        }
    }
}
