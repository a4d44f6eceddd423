/*
 * Codepoint transformation that routes each call by kind. Kind 0 passes the State target to
 * BasicSecureTextFieldKt.a, and any other kind passes the SecureTextFieldController target to its
 * a, with both ints unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class TransformationDispatcher implements CodepointTransformation {
    public final int kind;
    public final Object target;

    public TransformationDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int transform(int i, int i2) {
        switch (this.kind) {
            case 0:
                return BasicSecureTextFieldKt.a((State) this.target, i, i2);
            default:
                return SecureTextFieldController.a((SecureTextFieldController) this.target, i, i2);
        }
    }
}
