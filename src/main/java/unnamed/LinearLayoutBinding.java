/*
 * Abstract data binding for a layout that exposes a LinearLayout as container. It passes 0 to
 * ViewDataBinding as its count of observed local fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    public final LinearLayout container;

    public LinearLayoutBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout linearLayout) {
        super((Object) dataBindingComponent, view, 0);
        this.container = linearLayout;
    }
}
