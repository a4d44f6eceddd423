/*
 * Pairs two byte arrays as a value of type cc1. Equality and hashing are based on the arrays'
 * contents rather than their identity.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends cc1 {
    public final /* synthetic */ byte[] clearBlob;
    public final /* synthetic */ byte[] encryptedBlob;

    public ExperimentIds(byte[] array, byte[] array2) {
        this.clearBlob = array;
        this.encryptedBlob = array2;
    }

    /**
     * Compares both arrays element by element with Arrays.equals. Separate arrays with equal bytes
     * therefore match, and a null array matches only a null array.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof cc1) {
            final cc1 other = (cc1)o;
            final boolean sameType = other instanceof ExperimentIds;
            final ExperimentIds ids = (ExperimentIds)other;
            final byte[] array = sameType ? ids.clearBlob : ids.clearBlob;
            if (Arrays.equals(this.clearBlob, array)) {
                final ExperimentIds ids2 = (ExperimentIds)other;
                final byte[] array2 = sameType ? ids2.encryptedBlob : ids2.encryptedBlob;
                if (Arrays.equals(this.encryptedBlob, array2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the two content hashes by XOR with 1000003, written as 0xF4243, then multiplies by
        // 1000003 and XORs with the second hash. Integer overflow wraps silently. Because both
        // parts come from Arrays.hashCode, the result agrees with equals.
        return ((Arrays.hashCode(this.clearBlob) ^ 0xF4243) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    public final String toString() {
        final byte[] clearBlob = this.clearBlob;
        final StringBuilder sb = new StringBuilder("ExperimentIds{clearBlob=");
        // Arrays.toString prints each byte as a signed decimal. Clear bytes {1, 2} with a null
        // second array give "ExperimentIds{clearBlob=[1, 2], encryptedBlob=null}".
        sb.append(Arrays.toString(clearBlob));
        sb.append(", encryptedBlob=");
        sb.append(Arrays.toString(this.encryptedBlob));
        sb.append("}");
        return sb.toString();
    }
}
