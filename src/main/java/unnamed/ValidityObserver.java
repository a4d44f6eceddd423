/*
 * Recomputes a form's validity when either input changes, and the result goes to the validity
 * mediator. Kind 0 receives the new first input and reads the second from the view model. Any
 * other kind receives the new second input and reads the first.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

// Sets the mediator to true only when both form inputs are non-empty.
public final class ValidityObserver implements OneArgFunction {
    public final int kind;
    public final FormViewModel viewModel;
    public final MediatorLiveData validity;
    public ValidityObserver(MediatorLiveData mediatorLiveData, FormViewModel formViewModel, int i) {
        this.kind = i;
        this.validity = mediatorLiveData;
        this.viewModel = formViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        var unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                String it = str;
                // A null value throws here, since its length is read directly.
                boolean valid = ((CharSequence) it).length() > 0;
                // The second input is read only when the first is non-empty. A null second input
                // counts as empty, so "ab" with a null second gives false.
                if (valid) {
                    String value2 = (String) this.viewModel.secondInput
                            .getValue();
                    boolean valid2 = value2 != null && value2.length() > 0;
                    valid = valid2;
                }

                MutableLiveData validity = this.validity;
                Boolean value = Boolean.valueOf(valid);
                validity.setValue(value);
                return unit;
            default:
                String input = (String) obj;
                String first = (String) this.viewModel.firstInput.getValue();
                boolean filled = false;
                // Here the stored first input is checked before the new value; for example, a
                // first input of "x" with a new input of "" gives false.
                if (first != null && first.length() > 0) {
                    if (input.length() > 0) {
                        filled = true;
                    }
                }
                MutableLiveData target = this.validity;
                target.setValue(Boolean.valueOf(filled));
                return unit;
        }
    }
}
