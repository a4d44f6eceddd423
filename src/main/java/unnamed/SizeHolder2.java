/*
 * Carries a single mutable byte count, which starts at zero.
 */
package unnamed;

public final class SizeHolder2 {
    public long byteCount;

    public SizeHolder2(ConfigSource field) {
    }
}
