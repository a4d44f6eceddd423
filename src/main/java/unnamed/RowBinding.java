package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View-binding holder for a row laid out in a ConstraintLayout. It keeps the title, subtitle and
 * time text views, a rounded avatar image and a nested LiveLabelsBinding, and getRoot returns the
 * ConstraintLayout.
 */
public final class RowBinding implements ViewBinding {
    public final RoundedImageView avatarImage;
    public final LiveLabelsBinding contentBinding;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final TextView timeView;
    public final TextView titleView;
    /**
     * Set once at construction; every value, 0 or any other, makes getRoot return rootLayout.
     */
    public final int rootType;

    /**
     * The arguments come in the order layout, title, avatar, labels, subtitle, time, type. Three
     * of them are TextViews, so swapping them still compiles but binds the wrong views.
     */
    public RowBinding(ConstraintLayout constraintLayout, TextView textView, RoundedImageView roundedImageView, LiveLabelsBinding contentBinding, TextView textView2, TextView textView3, int type) {
        this.rootType = type;
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.avatarImage = roundedImageView;
        this.contentBinding = contentBinding;
        this.subtitleView = textView2;
        this.timeView = textView3;
    }

    @Override
    public final View getRoot() {
        switch (this.rootType) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
