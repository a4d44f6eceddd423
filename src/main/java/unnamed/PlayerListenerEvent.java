/*
 * Wraps one of four static RemoteCastPlayer methods as a ListenerSet event. invoke passes the
 * stored player and each listener it is given to the method that eventType selects.
 */
package unnamed;

import androidx.media3.cast.RemoteCastPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/** Custom {@link ListenerSet.Event} that invokes a specific {@link RemoteCastPlayer} method. */
public final class PlayerListenerEvent implements ListenerSet.Event {

    public final int eventType;
    public final RemoteCastPlayer player;
    public PlayerListenerEvent(RemoteCastPlayer player , int eventType) {
        this.eventType = eventType;
        this.player = player;
    }

    @Override
    public final void invoke(Object listener) {
        // Values 0, 1 and 2 select h, f and p; 3 and any other value fall through to j. The
        // listener is cast to Player.Listener without a check.
        switch (eventType) {
            case 0:
                RemoteCastPlayer.h(player, ((Player.Listener) listener));
                break;
            case 1:
                RemoteCastPlayer.f(player, ((Player.Listener) listener));
                break;
            case 2:
                RemoteCastPlayer.p(player, ((Player.Listener) listener));
                break;
            case 3:
            default:
                RemoteCastPlayer.j(player, ((Player.Listener) listener));
                break;
        }
    }

}
