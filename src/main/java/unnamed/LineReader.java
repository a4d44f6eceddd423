/*
 * Reads LF-terminated lines from a file stream through an 8192-byte buffer, dropping a CR that
 * directly precedes the LF when both lie in the same buffered chunk. pos and end mark the unread
 * bytes; a line found within the buffer is decoded in place, and a longer one is gathered in a
 * LineBufferStream across refills. readLine and close both lock on the stream, and close nulls the
 * buffer, which readLine then reports as closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable
{
    public final Charset charset;
    
    public final FileInputStream inputStream;
    public byte[] buffer;
    public int end;
    public int pos;
    
    /**
     * Only a charset equal to EncodingConstants.DEFAULT_CHARSET is accepted; null throws, and any
     * other charset is reported as unsupported.
     */
    public LineReader(final FileInputStream inputStream, final Charset charset) {
        if (charset != null) {
            if (charset.equals(EncodingConstants.DEFAULT_CHARSET)) {
                this.inputStream = inputStream;
                this.charset = charset;
                this.buffer = new byte[8192];
                return;
            }
        }
        else {
            throw null;
        }
        ExceptionHelper.illegalArgument("Unsupported encoding");
        throw null;
    }
    
    public final String readLine() throws IOException {
        synchronized (this.inputStream) {
            final byte[] buffer = this.buffer;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            int pos = this.pos;
            // Refills only when every buffered byte is used. End of stream before a line starts
            // throws EOFException rather than returning null.
            if (pos >= this.end) {
                final int read = this.inputStream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                pos = 0;
            }
            for (; pos != this.end; pos++) {
                final byte[] buffer2 = this.buffer;
                // Byte 10 is LF, and a CR (13) just before it is dropped only if it lies inside
                // the current line. Example: bytes ab, CR, LF at pos 0 put the LF at 3, so lineEnd
                // is 2, the result is "ab" and pos becomes 4.
                if (buffer2[pos] == 10) {
                    final int start = this.pos;
                    int lineEnd;
                    if (pos != start) {
                        lineEnd = pos - 1;
                        if (buffer2[lineEnd] != 13) {
                            lineEnd = pos;
                        }
                    }
                    else {
                        lineEnd = pos;
                    }
                    final String s = new String(buffer2, start, lineEnd - start, this.charset.name());
                    this.pos = pos + 1;
                    return s;
                }
            }
            // The line continues past the buffered bytes: collect it over several reads.
            final LineBufferStream out = new LineBufferStream(this, this.end - this.pos + 80, 1);
            while (true) {
                final byte[] buffer3 = this.buffer;
                final int start = this.pos;
                out.write(buffer3, start, this.end - start);
                this.end = -1;
                final InputStream in = this.inputStream;
                final byte[] buffer4 = this.buffer;
                final int read = in.read(buffer4, 0, buffer4.length);
                // End of stream in the middle of a line throws, and the bytes collected so far are
                // discarded.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int n = 0; n != this.end; n++) {
                    final byte[] buffer5 = this.buffer;
                    if (buffer5[n] == 10) {
                        final int lineStart = this.pos;
                        if (n != lineStart) {
                            out.write(buffer5, lineStart, n - lineStart);
                        }
                        // The LF is not written, and pos moves past it so the next call starts on
                        // the following line.
                        this.pos = n + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
    
    @Override
    public final void close() throws IOException {
        final FileInputStream inputStream = this.inputStream;
        synchronized (inputStream) {
            // A second close does nothing, because the null buffer already marks the reader as
            // closed.
            if (this.buffer != null) {
                this.buffer = null;
                inputStream.close();
            }
        }
    }
}
