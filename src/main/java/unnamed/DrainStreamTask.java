/*
 * AsyncTask2 that discards byteCount bytes from a buffer, calls owner.A.k with the stream index
 * and 9, and then removes that index from owner.C.
 */
package unnamed;

import java.io.IOException;

public final class DrainStreamTask extends AsyncTask2 {
    public final int byteCount;
    public final int index;
    public final Buffer2 stream;
    public final ConnectionHandler owner;

    /**
     * errorCode becomes the number of bytes to skip and stream becomes the index.
     */
    public DrainStreamTask(String name, ConnectionHandler owner, int stream, Buffer2 buffer, int errorCode, boolean id) {
        super(name, true);
        this.owner = owner;
        this.index = stream;
        this.stream = buffer;
        this.byteCount = errorCode;
    }

    @Override
    public long discardBytes() {
        try {
            this.stream.skip(this.byteCount);
            this.owner.A.k(this.index, 9);
            // The removal from owner.C runs while holding owner's monitor; an IOException from
            // skip or k bypasses it.
            synchronized (this.owner) {
                this.owner.C.remove(this.index);
            }
            // Both paths return -1, so the result does not show whether the drain succeeded.
            return -1L;
        } catch (IOException e) {
            return -1L;
        }
    }
}
