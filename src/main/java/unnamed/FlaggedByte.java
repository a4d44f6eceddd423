/*
 * Holds a byte plus a flag that is 0 from the one-argument constructor and 1 from the two-argument
 * one.
 */
package unnamed;

public final class FlaggedByte {
    public final byte value;
    public final byte flag;

    public FlaggedByte(byte b) {
        this.value = b;
        this.flag = (byte) 0;
    }

    public FlaggedByte(byte b, int i) {
        this.value = b;
        this.flag = (byte) 1;
    }
}
