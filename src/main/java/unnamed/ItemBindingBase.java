/*
 * Abstract data-binding base for a list item layout with one image and four text views. The views
 * are kept in final fields for subclasses and callers to bind data into.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG;
    public final ImageView imageView;
    public final TextView durationView;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView titleView;

    static {
        DEFAULT_FLAG = 0;
    }

    public ItemBindingBase(DataBindingComponent dataBindingComponent,
                View view, ImageView imageView, TextView titleView, TextView locationView, TextView timeView, TextView durationView) {
        // The 0 tells ViewDataBinding that this binding registers no local observable fields.
        super((Object) dataBindingComponent , view , 0);
        this.imageView = imageView;
        this.titleView = titleView;
        // The locationView argument is stored as subtitleView, and the constructor's parameter
        // order differs from the order the fields are declared in, so callers must pass views in
        // constructor order.
        this.subtitleView = locationView;
        this.timeView = timeView;
        this.durationView = durationView;

    }

}
