package unnamed;

import java.io.IOException;

/** Throw helpers of AppUtils2's TLS handshake reading and hex digit parsing. */
public final class ErrorThrower {
    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }

    public static void failOnChar(char c, String prefix) {
        throw new IllegalArgumentException(prefix + c);
    }
}
