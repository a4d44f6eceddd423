/*
 * A Reader that decodes a ByteStream as text. It creates its InputStreamReader only on the first
 * read, with the charset chosen by CertificateUtils.sniffCharset from the stream and the given
 * default. After close, reads fail with "Stream closed".
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class SourceReader extends Reader {
    public boolean closed;
    public InputStreamReader delegate;
    public final Charset defaultCharset;
    public final ByteStream source;

    public SourceReader(ByteStream byteStream, Charset charset) {
        byteStream.getClass();
        charset.getClass();
        this.source = byteStream;
        this.defaultCharset = charset;
    }

    @Override // java.io.Reader
    public final void close() throws IOException {
        // Marks the reader closed first, then closes the delegate reader if one was created, or
        // else the source itself.
        this.closed = true;
        UnitResult unit = null;
        InputStreamReader inputStreamReader = this.delegate;
        if (inputStreamReader != null) {
            inputStreamReader.close();
            unit = UnitResult.INSTANCE;
        }
        if (unit == null) {
            this.source.close();
        }
    }

    @Override // java.io.Reader
    public final int read(char[] cArr, int i, int i2) throws IOException {
        cArr.getClass();
        if (this.closed) {
            IoErrors.fail("Stream closed");
            return 0;
        }
        InputStreamReader inputStreamReader = this.delegate;
        if (inputStreamReader == null) {
            ByteStream byteStream = this.source;
            // The charset is sniffed only once, when the delegate is created, so later reads keep
            // that choice.
            inputStreamReader = new InputStreamReader(byteStream.inputStream(), CertificateUtils.sniffCharset(byteStream, this.defaultCharset));
            this.delegate = inputStreamReader;
        }
        return inputStreamReader.read(cArr, i, i2);
    }
}
