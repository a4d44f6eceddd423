/*
 * Packages a deferred lookup as a no-argument Kotlin function. When invoked, it reads the
 * provider's current entries and passes them, with the context's class type, to the scope owner's
 * lookupAll, returning that result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class LazyCallInvoker extends Lambda implements Function0 {

    public final ScopedKey scope;
    public final Handshake provider;
    public final ClassContext context;

    public LazyCallInvoker(ScopedKey scopedKey, Handshake handshake, ClassContext classContext) {
        super(0);
        this.scope = scopedKey;
        this.provider = handshake;
        this.context = classContext;
    }

    @Override
    public final Object invoke() {
        GeneralUtils generalUtils = this.scope.owner;
        // getClass() works as a null check here: it throws NullPointerException before any lookup
        // if the scope has no owner.
        generalUtils.getClass();
        List entries = this.provider.getEntries();
        return generalUtils.lookupAll(this.context.typeInfo.classType, entries);
    }
}
