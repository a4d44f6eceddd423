/*
 * Builds uz3 values from a string or a byte array plus an optional g13 media type. The content is
 * written into a fresh g00 buffer, and the result carries the type, the length and the buffer.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class RequestBodies {
    /**
     * With no media type given, the text is encoded with i80.a. A type that names a charset makes
     * that charset the encoding.
     */
    public static uz3 stringToBody(String content, g13 contentType) {
        Charset charset = i80.a;
        if (contentType != null) {
            Pattern pattern = g13.d;
            Charset typeCharset = contentType.a(null);
            if (typeCharset == null) {
                // No charset in the media type: encode as UTF-8 and say so in the type
                String typeWithCharset = contentType + "; charset=utf-8";
                try {
                    // If the extended type string fails to parse, the body is built with no media
                    // type instead of the call failing.
                    contentType = c62.k(typeWithCharset);
                } catch (IllegalArgumentException e) {
                    contentType = null;
                }
            } else {
                charset = typeCharset;
            }
        }
        g13 finalType = contentType;
        g00 buffer = new g00();
        int length = content.length();
        // length equals content.length(), so both range checks hold and the whole string is
        // written.
        if (length >= 0) {
            if (length <= content.length()) {
                // For the default charset the string is written to the buffer directly; any other
                // charset is encoded to bytes first.
                if (charset.equals(i80.a)) {
                    buffer.Q(0, length, content);
                } else {
                    byte[] bytes = content.substring(0, length).getBytes(charset);
                    buffer.write(bytes, 0, bytes.length);
                }
            } else {
                StringBuilder builder = StringBuilders.startBuilder(length, "endIndex > string.length: ", " > ");
                Failures.throwWithLength(content.length(), builder);
            }
        } else {
            Failures.throwIllegalArgument(StringBuilders.describeRange(length, 0, "endIndex < beginIndex: ", " < "));
        }
        long contentLength = buffer.b_2;
        uz3 result = new uz3(finalType, contentLength, buffer, 1);
        return result;
    }

    /**
     * Copies the whole array into a new buffer, and its length becomes the content length.
     */
    public static uz3 bytesToBody(byte[] byteContent, g13 contentType) {
        g00 buffer = new g00();
        buffer.write(byteContent, 0, byteContent.length);
        long contentLength = byteContent.length;
        uz3 result = new uz3(contentType, contentLength, buffer, 1);
        return result;
    }
}
