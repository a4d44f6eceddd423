/*
 * Exposes one of five Player readings as a SimpleBasePlayer position supplier, chosen by type. 0
 * gives the current position, 1 the buffered position, 2 the content position and 3 the content
 * buffered position. Any other value gives the total buffered duration.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

public final class PlayerPositionSupplier implements SimpleBasePlayer.PositionSupplier {
	public final int type;
	public final Player player;

	public PlayerPositionSupplier(Player player, int type) {
		this.type = type;
		this.player = player;
	}

	@Override
	public final long get() {
		Player player = this.player;
		switch (this.type) {
			case 0:
				return player.getCurrentPosition();
			case 1:
				return player.getBufferedPosition();
			case 2:
				return player.getContentPosition();
			case 3:
				return player.getContentBufferedPosition();
			default:
				return player.getTotalBufferedDuration();
		}
	}
}
