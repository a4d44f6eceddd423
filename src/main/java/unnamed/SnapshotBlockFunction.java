/*
 * Holds two functions and, on invoke, passes them with the argument to one of three snapshot
 * helpers chosen by kind, returning whatever that helper returns.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

/**
 * compose 快照相关的块函数，不同的 kind 对应不同的操作：
 * <ul>
 *     <li>0 - {@link SnapshotKt#c}</li>
 *     <li>1 - {@link SnapshotKt#a}</li>
 *     <li>其他 - {@link SnapshotObserverKt#a}</li>
 * </ul>
 */
public final class SnapshotBlockFunction implements UnaryFunction {

    public final int kind;

    public final UnaryFunction first;
    public final UnaryFunction second;

    /**
     * The first and second functions are stored as given; neither is checked for null.
     */
    public SnapshotBlockFunction(int kind, UnaryFunction first, UnaryFunction second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object o) {

        Object res;

        // Every kind other than 0 and 1 falls to the default branch.
        switch (kind) {

            case 0:

                res = SnapshotKt.c(first, second, o);
                break;

            case 1:

                res = SnapshotKt.a(first, second, o);
                break;

            default:

                res = SnapshotObserverKt.a(first, second, o);
        }

        return res;
    }
}
