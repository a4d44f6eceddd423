/*
 * Holds a mutable offset, length and name, plus a static, non-final default buffer size of 65536
 * set when the class loads.
 */
package unnamed;

public final class StreamConfig {
    public static int DEFAULT_BUFFER_SIZE = 65536;

    public int offset;
    public int length;
    public String name;

    static {
        if (BuildInfo.isLargeHeap()) {
            DEFAULT_BUFFER_SIZE = 65536;
        }
    }
}
