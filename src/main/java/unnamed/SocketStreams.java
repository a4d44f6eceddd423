package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Objects;
import java.util.logging.Logger;

public abstract class SocketStreams {

    /**
     * The logger is looked up by this fixed name, so logging configured under that name applies
     * here.
     */
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");

    /** Returns a sink that writes to {@code socket}, bound to a timeout for that socket. */
    public static final StreamSink socketSink(Socket socket) throws IOException {
        SocketCloseTimeout timeout = new SocketCloseTimeout(socket);
        // Both sink layers share one SocketCloseTimeout; the inner one writes to the socket's
        // output stream and the outer one wraps it.
        StreamSink sourceSink = new StreamSink(1, Objects.requireNonNull(socket.getOutputStream()), timeout);
        return new StreamSink(0, timeout, sourceSink);
    }

    public static final StreamSource inputSource(InputStream sin) {
        // A plain input stream has no socket, so it gets a basic timeout.
        return new StreamSource(sin, new BasicTimeout());
    }

    /** Returns a source that reads from {@code socket}, bound to a timeout for that socket. */
    public static final StreamSource socketSource(Socket socket) throws IOException {
        SocketCloseTimeout timeout = new SocketCloseTimeout(socket);
        // As with the sink, the outer source shares the timeout of the inner one reading the
        // socket.
        StreamSource source = new StreamSource(Objects.requireNonNull(socket.getInputStream()), timeout);
        return new StreamSource(timeout, source);
    }
}
