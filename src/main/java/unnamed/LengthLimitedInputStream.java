/*
 * Wraps a stream and limits how many bytes reads and skips may use, in one of two modes. Mode 0
 * enforces a fixed budget from the constructor and reports end of stream once the budget reaches
 * zero. Mode 1 starts with no limit: mark(n) sets a budget of n bytes, and reset() rewinds the
 * wrapped stream and removes the limit, so reads after a mark cannot go past the mark's read
 * limit. In mode 1, read, skip and available share the bookkeeping in clampToLimit and consume.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {
    // 0: fixed byte budget given at construction, 1: budget set by mark()
    public final int mode;
    // in mode 1, Integer.MIN_VALUE means no limit is active
    public int remaining;

    public LengthLimitedInputStream(WrappedInputStream inputStream) {
        super(inputStream);
        this.mode = 1;
        this.remaining = Integer.MIN_VALUE;
    }

    public LengthLimitedInputStream(InputStream inputStream, int limit) {
        super(inputStream);
        this.mode = 0;
        this.remaining = limit;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        switch (this.mode) {
            case 0:
                // Never reports more than the budget allows: 100 bytes available with 30 left
                // gives 30.
                return Math.min(super.available(), this.remaining);
            default: {
                int i = this.remaining;
                return i == Integer.MIN_VALUE ? super.available() : Math.min(i, super.available());
            }
        }
    }

    /**
     * Returns -1 when the mark budget is used up. It returns the request unchanged when there is
     * no limit or the request fits, and otherwise the remaining count: with 5 left, a request for
     * 8 gives 5.
     */
    public long clampToLimit(long j) {
        int i = this.remaining;
        if (i == 0) {
            return -1;
        }
        return (i == Integer.MIN_VALUE || j <= ((long) i)) ? j : (long) i;
    }

    public void consume(long j) {
        // A -1 count means end of stream and is not subtracted, because subtracting it would raise
        // the budget by one.
        if (this.remaining != Integer.MIN_VALUE && j != -1) {
            this.remaining = (int) (((long) this.remaining) - j);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        switch (this.mode) {
            case 0: {
                // Mode 0 reports end of stream once the budget is spent, even if the wrapped
                // stream has more bytes.
                if (this.remaining <= 0) {
                    return -1;
                }
                int read = super.read();
                // Only a byte actually read lowers the budget; a -1 from the wrapped stream leaves
                // it unchanged.
                if (read >= 0) {
                    this.remaining--;
                }
                return read;
            }
            default: {
                if (clampToLimit(1) == -1) {
                    return -1;
                }
                int read = super.read();
                consume(1);
                return read;
            }
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.mode) {
            case 0: {
                int limit = this.remaining;
                if (limit <= 0) {
                    return -1;
                }
                // Asks for no more than the budget: with 10 left and a length of 64, at most 10
                // bytes are read.
                int read = super.read(bArr, i, Math.min(i2, limit));
                if (read >= 0) {
                    this.remaining -= read;
                }
                return read;
            }
            default: {
                // The clamp keeps the length within the mark budget, and the cast cannot lose
                // value because the result is never larger than i2.
                int clampToLimit = (int) clampToLimit(i2);
                if (clampToLimit == -1) {
                    return -1;
                }
                int read = super.read(bArr, i, clampToLimit);
                consume(read);
                return read;
            }
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void mark(int i) {
        switch (this.mode) {
            case 1:
                // The mark and the new budget are set under the lock, so reset cannot run between
                // the two steps.
                synchronized (this) {
                    super.mark(i);
                    this.remaining = i;
                }
                return;
            default:
                super.mark(i);
                return;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void reset() throws IOException {
        switch (this.mode) {
            case 1:
                synchronized (this) {
                    super.reset();
                    // After reset the limit is cleared, so reads have no bound until the next
                    // mark.
                    this.remaining = Integer.MIN_VALUE;
                }
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long j) throws IOException {
        switch (this.mode) {
            case 0: {
                // Skips no more than the remaining budget and takes the skipped count off it.
                int skipped = (int) super.skip(Math.min(j, this.remaining));
                if (skipped >= 0) {
                    this.remaining -= skipped;
                }
                return skipped;
            }
            default: {
                long clampToLimit = clampToLimit(j);
                if (clampToLimit == -1) {
                    // A spent budget reports zero bytes skipped rather than -1, which fits the
                    // contract of InputStream.skip.
                    return 0;
                }
                long skip = super.skip(clampToLimit);
                consume(skip);
                return skip;
            }
        }
    }
}
