package unnamed;

import java.io.Closeable;

/**
 * A closeable source of bytes.
 */
public interface ByteSource extends Closeable {
  /**
   * Reads bytes from this source into {@code sink}.
   */
  long read(Buffer2 sink, long byteCount);

  /**
   * Returns the timeout for this source.
   */
  Timeout timeout();
}
