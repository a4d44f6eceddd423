/*
 * Mutable bundle of a file output stream, its byte buffers, a handler and the current position.
 */
package unnamed;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public final class OutputState {
    public ByteBuffer buffer;
    public byte[] bufferBytes;
    public StreamHandler handler;
    public byte[] scratchBytes;
    public long position;
    public FileOutputStream stream;

}
