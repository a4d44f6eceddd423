package unnamed;

import android.os.Bundle;

/** A session event from the player service: its name and the extras it came with. */
public final class SessionEvent2 {
    public final String name;
    public final Bundle extras;

    public SessionEvent2(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "SessionEvent(name=" + name + ", extras=" + extras + ")";
    }
}
