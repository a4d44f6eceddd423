/*
 * Base for protocol-buffer wire readers that keeps the nesting depth, depth limit and size limit
 * shared by every concrete reader. Static factories pick a byte-array reader or a stream reader.
 * Shared helpers decode zigzag integers and varints and skip whole messages. All other read
 * operations are left to subclasses.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class CodedInputStream {
    /**
     * Current nesting level. skipMessage raises it around each skipField call and lowers it
     * afterwards.
     */
    public int recursionDepth;
    public CodedInputStreamReader state;
    /**
     * Fixed at 100. skipMessage throws once recursionDepth has reached it.
     */
    public final int recursionLimit;
    public int sizeLimit;

    public CodedInputStream() {
        this.recursionLimit = 100;
        this.sizeLimit = Integer.MAX_VALUE;
    }

    /**
     * Maps zigzag-encoded values back to signed ones: 0, 1, 2, 3, 4 become 0, -1, 1, -2, 2. For
     * example, 3 gives -1 ^ 1 = -2.
     */
    public static int decodeZigZag32(int i) {
        return (-(i & 1)) ^ (i >>> 1);
    }

    /**
     * 64-bit form of the same mapping, using an unsigned shift so the top bit does not spread.
     */
    public static long decodeZigZag64(long j) {
        return (-(j & 1)) ^ (j >>> 1);
    }

    /**
     * The limit is pushed to the full length i2 so reads cannot pass the end of the slice.
     */
    public static ByteArrayCodedReader newInstanceFromBytes(byte[] bArr, int i, int i2, boolean z) {
        ByteArrayCodedReader byteArrayCodedReader = new ByteArrayCodedReader(bArr, i, i2, z);
        try {
            byteArrayCodedReader.pushLimit(i2);
            return byteArrayCodedReader;
        } catch (ProtocolBufferException e) {
            // The exception goes to ThrowingCallback.throwIllegalArgumentCause. The null below is
            // returned only if that call comes back normally.
            ThrowingCallback.throwIllegalArgumentCause(e);
            return null;
        }
    }

    public static CodedInputStream newInstanceFromStream(InputStream inputStream) {
        if (inputStream == null) {
            // A null stream yields a reader over an empty array instead of failing.
            byte[] bArr = ProtoInternal.EMPTY_BYTE_ARRAY;
            return newInstanceFromBytes(bArr, 0, bArr.length, false);
        }
        return new StreamCodedReader(inputStream);
    }

    /**
     * i is the first byte, already read by the caller. Each following byte adds seven bits, lowest
     * group first. For example, 0xAC then 0x02 gives 44 | (2 << 7) = 300.
     */
    public static int readRawVarint32(int i, InputStream inputStream) throws IOException {
        if ((i & 128) == 0) {
            return i;
        }
        int i2 = i & 127;
        int i3;
        // Covers up to four more bytes, so five bytes in all fill 32 bits.
        for (i3 = 7; i3 < 32; i3 += 7) {
            int read = inputStream.read();
            // End of stream inside a varint is reported as a truncated message.
            if (read == -1) {
                throw ProtocolBufferException.truncatedMessage();
            }
            i2 |= (read & 127) << i3;
            if ((read & 128) == 0) {
                return i2;
            }
        }
        // the upper bytes of a 64-bit varint are read and dropped
        for (; i3 < 64; i3 += 7) {
            int read = inputStream.read();
            if (read == -1) {
                throw ProtocolBufferException.truncatedMessage();
            }
            if ((read & 128) == 0) {
                return i2;
            }
        }
        // Reached only when the tenth byte still has its continuation bit set.
        throw ProtocolBufferException.malformedVarint();
    }

    /**
     * Skips fields until the end tag 0 or until skipField returns false. Each skipped field counts
     * one nesting level.
     */
    public final void skipMessage() throws ProtocolBufferException {
        boolean z;
        do {
            int readTag = readTag();
            if (readTag == 0) {
                return;
            }
            int depth = this.recursionDepth;
            // The depth is checked before it is raised, so at most recursionLimit levels can be
            // open at once.
            if (depth >= recursionLimit) {
                throw new ProtocolBufferException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            depth++;
            this.recursionDepth = depth;
            z = skipField(readTag);
            // Restored after every field, so the depth only reflects fields currently being
            // skipped.
            this.recursionDepth--;
        } while (z);
    }

    public abstract int readUInt32() throws ProtocolBufferException;

    public abstract long readUInt64() throws ProtocolBufferException;

    public abstract boolean skipField(int i) throws ProtocolBufferException;

    public abstract void checkLastTagWas(int i) throws ProtocolBufferException;

    public abstract int getLastTag();

    public abstract boolean isAtEnd() throws ProtocolBufferException;

    public abstract void popLimit(int i);

    public abstract int pushLimit(int i) throws ProtocolBufferException;

    public abstract boolean readBool() throws ProtocolBufferException;

    public abstract ProtoByteString readBytes() throws ProtocolBufferException;

    public abstract double readDouble() throws ProtocolBufferException;

    public abstract int readEnum() throws ProtocolBufferException;

    public abstract int readFixed32() throws ProtocolBufferException;

    public abstract long readFixed64() throws ProtocolBufferException;

    public abstract float readFloat() throws ProtocolBufferException;

    public abstract int readInt32() throws ProtocolBufferException;

    public abstract long readInt64() throws ProtocolBufferException;

    public abstract int readSFixed32() throws ProtocolBufferException;

    public abstract long readSFixed64() throws ProtocolBufferException;

    public abstract int readSInt32() throws ProtocolBufferException;

    public abstract long readSInt64() throws ProtocolBufferException;

    public abstract String readString() throws ProtocolBufferException;

    public abstract String readStringRequireUtf8() throws ProtocolBufferException;

    public abstract int readTag();
}
