/*
 * Equality and hashing follow the wrapped value's equals and hashCode, while the digest uses its
 * toString bytes. As a result, unequal values with the same string form produce the same digest.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Cache key backed by an arbitrary object, digested through its string form.
 */
public final class ObjectKey implements DigestHashable {
    public final Object value;

    public ObjectKey(Object value) {
        // A null value is rejected here, so the methods below can dereference value without
        // checks.
        AppUtils.checkNotNullWithMessage(value, "Argument must not be null");
        this.value = value;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(value.toString().getBytes(DigestHashable.UTF8));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return "ObjectKey{" + "object=" + value + '}';
    }
}
