/*
 * Runs an HTTP/2 connection's read loop. The first frame must be the SETTINGS preface, and frames
 * are then read until nextFrame returns false. The connection is closed with codes that depend on
 * how reading ended, and the reader is closed quietly.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.io.IOException;

public final class Http2ReaderTask implements Function0 {
    public final Http2Connection connection;
    public final Http2Reader reader;

    public Http2ReaderTask(Http2Connection connection, Http2Reader reader) {
        this.connection = connection;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        Http2Reader reader = this.reader;
        try {
            // true on this first call makes the reader expect the preface.
            if (!reader.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            while (reader.nextFrame(false, this)) {
            }
        } catch (IOException e) {
            // An I/O failure closes with the exception and returns normally, while other
            // throwables close without it and are rethrown.
            connection.close(2, 2, e);
            CertificateUtils.closeQuietly(reader);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            connection.close(3, 3, null);
            CertificateUtils.closeQuietly(reader);
            throw th;
        }
        connection.close(1, 9, null);
        CertificateUtils.closeQuietly(reader);
        return Unit.INSTANCE;
    }
}
