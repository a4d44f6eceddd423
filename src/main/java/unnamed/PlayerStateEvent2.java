/*
 * Delivers one stored SimpleBasePlayer.State to a Player.Listener as a ListenerSet event. The
 * eventId, fixed at construction, picks which static SimpleBasePlayer method receives the state
 * and the listener. ListenerSet calls invoke once per registered listener, so a single instance
 * forwards the same state to the same method for each of them in turn. Since the id never changes,
 * one instance always reaches one method, and a caller needs a separate instance for each id it
 * wants to deliver.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;

public final class PlayerStateEvent2 implements ListenerSet.Event {
    /**
     * Ids 0 to 26 each select their own method; any other value, including a negative one, falls
     * to the default case.
     */
    public final int eventId;
    /**
     * The same state is passed to each listener; this class never changes it.
     */
    public final SimpleBasePlayer.State state;

    public PlayerStateEvent2(SimpleBasePlayer.State state, int eventId) {
        this.eventId = eventId;
        this.state = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.eventId;
        SimpleBasePlayer.State state = this.state;
        // Each element the ListenerSet passes is cast to Player.Listener, so the set must hold
        // only that type or the cast throws ClassCastException.
        Player.Listener listener = (Player.Listener) obj;
        // Each case passes the state and the listener in the same order and returns right away, so
        // exactly one method runs per invoke.
        switch (i) {
            case 0:
                SimpleBasePlayer.I(state, listener);
                return;
            case 1:
                SimpleBasePlayer.n(state, listener);
                return;
            case 2:
                SimpleBasePlayer.c(state, listener);
                return;
            case 3:
                SimpleBasePlayer.W(state, listener);
                return;
            case 4:
                SimpleBasePlayer.e0(state, listener);
                return;
            case 5:
                SimpleBasePlayer.Q(state, listener);
                return;
            case 6:
                SimpleBasePlayer.A(state, listener);
                return;
            case 7:
                SimpleBasePlayer.X(state, listener);
                return;
            case 8:
                SimpleBasePlayer.m(state, listener);
                return;
            case 9:
                SimpleBasePlayer.Y(state, listener);
                return;
            case 10:
                SimpleBasePlayer.U(state, listener);
                return;
            case 11:
                SimpleBasePlayer.f0(state, listener);
                return;
            case 12:
                SimpleBasePlayer.f(state, listener);
                return;
            case 13:
                SimpleBasePlayer.d0(state, listener);
                return;
            case 14:
                SimpleBasePlayer.E(state, listener);
                return;
            case 15:
                SimpleBasePlayer.h0(state, listener);
                return;
            case 16:
                SimpleBasePlayer.G(state, listener);
                return;
            case 17:
                SimpleBasePlayer.i0(state, listener);
                return;
            case 18:
                SimpleBasePlayer.V(state, listener);
                return;
            case 19:
                SimpleBasePlayer.F(state, listener);
                return;
            case 20:
                SimpleBasePlayer.c0(state, listener);
                return;
            case 21:
                SimpleBasePlayer.j0(state, listener);
                return;
            case 22:
                SimpleBasePlayer.R(state, listener);
                return;
            case 23:
                SimpleBasePlayer.j(state, listener);
                return;
            case 24:
                SimpleBasePlayer.p(state, listener);
                return;
            case 25:
                SimpleBasePlayer.v(state, listener);
                return;
            case 26:
                SimpleBasePlayer.O(state, listener);
                return;
            // Reached for id 27 and for any id outside 0 to 26, so an id that is out of range
            // still calls a method rather than doing nothing.
            default:
                SimpleBasePlayer.L(state, listener);
                return;
        }
    }
}
