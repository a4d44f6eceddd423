/*
 * Exposes a Buffer2 as a java.io.OutputStream by forwarding single bytes and array slices straight
 * to the buffer.
 */
package unnamed;

import java.io.OutputStream;

public final class BufferOutputStreamAdapter extends OutputStream {
    public final Buffer2 buffer;

    public BufferOutputStreamAdapter(Buffer2 buffer) {
        this.buffer = buffer;
    }

    @Override // java.io.OutputStream
    public void write(int b) {
        this.buffer.writeByte(b);
    }

    @Override // java.io.OutputStream
    public void write(byte[] data, int i, int i2) {
        this.buffer.write(data, i, i2);
    }

    /**
     * flush and close do nothing, so no bytes are held back and the buffer stays writable after
     * the stream is closed.
     */
    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() {
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
    }

    @Override
    public String toString() {
        return this.buffer + ".outputStream()";
    }
}
