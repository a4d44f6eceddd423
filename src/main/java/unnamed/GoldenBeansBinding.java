package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of the "not enough golden beans" dialog (golden_beans_not_enough): the purchase
 * button and the cancel button.
 */
public abstract class GoldenBeansBinding extends ViewDataBinding {
    public final TextView closeButton;
    public final TextView actionButton;

    protected GoldenBeansBinding(DataBindingComponent component, View root, TextView closeButton, TextView actionButton) {
        super(component, root, 0);
        this.closeButton = closeButton;
        this.actionButton = actionButton;
    }
}
