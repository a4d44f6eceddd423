/*
 * Value type that describes a calling package by name, package name, uid, signature and permission
 * set, with equality and hashing over all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class CallerPackageInfo {
    public final String name;
    public final String packageName;
    public final int uid;
    public final String signature;
    public final Set permissions;

    /**
     * Only name is checked for null. The other fields are stored as given, and signature may be
     * null.
     */
    public CallerPackageInfo(String name, String packageName, int uid, String signature, Set permissions) {
        if (name == null) {
            throw new NullPointerException();
        } else {
            this.name = name;
            this.packageName = packageName;
            this.uid = uid;
            this.signature = signature;
            this.permissions = permissions;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CallerPackageInfo) {
            CallerPackageInfo info = (CallerPackageInfo) other;
            // Name and signature go through Intrinsics.areEqual, which accepts null on either
            // side. Package name and permissions are compared with equals, and uid is compared
            // numerically.
            return Intrinsics.areEqual(this.name, info.name) && this.packageName.equals(info.packageName) && this.uid == info.uid && Intrinsics.areEqual(this.signature, info.signature) && this.permissions.equals(info.permissions);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them, so equal objects get equal
        // hashes. A null signature adds 0 instead of its hash.
        int hash = StringFormatter2.combineHash(this.name.hashCode() * 31, 31, this.packageName);
        hash = HashUtils.combine(this.uid, hash, 31);
        String signature = this.signature;
        return ((hash + (signature == null ? 0 : signature.hashCode())) * 31) + this.permissions.hashCode();
    }

    @Override
    public final String toString() {
        return "CallerPackageInfo(name=" + this.name + ", packageName=" + this.packageName + ", uid=" + this.uid + ", signature=" + this.signature + ", permissions=" + this.permissions + ")";
    }
}
