/*
 * Encodes HTTP/2 frames onto a shared FrameBuffer. Each frame method locks that buffer, throws
 * IOException if it is already closed, writes a header through frameHeader and then the payload,
 * and flushes before releasing the lock, so frames from different threads never interleave.
 * rstStream, ackSettings and reply pings also bump connection.frameCount before taking the lock.
 * HTTP/2 requires connectionPreface to go out before any frame. close hands shutdown to the
 * buffer.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2Writer implements Closeable {
    public final StreamWriter connection;
    public final FrameBuffer writer;

    public Http2Writer(StreamWriter connection, FrameBuffer writer) {
        this.connection = connection;
        this.writer = writer;
    }

    /**
     * Writes the fixed preface bytes with no frame header and logs their text at FINE; frameCount
     * is not touched.
     */
    public void connectionPreface() throws IOException {
        synchronized (writer) {
            if (writer.closed) {
                throw new IOException("closed");
            }
            Logger logger = Http2Util.logger;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(String.format(">> CONNECTION %s", Http2Util.connectionPreface.toText()));
            }
            writer.sink.write(Http2Util.connectionPreface.toByteArray());
            writer.sink.flush();
        }
    }

    public void ackSettings(BitFlagArray peerSettings) {
        try {
            ++connection.frameCount;
            FrameBuffer writer = this.writer;
            synchronized (writer) {
                if (writer.closed) {
                    throw new IOException("closed");
                }
                int length = 0;
                // Take setting 5 from the peer when it is present.
                writer.headerTableSize =
                        (peerSettings.right & 0x20) != 0
                                ? ((int[]) peerSettings.values)[5]
                                : writer.headerTableSize;
                // 0x20 above is bit 5 of the presence mask, the same index read from values. Type
                // 4 is SETTINGS and flag 1 is ACK, sent on stream 0 with an empty payload.
                byte type = 4;
                byte flags = 1;
                writer.frameHeader(0, length, type, flags);
                writer.sink.flush();
            }
        } catch (Throwable t) {
            // rethrow lets the checked IOException from the closed check escape, although this
            // method declares none.
            throw rethrow(t);
        }
    }

    public void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        ++connection.frameCount;
        FrameBuffer writer = this.writer;
        synchronized (writer) {
            if (writer.closed) {
                throw new IOException("closed");
            }
            // An error code with httpCode -1 is refused before any bytes are written.
            if (errorCode.httpCode == -1) throw new IllegalArgumentException();
            int length = 4;
            // Type 3 is RST_STREAM; its 4-byte payload is only the error code.
            byte type = 3;
            byte flags = 0;
            writer.frameHeader(streamId, length, type, flags);
            writer.sink.writeInt(errorCode.httpCode);
            writer.sink.flush();
        }
    }

    /**
     * Writes the given settings to the peer.
     */
    public void settings(BitFlagArray settings) throws IOException {
        synchronized (writer) {
            if (writer.closed) {
                throw new IOException("closed");
            }
            // Each present setting takes 6 bytes, a 2-byte id plus a 4-byte value. For example,
            // mask bits 1, 4 and 7 give bitCount 3 and length 18.
            int length = Integer.bitCount(settings.right) * 6;
            byte type = 4;
            byte flags = 0;
            writer.frameHeader(0, length, type, flags);
            // Walks mask bits 0 to 9 in order and writes only the indexes whose bit is set.
            for (int i = 0; i < 10; i++) {
                if ((1 << i & settings.right) == 0) continue;
                int settingsId = i;
                // Indexes 4 and 7 are sent under the ids 3 and 4.
                switch (settingsId) {
                    case 4:
                        settingsId = 3;
                        break;
                    case 7:
                        settingsId = 4;
                        break;
                    default:
                }
                writer.sink.writeShort(settingsId);
                writer.sink.writeInt(((int[]) settings.values)[i]);
            }
            writer.sink.flush();
        }
    }

    public void goAway(final ErrorCode errorCode, final byte[] debugData) throws IOException {
        synchronized (writer) {
            if (writer.closed) {
                throw new IOException("closed");
            }
            if (errorCode.httpCode == -1) {
                throw new IllegalArgumentException("errorCode.httpCode == -1");
            }
            // Type 7 is GOAWAY: 4 bytes of last stream id, 4 bytes of error code, then the debug
            // bytes, so 5 debug bytes give length 13.
            writer.frameHeader(0, 8 + debugData.length, (byte) 7, (byte) 0);
            // The last-stream-id field is always written as 0.
            writer.sink.writeInt(0);
            writer.sink.writeInt(errorCode.httpCode);
            if (debugData.length > 0) {
                writer.sink.write(debugData);
            }
            writer.sink.flush();
        }
    }

    public void ping(boolean reply, int payload1, int payload2) throws IOException {
        // Only replies count toward frameCount; pings this side starts do not.
        if (reply) ++connection.frameCount;
        FrameBuffer writer = this.writer;
        synchronized (writer) {
            if (writer.closed) throw new IOException("closed");
            int length = 8;
            byte type = 6;
            // Flag 1 marks an ACK; the two ints form the 8-byte opaque payload.
            byte flags = reply ? (byte) 1 : (byte) 0;
            writer.frameHeader(0, length, type, flags);
            writer.sink.writeInt(payload1);
            writer.sink.writeInt(payload2);
            writer.sink.flush();
        }
    }

    public void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        FrameBuffer writer = this.writer;
        synchronized (writer) {
            if (writer.closed) {
                throw new IOException("closed");
            }
            // Accepts 1 to 2^31-1, the 31-bit range HTTP/2 allows, so the int cast below cannot go
            // negative. 65535 passes; 0 and 2147483648 throw.
            if (windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL) {
                throw new IllegalArgumentException(
                        "windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: "
                                + windowSizeIncrement);
            }
            int length = 4;
            byte type = 8;
            byte flags = 0;
            writer.frameHeader(streamId, length, type, flags);
            writer.sink.writeInt((int) windowSizeIncrement);
            writer.sink.flush();
        }
    }

    public void flush() throws IOException {
        synchronized (writer) {
            if (writer.closed) {
                throw new IOException("closed");
            }
            writer.sink.flush();
        }
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(t).
        throw (T) thrown;
    }
}
