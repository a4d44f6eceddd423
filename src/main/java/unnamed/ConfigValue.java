package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ConfigValue implements ConfigKey {
    public static final ConfigValue EMPTY;
    public final boolean enabled;
    public final String label;

    static {
        DispatchHolder holder = new DispatchHolder('\u0000', 7);
        holder.primary = Boolean.FALSE;
        EMPTY = new ConfigValue(holder);
    }

    public ConfigValue(DispatchHolder holder) {
        this.enabled = (Boolean) holder.primary;
        this.label = (String) holder.secondary;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof ConfigValue)) {
            return false;
        }
        ConfigValue other = (ConfigValue) object;
        return Objects.equals(null, null) && this.enabled == other.enabled && Objects.equals(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, this.enabled, this.label});
    }
}
