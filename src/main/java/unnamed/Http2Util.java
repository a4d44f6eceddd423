/*
 * Helpers for reading HTTP/2 frames: the client connection preface bytes, a check that removes
 * padding from a frame length, and a 24-bit big-endian read. Protocol errors surface as
 * IOException, thrown through sneakyThrow so no caller has to declare it.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

public final class Http2Util {
    public static final Logger logger = Logger.getLogger(Http2.class.getName());
    public static final ByteString CONNECTION_PREFACE;

    static {
        ByteString empty = ByteString.EMPTY;
        CONNECTION_PREFACE = JobKey.encodeUtf8("PRI * HTTP/2.0\r\n\r\nSM\r\n\r\n");
    }

    // Throws the checked IOException without declaring it.
    public static void ioException(String str, Object... objArr) {
        try {
            throw new IOException(String.format(Locale.US, str, objArr));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int lengthWithoutPadding(int i, byte b2, short s) {
        // Flag bit 0x8 is PADDED. When it is set, one byte of the payload holds the pad length, so
        // that byte is taken off first. For example, length 10 with padding 3 gives 9 - 3 = 6.
        if ((b2 & 8) != 0) {
            i--;
        }
        if (s > i) {
            ioException("PROTOCOL_ERROR padding %s > remaining length %s", s, i);
            // ioException always throws, so this line is never reached. It only lets the compiler
            // see that the method ends here.
            throw null;
        }
        return (short) (i - s);
    }

    public static int readMedium(BufferedSource source) {
        // Reads three bytes as an unsigned big-endian value. The bytes 0x01, 0x02, 0x03 give
        // 0x010203, which is 66051.
        int high = (source.readByte() & 0xff) << 16 | (source.readByte() & 0xff) << 8;
        return source.readByte() & 0xff | high;
    }

    /**
     * The unchecked cast to the type variable is erased at runtime, so the original checked
     * exception is rethrown unchanged and the compiler requires no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
