/*
 * Supplies one of two objects chosen by the type code given at construction: 0 returns the result
 * of DefaultPlaybackSessionManager.a(), 1 a new DefaultLoadControl, and any other code throws on
 * each call.
 */
package unnamed;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

public final class ComponentSupplier implements ObjectSupplier {
    public final int type;

    public ComponentSupplier(final int type) {
        super();
        this.type = type;
    }

    @Override
    public final Object get() {
        switch(this.type) {
            case 0: {
                return DefaultPlaybackSessionManager.a();
            }
            case 1: {
                return new DefaultLoadControl();
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }
}
