/*
 * Binder interface for reading flag values by name. Each typed getter takes a name, a value of the
 * same type and a version number, and init supplies a SessionBinder.
 */
package unnamed;

import android.os.IInterface;

public interface FlagProvider extends IInterface {
    boolean getBooleanFlagValue(String name, boolean zero, int version);

    int getIntFlagValue(String name, int zero, int version);

    long getLongFlagValue(String name, long zero, int version);

    String getStringFlagValue(String name, String zero, int version);

    void init(SessionBinder binder);
}
