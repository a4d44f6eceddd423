package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A message encoding: its name, and the streams that encode and decode message bytes with it.
 */
public interface Compressor {
    String getMessageEncoding();

    OutputStream compress(OutputStream stream) throws IOException;

    InputStream decompress(InputStream stream) throws IOException;
}
