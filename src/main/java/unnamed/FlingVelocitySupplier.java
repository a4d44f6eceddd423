/*
 * Reads fling velocity limits from a ViewConfiguration, with the constructor's kind choosing the
 * limit. Kind 0 yields the scaled maximum and any other value yields the scaled minimum, each
 * boxed as an Integer.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.core.util.Supplier;

public final class FlingVelocitySupplier implements Supplier {
    public final int kind;
    public final ViewConfiguration configuration;

    public FlingVelocitySupplier(ViewConfiguration viewConfiguration, int i) {
        this.kind = i;
        this.configuration = viewConfiguration;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ViewConfiguration viewConfiguration = this.configuration;
        switch (i) {
            case 0:
                return Integer.valueOf(viewConfiguration.getScaledMaximumFlingVelocity());
            default:
                return Integer.valueOf(viewConfiguration.getScaledMinimumFlingVelocity());
        }
    }
}
