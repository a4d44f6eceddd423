/*
 * Iterates the bytes of a v20 or an x20 sequence, boxing each one as a Byte. The constructor used
 * fixes kind (0 for v20, 1 for x20), and nextByte() casts the source to that type. The size is
 * read once at construction, so a change in the source's length later is not seen.
 */
package unnamed;

import java.util.Iterator;

public final class ByteIterator implements Iterator {
    public final Object source;
    public final int kind;
    public int index;
    public final int size;

    public ByteIterator(v20 bytes) {
        this.kind = 0;
        this.source = bytes;
        this.index = 0;
        this.size = bytes.size();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 1:
                return this.index < this.size;
            default:
                return this.index < this.size;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 1:
                return Byte.valueOf(nextByte());
            default:
                return Byte.valueOf(nextByte());
        }
    }

    public final byte nextByte() {
        int i;
        byte value = 0;
        switch (this.kind) {
            case 0:
                i = this.index;
                if (i < this.size) {
                    this.index = i + 1;
                    value = ((v20) this.source).e(i);
                } else {
                    // At the end, tz4.l() is called; if it returns, 0 comes back and the index
                    // does not advance.
                    tz4.l();
                }
                return value;
            default:
                i = this.index;
                if (i < this.size) {
                    this.index = i + 1;
                    value = ((x20) this.source).e(i);
                } else {
                    tz4.l();
                }
                return value;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ByteIterator(x20 bytes) {
        this.kind = 1;
        this.source = bytes;
        this.index = 0;
        this.size = bytes.size();
    }
}
