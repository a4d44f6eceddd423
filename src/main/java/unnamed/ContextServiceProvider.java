/*
 * Provider whose get() builds a new object on every call from its two wrapped providers, choosing
 * which object by kind.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceProvider implements Provider2 {

    public final int kind;
    public final Provider2 first;
    public final Provider2 second;

    public ContextServiceProvider(Provider2 first, Provider2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires both providers to be SettingsType: the first one's instance is
                // cast to Context and the second supplies the ServiceConfig.
                return new ContextService((Context) ((SettingsType) this.first).instance, (ServiceConfig) ((SettingsType) this.second).get());
            // Any other kind builds a LocalEventStore from the first provider's value and passes
            // the second provider itself, not its value.
            default:
                return new LocalEventStore(new WallTimeSource(8), new UptimeSource(8), StoreConfig.DEFAULT, (MultiPurposeHelper) this.first.get(), this.second);
        }
    }
}
