/*
 * Wraps an Android Bundle as a ConfigKey whose equality and hash follow the wrapped bundle; EMPTY
 * shares one empty bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Objects;

public final class BundleValue implements ConfigKey {
    public final Bundle bundle;

    public static final BundleValue EMPTY = new BundleValue(new Bundle());

    public BundleValue(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BundleValue)) {
            return false;
        }
        BundleValue bundleValue = (BundleValue) o;
        return Objects.equals(this.bundle, bundleValue.bundle);
    }

    @Override
    public int hashCode() {
        // A one-element array hashes to 31 plus the bundle's hash, or 31 when the bundle is null.
        return Arrays.hashCode(new Object[]{this.bundle});
    }
}
