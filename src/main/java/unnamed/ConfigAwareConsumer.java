/*
 * Bridges a consume callback to a dispatcher: each accepted value is treated as a ConsumeResult
 * and forwarded with the purchase token taken from the params given at construction.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class ConfigAwareConsumer implements Consumer {
    public final ActionDispatcher tracker;
    public final ConsumeParams config;

    public ConfigAwareConsumer(ConsumeParams config, ActionDispatcher tracker) {
        this.tracker = tracker;
        this.config = config;
    }

    @Override
    public final void accept(Object o) {
        // Any value that is not a ConsumeResult throws ClassCastException here.
        ConsumeResult result = (ConsumeResult) o;
        String purchaseToken = this.config.purchaseToken;
        this.tracker.onPurchaseConsumed(result, purchaseToken);
    }
}
