/*
 * Wraps one host object as both a consumer and a transform of Boolean values, forwarding each call
 * to a static helper of the in-app message stream manager; mode only affects apply.
 */
package unnamed;

import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

public final class InAppMessageFunction implements ConsumerCallback, Transformer {
    public final int mode;
    public final InAppMessage2 host;

    public InAppMessageFunction(InAppMessage2 inAppMessage, int mode) {
        this.mode = mode;
        host = inAppMessage;
    }

    @Override
    public void accept(Object param) {
        InAppMessageStreamManager.G(this.host, (Boolean) param);
    }

    @Override
    public Object apply(Object param) {
        int mode = this.mode;
        InAppMessage2 host = this.host;
        Boolean value = (Boolean) param;
        // Mode 1 goes to o; every other mode value goes to C.
        switch (mode) {
            case 1: {
                return InAppMessageStreamManager.o(host, value);
            }
            default: {
                return InAppMessageStreamManager.C(host, value);
            }
        }
    }
}
