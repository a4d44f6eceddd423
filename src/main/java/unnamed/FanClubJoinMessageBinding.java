/*
 * Binds the fan-club join message layout and exposes its views. inflate inflates the layout
 * without attaching it, looks up each required child in turn, and builds a variant-4 instance from
 * them; the first missing child stops it with an exception. getRoot casts the stored root
 * according to variant. The four getters hand back fields under other names, so callers must know
 * which variant they hold.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;

/**
 * One class serving unrelated roles chosen by variant: 4 is the inflated fan-club message binding,
 * 1 starts empty. The untyped fields mean something different in each
 * role.
 */
public final class FanClubJoinMessageBinding implements ViewBinding {
    /**
     * Fixed at construction; getRoot's cast depends on it.
     */
    public final int variant;
    public Object rootView;
    public Object btnJoinFanClub;
    public Object ivOthersHeader;
    public Object ivVip;
    public Object layoutLabels;
    public Object tvJoinMyFanClub;
    public Object tvOthersName;

    public FanClubJoinMessageBinding(ViewGroup rootView, View btnJoinFanClub, View ivOthersHeader, View ivVip, Object layoutLabels, View tvJoinMyFanClub, View tvOthersName, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.btnJoinFanClub = btnJoinFanClub;
        this.ivOthersHeader = ivOthersHeader;
        this.ivVip = ivVip;
        this.layoutLabels = layoutLabels;
        this.tvJoinMyFanClub = tvJoinMyFanClub;
        this.tvOthersName = tvOthersName;
    }

    public static FanClubJoinMessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves it to the caller to attach the view to parent; parent is still used
        // for the layout parameters.
        View rootView2 = inflater.inflate(R.layout.live_audio_msg_from_host_join_fan_club, parent, false);
        // id2 always holds the ID currently being looked up, so the exception below names the view
        // whose lookup failed.
        int id2 = R.id.btnJoinFanClub;
        TextView btnJoinFanClub2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.btnJoinFanClub);
        if (btnJoinFanClub2 != null) {
            id2 = R.id.iv_others_header;
            RoundedImageView ivOthersHeader2 = (RoundedImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_others_header);
            if (ivOthersHeader2 != null) {
                id2 = R.id.iv_vip;
                ImageView ivVip2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_vip);
                if (ivVip2 != null) {
                    id2 = R.id.layout_labels;
                    View layoutLabels2 = ViewBindings.findChildViewById(rootView2, R.id.layout_labels);
                    if (layoutLabels2 != null) {
                        // layoutLabels keeps the bound LiveLabelsBinding, not the raw view.
                        LiveLabelsBinding labels = LiveLabelsBinding.bind(layoutLabels2);
                        id2 = R.id.llMsgContent;
                        LinearLayout llMsgContent = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.llMsgContent);
                        // llMsgContent must exist for inflate to succeed, but it is not stored in
                        // the binding.
                        if (llMsgContent != null) {
                            id2 = R.id.tvJoinMyFanClub;
                            TextView tvJoinMyFanClub2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvJoinMyFanClub);
                            if (tvJoinMyFanClub2 != null) {
                                id2 = R.id.tv_others_name;
                                TextView tvOthersName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_others_name);
                                if (tvOthersName2 != null) {
                                    // The root is cast to ConstraintLayout here, so a layout whose
                                    // root is another type fails with a ClassCastException.
                                    return new FanClubJoinMessageBinding((ConstraintLayout) rootView2, btnJoinFanClub2, ivOthersHeader2, ivVip2, labels, tvJoinMyFanClub2, tvOthersName2, 4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // When a view is missing this throws, naming the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id2)));
    }

    @Override
    public View getRoot() {
        // Each variant casts rootView to its own layout type. Variant 1, from the no-argument
        // constructor, falls to default and returns null while rootView is still null, since
        // casting null does not throw.
        switch (variant) {
            case 2:
                return (FrameLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (LinearLayout) rootView;
            case 7:
                return (RelativeLayout) rootView;
            case 8:
                return (LinearLayout) rootView;
            case 9:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * Leaves every field null; callers assign the public fields afterwards.
     */
    // The comment sheet's views (variant 2, built by FanClubCommentsFragment): the input, the send
    // button, the refresh layout and the list, under the names the sheet reads them by.
    public Object getJoinButton() {
        // Returns the ivOthersHeader field; in variant 4 that field holds the RoundedImageView
        // avatar, not the join button.
        return this.ivOthersHeader;
    }

    public Object getAvatarView() {
        // Returns btnJoinFanClub, which inflate fills with the join TextView.
        return this.btnJoinFanClub;
    }

    public Object getBannerHolder() {
        // Returns tvJoinMyFanClub; inflate puts a TextView there.
        return this.tvJoinMyFanClub;
    }

    public Object getModalHolder() {
        // Returns layoutLabels, which inflate fills with a LiveLabelsBinding rather than a View.
        return this.layoutLabels;
    }

    public FanClubJoinMessageBinding() {
        // With variant 1, getRoot casts rootView to ConstraintLayout, so anything assigned there
        // must be a ConstraintLayout or null.
        variant = 1;
    }

}
