/*
 * Holds a single ConfigOptions reference that cannot be reassigned.
 */
package unnamed;

public final class SourceHolder2 {
    public final ConfigOptions source;

    public SourceHolder2(ConfigOptions source) {
        this.source = source;
    }
}
