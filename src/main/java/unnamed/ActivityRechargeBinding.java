package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data binding of the golden-bean recharge screen (activity_recharge_golden_bean): the products
 * list, the balance and the missing-beans hint, the submit button and the floating button.
 */
public abstract class ActivityRechargeBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView submitButton;
    public final TextView beansText;
    public final TextView hintText;
    public final FloatingActionButton fab;

    protected ActivityRechargeBinding(DataBindingComponent component, View root, int localFieldCount, RecyclerView recyclerView, TextView submitButton, TextView beansText, TextView hintText, FloatingActionButton fab) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.submitButton = submitButton;
        this.beansText = beansText;
        this.hintText = hintText;
        this.fab = fab;
    }
}
