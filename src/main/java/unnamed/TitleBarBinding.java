/*
 * Keeps the title bar's views in final fields that the constructor sets once, so callers use them
 * without lookups. getRoot returns the RelativeLayout passed in as rootView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the title_bar_layout layout: one final field per view TitleBar uses, filled from
 * the views TitleBar looks up.
 */
public final class TitleBarBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * Typed as a plain View, so only View methods such as visibility apply to the divider without
     * a cast.
     */
    public final View bottomDividerLine;
    public final ImageButton ibThirdBtn;
    public final ImageButton leftBtn;
    public final ImageButton rightBtn;
    public final ImageButton rightSecondBtn;
    public final TextView titleTv;
    public final TextView tvRightButton;

    public TitleBarBinding(RelativeLayout rootView, View bottomDividerLine, ImageButton ibThirdBtn, ImageButton leftBtn,
            ImageButton rightBtn, ImageButton rightSecondBtn, TextView titleTv, TextView tvRightButton) {
        this.rootView = rootView;
        this.bottomDividerLine = bottomDividerLine;
        this.ibThirdBtn = ibThirdBtn;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.rightSecondBtn = rightSecondBtn;
        this.titleTv = titleTv;
        this.tvRightButton = tvRightButton;
    }

    /**
     * The return type is narrowed to RelativeLayout, which ViewBinding's View return allows, so
     * callers get the layout type without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
