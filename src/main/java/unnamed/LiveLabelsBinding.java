/*
 * Binds the labels row, an included LinearLayout, to named fields for its host, admin, level,
 * top-rank, love-count, super chat and fan-club views. bind looks up eleven children by id one
 * after another under the given view. Only when all eleven are found does it build the binding,
 * with the view itself as root. The first missing child ends the search, and the thrown exception
 * names that child's resource.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * Binding of the labels row included as layout_labels in the live-room message rows, the super
 * chat header and the fan-club join row: host, admin, level, top-fan, love-count and fan-club
 * labels.
 */
public final class LiveLabelsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView adminLabel;
    public final ImageView fanClubIcon;
    public final TextView hostLabel;
    public final LinearLayout hostLevelLayout;
    public final TextView hostLevelText;
    public final ImageView hostLevelTitleImage;
    public final TextView hostTopRankText;
    public final LinearLayout loveCountLayout;
    public final TextView loveCountText;
    public final LinearLayout superChatLayout;
    public final TextView topFanLabel;

    /**
     * Only stores the views in the matching fields; bind is the path that checks each one exists
     * first.
     */
    public LiveLabelsBinding(LinearLayout root, TextView adminLabel, ImageView fanClubIcon, TextView hostLabel, LinearLayout hostLevelLayout, TextView hostLevelText, ImageView hostLevelTitleImage, TextView hostTopRankText, LinearLayout loveCountLayout, TextView loveCountText, LinearLayout superChatLayout, TextView topFanLabel) {
        this.root = root;
        this.adminLabel = adminLabel;
        this.fanClubIcon = fanClubIcon;
        this.hostLabel = hostLabel;
        this.hostLevelLayout = hostLevelLayout;
        this.hostLevelText = hostLevelText;
        this.hostLevelTitleImage = hostLevelTitleImage;
        this.hostTopRankText = hostTopRankText;
        this.loveCountLayout = loveCountLayout;
        this.loveCountText = loveCountText;
        this.superChatLayout = superChatLayout;
        this.topFanLabel = topFanLabel;
    }

    /** Every child is required; a missing one is reported by its resource name. */
    public static LiveLabelsBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null and control falls
        // through to the throw, it still holds the failing id; for example, if tv_host_label is
        // absent, the message names tv_host_label.
        int id = R.id.tv_admin_label;
        // findChildViewById searches inside the given view's children and returns null, not an
        // exception, when no child has the id.
        TextView adminLabel = ViewBindings.findChildViewById(view, id);
        if (adminLabel != null) {
            id = R.id.iv_fan_club;
            ImageView fanClubIcon = ViewBindings.findChildViewById(view, id);
            if (fanClubIcon != null) {
                id = R.id.tv_host_label;
                TextView hostLabel = ViewBindings.findChildViewById(view, id);
                if (hostLabel != null) {
                    id = R.id.ll_host_level;
                    LinearLayout hostLevelLayout = ViewBindings.findChildViewById(view, id);
                    if (hostLevelLayout != null) {
                        id = R.id.tv_host_level;
                        TextView hostLevelText = ViewBindings.findChildViewById(view, id);
                        if (hostLevelText != null) {
                            id = R.id.iv_host_level_title;
                            ImageView hostLevelTitleImage = ViewBindings.findChildViewById(view, id);
                            if (hostLevelTitleImage != null) {
                                id = R.id.tv_host_top_rank;
                                TextView hostTopRankText = ViewBindings.findChildViewById(view, id);
                                if (hostTopRankText != null) {
                                    id = R.id.ll_love_count;
                                    LinearLayout loveCountLayout = ViewBindings.findChildViewById(view, id);
                                    if (loveCountLayout != null) {
                                        id = R.id.tv_love_count;
                                        TextView loveCountText = ViewBindings.findChildViewById(view, id);
                                        if (loveCountText != null) {
                                            id = R.id.ll_super_chat;
                                            LinearLayout superChatLayout = ViewBindings.findChildViewById(view, id);
                                            if (superChatLayout != null) {
                                                id = R.id.tv_top_fan;
                                                TextView topFanLabel = ViewBindings.findChildViewById(view, id);
                                                if (topFanLabel != null) {
                                                    // The root is the passed view cast to LinearLayout,
                                                    // so bind must receive the row's own top element; a
                                                    // view of another type makes this cast throw a
                                                    // ClassCastException.
                                                    return new LiveLabelsBinding((LinearLayout) view, adminLabel, fanClubIcon, hostLabel, hostLevelLayout, hostLevelText, hostLevelTitleImage, hostTopRankText, loveCountLayout, loveCountText, superChatLayout, topFanLabel);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the numeric id into its full
        // resource name for the message, and the error surfaces as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayout that bind was given.
        return root;
    }
}
