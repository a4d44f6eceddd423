/*
 * Adapts Operation.TestOperation.a to a three-argument function by casting the arguments to
 * Applier, SlotWriter and RememberManager; wrong types throw ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.changelist.Operation;

public final class OperationApplyFunction implements ColumnComposable {
    @Override
    public final Object invoke(Object applier, Object slots, Object rememberManager) {
        return Operation.TestOperation.a((Applier) applier, (SlotWriter) slots, (RememberManager) rememberManager);
    }
}
