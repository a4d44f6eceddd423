/*
 * Defers a call on a captured SimpleBasePlayer.State: get() passes the state to one of ten static
 * SimpleBasePlayer methods chosen by kind, kinds 0 to 8 each naming one and any other kind going
 * to h.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier4 implements ObjectSupplier {
    public final int kind;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier4(SimpleBasePlayer.State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        SimpleBasePlayer.State state = this.state;
        // The same state object is used on every get(); kinds such as 9, 42 or -1 all reach the
        // default.
        switch (i) {
            case 0:
                return SimpleBasePlayer.r(state);
            case 1:
                return SimpleBasePlayer.e(state);
            case 2:
                return SimpleBasePlayer.l0(state);
            case 3:
                return SimpleBasePlayer.k0(state);
            case 4:
                return SimpleBasePlayer.T(state);
            case 5:
                return SimpleBasePlayer.o0(state);
            case 6:
                return SimpleBasePlayer.k(state);
            case 7:
                return SimpleBasePlayer.B(state);
            case 8:
                return SimpleBasePlayer.t(state);
            default:
                return SimpleBasePlayer.h(state);
        }
    }
}
