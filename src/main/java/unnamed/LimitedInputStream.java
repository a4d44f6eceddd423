/*
 * Wraps a stream so that at most 1048577 bytes can be read or skipped through it. A remaining
 * counter drops with every byte read or skipped, and once it reaches 0 the reads return -1 as at
 * end of stream. mark saves the counter and reset restores it, so replayed bytes are counted
 * again.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public long markLimit;
    public long remaining;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
        // -1 means no mark has been set, which makes reset throw.
        this.markLimit = -1L;
        this.remaining = 1048577L;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        // The result never exceeds what may still be read, and the cast cannot overflow because
        // the minimum is at most in.available().
        return (int) Math.min(this.in.available(), this.remaining);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int i) {
        this.in.mark(i);
        // The counter is saved together with the inner mark so that reset can restore both.
        this.markLimit = this.remaining;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int read = this.in.read();
        if (read != -1) {
            this.remaining--;
        }
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        if (this.in.markSupported()) {
            long j = this.markLimit;
            // For example, mark at remaining 500, read 200, then reset: the inner stream rewinds
            // and remaining returns to 500.
            if (j != -1) {
                this.in.reset();
                this.remaining = j;
            } else {
                throw new IOException("Mark not set");
            }
        } else {
            throw new IOException("Mark not supported");
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long j) throws IOException {
        // Skipping is capped at the budget, and only the count the inner stream actually skipped,
        // which may be less, is subtracted.
        long min = Math.min(j, this.remaining);
        long skip = this.in.skip(min);
        this.remaining -= skip;
        return skip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i5) throws IOException {
        long j = this.remaining;
        if (j == 0) {
            return -1;
        }
        // The request is cut to the budget. For example, a read of 8192 with 100 remaining asks
        // the inner stream for only 100.
        int read = this.in.read(bArr, i, (int) Math.min(i5, j));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
}
