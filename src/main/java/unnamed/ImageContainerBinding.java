/*
 * Data-binding base for a layout holding a ConstraintLayout container and an ImageView, exposing
 * both views as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageContainerBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final ConstraintLayout container;
    public final ImageView imageView;

    public ImageContainerBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ConstraintLayout constraintLayout) {
        // The 0 passed to ViewDataBinding declares no local observable fields for this binding.
        super((Object) dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.container = constraintLayout;
    }
}
