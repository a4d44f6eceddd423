/*
 * Computes a value on first request by running a supplied initializer, then caches it. The
 * sentinel UNINITIALIZED_VALUE in _value marks the not-yet-computed state, and isInitialized and
 * toString read that marker without forcing the computation.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import java.io.Serializable;

public final class LazyValue2 implements Lazy, Serializable {
    public Object _value;
    public Function0 initializer;

    @Override
    public Object getValue() {
        Object value = this._value;
        if (value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0 initializer = this.initializer;
            // Fails with NullPointerException here if no initializer is set.
            initializer.getClass();
            value = initializer.invoke();
            this._value = value;
            // The initializer is released once its result is stored, so it is never run again.
            this.initializer = null;
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return this._value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
