/*
 * Click handler that logs each click and runs the callback only when subscribed was true at
 * construction; it always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscribeClickAction implements Function0 {
    public final boolean subscribed;
    public final Function0 callback;

    public SubscribeClickAction(boolean subscribed, Function0 callback) {
        this.subscribed = subscribed;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Logger4.debug("subscription button is clicked");
        // When false, the click is only logged.
        if (this.subscribed) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
