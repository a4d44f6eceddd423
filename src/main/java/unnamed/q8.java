/*
 * Holds the fields that identify a member: receiver, owner class, name, signature, arity and
 * flags. equals and hashCode cover all of them, so two instances built from the same parts compare
 * equal, and toString is delegated to v14.a.
 */
package unnamed;

import java.io.Serializable;

public class q8 implements zs1, Serializable {
    protected final Object receiver;

    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int arity;
    private final int flags;

    public q8(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // isTopLevel is fixed to false here, the only constructor, so getOwner takes the u14.a
        // branch whenever an owner is given.
        this.isTopLevel = false;
        this.arity = arity;
        // Only the bits above the lowest are kept, so flags 5 is stored as 2 and flags 1 as 0.
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public dd2 getOwner() {
        // With no owner class, the result is null.
        if (owner == null) return null;

        if (isTopLevel) {
            return new ai3(owner);
        } else {
            return u14.a(owner);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Subclass instances also pass this check, so equality depends on field values, not on
        // exact class.
        if (!(other instanceof q8)) return false;
        q8 that = (q8) other;
        // The name and signature of this instance are dereferenced directly, so both must be
        // non-null for equals to work.
        return this.isTopLevel == that.isTopLevel &&
                this.arity == that.arity &&
                this.flags == that.flags &&
                w92.b(this.receiver, that.receiver) &&
                w92.b(this.owner, that.owner) &&
                this.name.equals(that.name) &&
                this.signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        // Folds each field in with a multiplier of 31. A null receiver or owner counts as 0, and
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        result = (result + (owner != null ? owner.hashCode() : 0)) * 31;
        return ((HashHelper.mix(HashHelper.mix(result, 31, name), 31, signature)
                + (isTopLevel ? 1231 : 1237)) * 31 + arity) * 31 + flags;
    }

    @Override
    public String toString() {
        return v14.a(this);
    }
}
