/*
 * Value key that wraps a single long and is compared and hashed by that long alone.
 */
package unnamed;

import java.util.Arrays;

public final class LongKey {
    public final long sensor;

    public LongKey(long sensor) {
        this.sensor = sensor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LongKey) {
            LongKey longKey = (LongKey) obj;
            // The Objects.equals(null, null) term is always true, so equality depends only on
            // sensor.
            return this.sensor == longKey.sensor && java.util.Objects.equals(null, null);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The other array entries are the same for every instance, so the hash changes only with
        // sensor, which keeps it consistent with equals.
        return Arrays.hashCode(new Object[]{this.sensor, 0, Boolean.FALSE, null});
    }
}
