package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy repositories that their owners hold but never read (3 the toggle view
 * model's, 20 the live entry gate's): they hold nothing.
 */
public final class ValueInitializer implements Function0 {
    public final int kind;

    public ValueInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
