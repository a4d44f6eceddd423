/*
 * Holds the view references of a data-bound layout: a RecyclerView, a LinearLayout, a TextView and
 * a second root view. The class is abstract, so a subclass supplies the binding logic.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBinding3 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final RecyclerView recyclerView;
    public final View root;
    public final LinearLayout container;
    public final TextView headerText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ContentBinding3(DataBindingComponent component, View view, View root, LinearLayout container, RecyclerView recyclerView, TextView headerText) {
        // The last argument is the count of observed local fields passed to ViewDataBinding; zero
        // means none are tracked.
        super((Object) component, view, 0);
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }
}
