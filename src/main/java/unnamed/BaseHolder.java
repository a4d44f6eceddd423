/*
 * Wraps a ConfigHostBase and its ConfigOptions as a ConfigHolder, returning the options from
 * getOptions and the host base itself as getEntry's BaseEntry.
 */
package unnamed;

public final class BaseHolder extends ConfigHolder {

    public final ConfigHostBase hostbase;
    public final ConfigOptions options;

    public BaseHolder(ConfigHostBase base, ConfigOptions opts) {
        this.hostbase = base;
        this.options = opts;
    }

    @Override
    public final ConfigOptions getOptions() {
        return options;
    }

    @Override
    public final BaseEntry getEntry() {
        return hostbase;
    }
}
