/*
 * A named task whose execute() does one of three connection actions, chosen by mode, using the
 * owner handler, stream id and count given at construction. Mode 0 writes a frame with the id, the
 * count and a true flag. Mode 1 removes the id from the owner's pending requests while holding the
 * owner's lock. Other modes pass the count to StreamCodes.check and then write it as a stream
 * code. In the write paths an IOException goes to owner.fail(2, 2, e), and each branch that
 * returns gives -1.
 */
package unnamed;

import java.io.IOException;

public final class ConnectionTask extends AsyncTask2 {
    public final int mode;
    public final ConnectionHandler owner;
    public final int streamId;
    public final int count;

    public ConnectionTask(String str, ConnectionHandler connectionHandler, int i, int i2, int i3) {
        super(str, true);
        this.mode = i3;
        this.owner = connectionHandler;
        this.streamId = i;
        this.count = i2;
    }

    @Override // unnamed.AsyncTask2
    public final long execute() {
        switch (this.mode) {
            case 0: {
                ConnectionHandler connectionHandler = this.owner;
                int i = this.streamId;
                int i2 = this.count;
                try {
                    // keeps the checked IOException catch below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    connectionHandler.writer.writeFrame(i, i2, true);
                    return -1;
                } catch (IOException e) {
                    // A failed frame write is handed to the owner instead of being thrown, so
                    // execute still returns -1.
                    connectionHandler.fail(2, 2, e);
                    return -1;
                }
            }
            case 1: {
                // In mode 1 a zero count throws NullPointerException before the pending map is
                // touched.
                if (this.count == 0) {
                    throw new NullPointerException();
                }
                // Synchronizing on the owner keeps this removal from interleaving with other code
                // that locks the same handler.
                synchronized (this.owner) {
                    this.owner.pendingRequests.remove(this.streamId);
                }
                return -1;
            }
            default: {
                ConnectionHandler connectionHandler = this.owner;
                try {
                    // keeps the checked IOException catch below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    int i = this.streamId;
                    int i2 = this.count;
                    // The count goes through StreamCodes.check before writeStreamCode sends it
                    // together with the stream id.
                    StreamCodes.check(i2);
                    connectionHandler.writer.writeStreamCode(i, i2);
                    return -1;
                } catch (IOException e) {
                    connectionHandler.fail(2, 2, e);
                    return -1;
                }
            }
        }
    }
}
