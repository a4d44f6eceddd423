/*
 * Inflates the layout for a live-audio chat message from another user and collects its child views
 * into final fields. Each required child is looked up by resource ID in turn, and the nested
 * labels view is wrapped in its own binding. If any lookup fails, the resource name of the first
 * missing view is passed to ErrorReporter.fail instead of a binding being returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;

public final class LiveAudioMsgFromOthersBinding implements ViewBinding {

    /**
     * getRoot returns rootView whatever this holds; inflate always passes 1.
     */
    public final int variant;
    public final ConstraintLayout rootView;
    public final RoundedImageView othersHeader;
    public final ImageView othersImage;
    public final ImageView replyToImage;
    public final ImageView vipIcon;
    public final LiveLabelsBinding labelsBinding;
    public final LinearLayout contentLayout;
    public final LinearLayout replyContainer;
    public final TextView othersMessageText;
    public final TextView othersNameText;
    public final TextView replyMessageText;
    public final TextView replyToText;

    /**
     * Stores the views as given, without checking them; inflate is the path that makes sure none
     * is null.
     */
    public LiveAudioMsgFromOthersBinding(ConstraintLayout constraintLayout, RoundedImageView roundedImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, LiveLabelsBinding contentBinding2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, int variant) {
        this.variant = variant;
        this.rootView = constraintLayout;
        this.othersHeader = roundedImageView;
        this.othersImage = imageView;
        this.replyToImage = imageView2;
        this.vipIcon = imageView3;
        this.labelsBinding = contentBinding2;
        this.contentLayout = linearLayout;
        this.replyContainer = linearLayout2;
        this.othersMessageText = textView;
        this.othersNameText = textView2;
        this.replyMessageText = textView3;
        this.replyToText = textView4;
    }

    /**
     * The parent is used only for layout parameters, because attachToRoot is false, so the caller
     * must add getRoot() to a container itself.
     */
    public static LiveAudioMsgFromOthersBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.live_audio_msg_from_others, parent, false);
        // i always holds the ID of the view being looked up, so if a lookup fails, the failure
        // path below can name that exact view.
        int i = R.id.iv_others_header;
        RoundedImageView othersHeader = (RoundedImageView) ViewBindings.findChildViewById(root, i);
        if (othersHeader != null) {
            i = R.id.ivOthersImg;
            ImageView othersImg = (ImageView) ViewBindings.findChildViewById(root, i);
            if (othersImg != null) {
                i = R.id.ivReplyToImg;
                ImageView replyToImg = (ImageView) ViewBindings.findChildViewById(root, i);
                if (replyToImg != null) {
                    i = R.id.iv_vip;
                    ImageView vip = (ImageView) ViewBindings.findChildViewById(root, i);
                    if (vip != null) {
                        i = R.id.layout_labels;
                        // The labels area is found as a plain View and only then bound, so its own
                        // children go through LiveLabelsBinding.bind rather than these lookups.
                        View labelsView = ViewBindings.findChildViewById(root, i);
                        if (labelsView != null) {
                            LiveLabelsBinding labels = LiveLabelsBinding.bind(labelsView);
                            i = R.id.llMsgContent;
                            LinearLayout msgContent = (LinearLayout) ViewBindings.findChildViewById(root, i);
                            if (msgContent != null) {
                                i = R.id.rlReplyMsgContainer;
                                LinearLayout replyMsgContainer = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                if (replyMsgContainer != null) {
                                    i = R.id.tv_others_msg_content;
                                    TextView othersMsgContent = (TextView) ViewBindings.findChildViewById(root, i);
                                    if (othersMsgContent != null) {
                                        i = R.id.tv_others_name;
                                        TextView othersName = (TextView) ViewBindings.findChildViewById(root, i);
                                        if (othersName != null) {
                                            i = R.id.tvReplyMsgContent;
                                            TextView replyMsgContent = (TextView) ViewBindings.findChildViewById(root, i);
                                            if (replyMsgContent != null) {
                                                i = R.id.tvReplyMsgTo;
                                                TextView replyMsgTo = (TextView) ViewBindings.findChildViewById(root, i);
                                                if (replyMsgTo != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's top-level element must be one; all twelve
                                                    // lookups must succeed to reach this line.
                                                    return new LiveAudioMsgFromOthersBinding((ConstraintLayout) root, othersHeader, othersImg, replyToImg, vip, labels, msgContent, replyMsgContainer, othersMsgContent, othersName, replyMsgContent, replyMsgTo, 1);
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
        // This is reached when any lookup returns null; for example, if ivReplyToImg is absent, i
        // still equals R.id.ivReplyToImg and the message names that resource.
        String resourceName = root.getResources().getResourceName(i);
        ErrorReporter.fail("Missing required view with ID: ".concat(resourceName));
        // If ErrorReporter.fail returns instead of throwing, the caller receives null and must not
        // dereference it.
        return null;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same root, so the variant never changes the result.
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }
}
