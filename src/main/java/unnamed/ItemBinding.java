package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for a layout with three image views, a LinearLayout container and a title
 * TextView. The subclass supplies the views it found in the root, and this base keeps them as
 * final fields.
 */
public abstract class ItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final ImageView avatarView;
    public final ImageView badgeView;
    public final ImageView iconView;
    public final LinearLayout container;
    public final TextView titleView;

    public ItemBinding(DataBindingComponent _bindingComponent, View _root, ImageView _avatarView, ImageView _badgeView,
                       ImageView _iconView, LinearLayout _container, TextView _titleView) {
        // The cast selects ViewDataBinding's Object-typed constructor. The final 0 declares no
        // observable local fields, so this binding watches no observable variables.
        super((Object) _bindingComponent, _root, 0);
        avatarView = _avatarView;
        badgeView = _badgeView;
        iconView = _iconView;
        container = _container;
        titleView = _titleView;
    }
}
