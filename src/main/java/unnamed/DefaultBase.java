/*
 * Abstract Function0 base whose constructor passes zero and nulls to CallableBase.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class DefaultBase extends CallableBase implements Function0 {
    public static final int DEFAULT_MODE = 0;

    protected DefaultBase() {
        super(0, null, null, null, 0);
    }
}
