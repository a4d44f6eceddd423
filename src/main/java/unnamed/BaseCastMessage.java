/*
 * Abstract base that combines zzb with CastRemoteInterface; its constructor passes null to zzb,
 * and DEFAULT_FLAGS is zero.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzb;

public abstract class BaseCastMessage extends zzb implements CastRemoteInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseCastMessage() {
        super(null);
    }
}
