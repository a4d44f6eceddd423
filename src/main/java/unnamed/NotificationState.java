/*
 * Serializable wrapper for an integer state whose toString names states 1 and 2 and falls back to
 * Object's default for any other value, including DEFAULT's 0.
 */
package unnamed;

import java.io.Serializable;

public final class NotificationState implements Serializable{

	public static final NotificationState DEFAULT = new NotificationState(0);

	public final int state;

	public NotificationState(int state) {
		this.state = state;
	}

	@Override
	public String toString() {
		switch (state) {
		case 1:
			return "Notification=>Completed";
		case 2:
			return "Notification=>NULL";
		default:
			return super.toString();
		}
	}


}
