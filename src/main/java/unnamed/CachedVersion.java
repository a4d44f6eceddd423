/*
 * Reads a version string once from remoteInfo.zze() at construction and returns it from toString;
 * a RemoteException is logged and leaves the value null, so toString can return null.
 */
package unnamed;

import android.os.RemoteException;

public final class CachedVersion implements DescribedValue {
    public final RemoteInfo remoteInfo;
    public final String versionName;

    public CachedVersion(RemoteInfo remoteInfo) {
        this.remoteInfo = remoteInfo;
        String version;
        try {
            version = remoteInfo.zze();
        } catch (RemoteException e) {
            Logger3.error("", e);
            version = null;
        }
        this.versionName = version;
    }

    @Override
    public final String toString() {
        return this.versionName;
    }
}
