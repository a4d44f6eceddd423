/*
 * Wraps an HTTP/2 frame writer so that each outgoing frame is first logged through hpackBuffer and
 * then written. Any IOException is handed to the TransportExceptionHandler instead of being
 * thrown. close() only logs a failure. No method here rethrows an IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Http2Writer2 implements Closeable {
    /**
     * The logger is named after TransportExceptionHandler, not after this class.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportExceptionHandler.class.getName());
    public final ApiSessionHandler hpackBuffer;
    public final TransportExceptionHandler handler;
    public final Http2Writer frameWriter;

    public Http2Writer2(TransportExceptionHandler transportExceptionHandler, Http2Writer http2Writer) {
        this.hpackBuffer = new ApiSessionHandler(7);
        this.handler = transportExceptionHandler;
        this.frameWriter = http2Writer;
    }

    public final void data(boolean z, int i, Buffer2 buffer2, int i2) {
        this.hpackBuffer.logData(2, i, buffer2, i2, z);
        try {
            RawFrameWriter writer = this.frameWriter.writer;
            // Holding the writer's lock keeps the frame header and its payload together. The
            // closed check is made under the same lock.
            synchronized (writer) {
                if (writer.closed) {
                    throw new IOException("closed");
                }
                // Frame type 0 with flags 1 when z is set, which are DATA and END_STREAM in
                // HTTP/2.
                writer.frameHeader(i, i2, (byte) 0, z ? (byte) 1 : (byte) 0);
                // A zero-length frame sends only its header.
                if (i2 > 0) {
                    writer.sink.write(buffer2, i2);
                }
            }
        } catch (IOException e) {
            this.handler.onException(e);
        }
    }

    public final void goAway(Http2ErrorCode errorCode, byte[] bArr) {
        ByteStringValue debugData = ByteStringValue.of(bArr);
        this.hpackBuffer.logGoAway(2, 0, errorCode, debugData);
        try {
            this.frameWriter.goAway(errorCode, bArr);
            // Flushed at once, so the GOAWAY frame is not left in a buffer.
            this.frameWriter.flush();
        } catch (IOException e) {
            this.handler.onException(e);
        }
    }

    @Override
    public final void close() {
        try {
            this.frameWriter.close();
        } catch (IOException e) {
            Logger logger = LOGGER;
            // A plain IOException is logged at FINE, and any subclass is logged at INFO.
            Level level = e.getClass().equals(IOException.class) ? Level.FINE : Level.INFO;
            logger.log(level, "Failed closing connection", e);
        }
    }

    public final void ping(int i, int i2, boolean z) {
        ApiSessionHandler apiSessionHandler = this.hpackBuffer;
        if (z) {
            // Packs the two ints into one 64-bit payload. Masking i2 stops sign extension: i = 1
            // and i2 = -1 give 8589934591.
            long j = (((long) i2) & 4294967295L) | (((long) i) << 32);
            // Ack pings are logged inline, and only when FINE logging is enabled.
            if (apiSessionHandler.isFineLoggable()) {
                ((Logger) apiSessionHandler.logger).log(Level.FINE, StringFormatter2.directionLabel(2) + " PING: ack=true bytes=" + j);
            }
        } else {
            apiSessionHandler.logPing(2, (((long) i2) & 4294967295L) | (((long) i) << 32));
        }
        try {
            this.frameWriter.ping(z, i, i2);
        } catch (IOException e) {
            this.handler.onException(e);
        }
    }

    public final void rstStream(int i, Http2ErrorCode errorCode) {
        this.hpackBuffer.logRstStream(2, i, errorCode);
        try {
            this.frameWriter.rstStream(i, errorCode);
        } catch (IOException e) {
            this.handler.onException(e);
        }
    }

    public final void windowUpdate(int i, long j) {
        this.hpackBuffer.logWindowUpdate(2, i, j);
        try {
            this.frameWriter.windowUpdate(i, j);
        } catch (IOException e) {
            this.handler.onException(e);
        }
    }

    public final void flush() {
        try {
            this.frameWriter.flush();
        } catch (IOException e) {
            this.handler.onException(e);
        }
    }
}
