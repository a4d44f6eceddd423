/*
 * Data-binding base for fragment_fansclub_members that exposes its spinner and list. inflate goes
 * through DataBindingUtil, which creates the binding class generated for that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

/** Binding of fragment_fansclub_members (the fan club members list); FragmentBinding is its implementation. */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final ProgressBar pbLoading;
    public final RecyclerView recyclerView;

    public ViewDataBindingBase(DataBindingComponent component, View root, ProgressBar pbLoading, RecyclerView recyclerView) {
        // The final 0 is the number of local fields the binding observes.
        super((Object) component, root, 0);
        this.pbLoading = pbLoading;
        this.recyclerView = recyclerView;
    }

    public static ViewDataBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generated binding is returned as this base type. With attachToParent true, its root
        // is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fansclub_members, parent, attachToParent);
    }
}
