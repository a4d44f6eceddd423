/*
 * Builds a cache-key component from the app's version code and the night-mode bits of the current
 * UI mode, so a key changes when the app version or the night-mode setting changes. The version
 * key for each package name is kept in the shared VersionCache.PACKAGE_KEYS map and built at most
 * once per stored entry. The equals, hashCode and updateDigest methods all combine both fields.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AppVersionSignature implements DigestHashable {
    public final int nightMode;
    public final DigestHashable versionKey;

    public AppVersionSignature(int nightMode, DigestHashable versionKey) {
        this.nightMode = nightMode;
        this.versionKey = versionKey;
    }

    /**
     * Reads or fills the shared cache and then reads the current configuration, so two calls made
     * under different themes return signatures that differ only in nightMode.
     */
    public static AppVersionSignature obtain(Context context) {
        String packageName = context.getPackageName();
        ConcurrentHashMap cache = VersionCache.PACKAGE_KEYS;
        DigestHashable key = (DigestHashable)cache.get(packageName);
        if(key == null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            }
            catch(PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            }
            // Without package info a random key is used, so nothing cached under it is reused.
            String version = packageInfo == null ? UUID.randomUUID().toString() : String.valueOf(packageInfo.versionCode);
            ObjectKey newKey = new ObjectKey(version);
            // putIfAbsent settles a race between threads: if another thread stored a key first,
            // that key is kept and returned, so every caller for a package ends up sharing a
            // single stored key.
            DigestHashable existing = (DigestHashable)cache.putIfAbsent(packageName, newKey);
            key = existing == null ? newKey : existing;
        }
        // Night-mode bits of the current UI mode.
        int uiMode = context.getResources().getConfiguration().uiMode & 0x30;
        return new AppVersionSignature(uiMode, key);
    }

    @Override
    public final boolean equals(Object o) {
        if(o instanceof AppVersionSignature) {
            AppVersionSignature other = (AppVersionSignature)o;
            // Two signatures match only when both the night-mode bits and the version key are
            // equal.
            return this.nightMode == other.nightMode && this.versionKey.equals(other.versionKey);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return AppUtils2.hashCombineObject(this.nightMode, this.versionKey);
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.versionKey.updateDigest(messageDigest);
        // The night mode is written after the version key as four big-endian bytes, so a value of
        // 32 adds the bytes 0, 0, 0, 32 to the digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.nightMode).array());
    }
}
