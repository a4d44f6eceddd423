/*
 * Mutable holder of nine public fields with no behavior; each starts at its Java default.
 */
package unnamed;

public final class SettingsHolder {
    public boolean enabled;
    public int retries;
    public boolean muted;
    public boolean paused;
    public boolean flag;
    public int maxItems;
    public AdFlags state;
    public int limit;
    public int position;

}
