/*
 * Supplies, on each invoke, the classifier of the first KTypeWrapper in the stored list.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.List;

public final class FirstElementSupplier implements Function0 {
    public final int kind;
    public final List parameters;

    public FirstElementSupplier(List list, int i) {
        this.kind = i;
        this.parameters = list;
    }

    @Override // unnamed.Action2
    public final Object invoke() {
        // Both branches return the same value, and the list must be non-empty or get(0) throws
        // IndexOutOfBoundsException.
        switch (this.kind) {
            case 0:
                return ((KTypeWrapper) this.parameters.get(0)).getClassifier();
            default:
                return ((KTypeWrapper) this.parameters.get(0)).getClassifier();
        }
    }
}
