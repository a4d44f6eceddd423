/*
 * Binds an item layout that holds a title and a subtitle text view, both handed in with the root
 * view. Being abstract, it leaves the binding logic to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

	public static final int LAYOUT_ID = 0;

	public final TextView subtitleView;
	public final TextView titleView;

	public ItemTextBinding(DataBindingComponent component, View root, TextView titleView, TextView subtitleView) {
		super((Object)component, root, 0);
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}
}
