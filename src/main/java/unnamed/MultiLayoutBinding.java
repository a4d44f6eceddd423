/*
 * Holds the views of one of three inflated layouts in a single binding type, with layoutType
 * recording which constructor built it: 0 for a RelativeLayout root, 2 and 1 for ConstraintLayout
 * roots. Every constructor assigns the root and all 20 view fields, but the same field holds a
 * different widget in each layout. Code that casts a field must therefore know the layout type
 * first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;
import com.elrinix.app.podcast.ui.customized.SectionGroup;
import com.wang.avi.AVLoadingIndicatorView;

// Binding shared by three layouts; layoutType tells which root type is held
public final class MultiLayoutBinding implements ViewBinding {
    /**
     * Set only by the constructors: 0 by the one taking a RelativeLayout, 2 by the one taking a
     * ConstraintLayout header, 1 by the one taking an AVLoadingIndicatorView.
     */
    public final int layoutType;
    /**
     * Typed as ViewGroup because the root is a RelativeLayout or a ConstraintLayout, depending on
     * layoutType.
     */
    public final ViewGroup rootLayout;
    public final TextView titleText;
    public final View dividerView;
    /**
     * A FlexboxLayout in layout 0, a RoundedImageView in layout 2 and a Layer in layout 1.
     */
    public final View headerView;
    public final View badgeView;
    public final View contentView;
    public final ImageView iconImage;
    public final ImageView actionImage;
    public final ImageView closeImage;
    public final View containerView;
    public final View inputView;
    /**
     * A ProgressBar in layout 0, a CommonCornerBgGroup in layout 2 and a TextView in layout 1.
     */
    public final View progressView;
    public final View coverView;
    public final View labelView;
    public final View extraView;
    /**
     * A NestedScrollView only in layout 0; a TextView in layouts 1 and 2.
     */
    public final View scrollView;
    /**
     * A plain View in layout 0, an ImageFilterView in layout 2 and an AVLoadingIndicatorView in
     * layout 1.
     */
    public final View loadingView;
    public final View sectionView;
    public final TextView subtitleText;
    public final TextView infoText;
    public final View footerView;

    @Override
    public final View getRoot() {
        int layoutType = this.layoutType;
        ViewGroup rootLayout = this.rootLayout;
        // Each cast only restates the root type its constructor received; every branch returns the
        // same object.
        switch (layoutType) {
            case 0:
                return (RelativeLayout) rootLayout;
            case 1:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    /**
     * Builds the layout 0 binding, whose root is a RelativeLayout and whose coverView, labelView
     * and extraView are RecyclerViews.
     */
    public MultiLayoutBinding(RelativeLayout rootLayout, TextView titleText, View dividerView, View headerView, FlexboxLayout badgeView, View contentView, ImageView iconImage, ImageView actionImage, ImageView closeImage, LinearLayout containerView, EditText inputView, ProgressBar progressView, RecyclerView coverView, RecyclerView labelView, RecyclerView extraView, NestedScrollView scrollView, View loadingView, SectionGroup sectionView, TextView subtitleText, TextView infoText, View footerView) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.headerView = headerView;
        this.badgeView = badgeView;
        this.contentView = contentView;
        this.iconImage = iconImage;
        this.actionImage = actionImage;
        this.closeImage = closeImage;
        this.containerView = containerView;
        this.inputView = inputView;
        this.progressView = progressView;
        this.coverView = coverView;
        this.labelView = labelView;
        this.extraView = extraView;
        this.scrollView = scrollView;
        this.loadingView = loadingView;
        this.sectionView = sectionView;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.footerView = footerView;
    }

    /**
     * Builds the layout 2 binding, where contentView, loadingView and footerView are
     * ImageFilterViews, and labelView, extraView, scrollView and sectionView are TextViews.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout, ConstraintLayout headerView, ImageFilterView contentView, ImageView iconImage, ImageFilterView loadingView, ImageFilterView footerView, ImageView actionImage, ImageView closeImage, RoundedImageView badgeView, Layer containerView, CommonCornerBgGroup inputView, CommonCornerBgGroup progressView, RoundedImageView coverView, TextView titleText, TextView subtitleText, TextView infoText, TextView labelView, TextView extraView, TextView scrollView, TextView sectionView, View dividerView) {
        this.layoutType = 2;
        this.rootLayout = rootLayout;
        this.headerView = headerView;
        this.contentView = contentView;
        this.iconImage = iconImage;
        this.loadingView = loadingView;
        this.footerView = footerView;
        this.actionImage = actionImage;
        this.closeImage = closeImage;
        this.badgeView = badgeView;
        this.containerView = containerView;
        this.inputView = inputView;
        this.progressView = progressView;
        this.coverView = coverView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.labelView = labelView;
        this.extraView = extraView;
        this.scrollView = scrollView;
        this.sectionView = sectionView;
        this.dividerView = dividerView;
    }

    /**
     * Builds the layout 1 binding, where footerView, badgeView and inputView are Layer helpers,
     * and progressView through sectionView are TextViews.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout, AVLoadingIndicatorView loadingView, View dividerView, View headerView, View contentView, ImageView iconImage, ImageView actionImage, ImageView closeImage, Layer footerView, Layer badgeView, Layer inputView, LinearLayout containerView, TextView titleText, TextView subtitleText, TextView infoText, TextView progressView, TextView coverView, TextView labelView, TextView extraView, TextView scrollView, TextView sectionView) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.dividerView = dividerView;
        this.headerView = headerView;
        this.contentView = contentView;
        this.iconImage = iconImage;
        this.actionImage = actionImage;
        this.closeImage = closeImage;
        this.footerView = footerView;
        this.badgeView = badgeView;
        this.inputView = inputView;
        this.containerView = containerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.progressView = progressView;
        this.coverView = coverView;
        this.labelView = labelView;
        this.extraView = extraView;
        this.scrollView = scrollView;
        this.sectionView = sectionView;
    }
}
