package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by several layouts, told apart by kind: 1 is base_activity (the RelativeLayout
 * root, the title bar, the content container), 21 is progress_dialog_loading (the ConstraintLayout
 * root, the loading indicator, the message text).
 */
public final class FragmentForYouBinding implements ViewBinding {
    public final Object rootView;
    public final Object primaryView;
    public final int kind;
    public final Object secondaryView;

    public FragmentForYouBinding(Object rootView, Object primaryView, int kind, Object secondaryView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.kind = kind;
        this.secondaryView = secondaryView;
    }

    @Override
    public View getRoot() {
        return (View) rootView;
    }
}
