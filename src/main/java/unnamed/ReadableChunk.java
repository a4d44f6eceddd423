package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/** Readable bytes of a message that the read steps take from. */
public interface ReadableChunk {
    int readUnsignedByte();

    /** Fills dest from its position to its limit. */
    void readBytes(ByteBuffer dest);

    void readBytes(byte[] dest, int destOffset, int length);

    void skip(int length);

    void copyTo(OutputStream dest, int length) throws IOException;
}
