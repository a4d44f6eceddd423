/*
 * One ViewBinding class serves several unrelated layouts. Each constructor stores one layout's
 * views in the same eight slots and sets layoutKind, and getRoot uses that kind to choose which
 * slot is the root and what type to cast it to. The static inflate methods inflate a layout with
 * no parent and look up the required children by id in a fixed order. At the first missing child
 * they pass its resource name to ErrorReporter.raise and return null. A slot holds a different
 * view type under each kind, so callers must know the kind before casting a slot or calling a
 * typed getter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.WaveProgressView;

public final class LayoutBinding2 implements ViewBinding {
    // Tells which layout this binding was built for; getRoot() picks the root view by it.
    public final int layoutKind;
    /**
     * The root for most kinds. Under kinds 5 and 10 it holds an inner layout instead, and the real
     * root sits in containerView.
     */
    public final ViewGroup rootView;
    /**
     * The slots from here down mean something different under each kind; each constructor shows
     * which view lands in which slot.
     */
    public final View actionView;
    public final View containerView;
    /**
     * Typed Object rather than View, so every read needs a cast. It holds a ProgressBar under kind
     * 0 and a WaveProgressView under kind 2.
     */
    public final Object extraView;
    public final View footerView;
    public final View labelView;
    public final View secondaryView;
    public final View tertiaryView;

    /**
     * Kind 8, built by inflateRecordingController. The indicator, mark, message and mute images go
     * to secondary, tertiary, extra and action, the record button row goes to containerView, and
     * the record text goes to labelView. footerView gets the layout argument, which that inflater
     * passes as the root itself.
     */
    public LayoutBinding2(ConstraintLayout rootView2, ImageView ivIndicator, ImageView ivMark, ImageView ivMsg, ImageView ivMute, LinearLayout llRecordBtn, ConstraintLayout layout, TextView tvRecord) {
        this.layoutKind = 8;
        this.rootView = rootView2;
        this.secondaryView = ivIndicator;
        this.tertiaryView = ivMark;
        this.extraView = ivMsg;
        this.actionView = ivMute;
        this.containerView = llRecordBtn;
        this.footerView = layout;
        this.labelView = tvRecord;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Each case casts the slot to the type its kind's constructor stored there, so a binding
        // built with a mismatched kind throws ClassCastException. Kind 10, and any other value
        // without a case, falls to default and returns containerView. For example, kind 5 returns
        // the inflated activity_unplayed LinearLayout, not the bottom bar held in rootView.
        switch (this.layoutKind) {
            case 0:
                return (ScrollView) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (ScrollView) this.rootView;
            case 4:
                return (ScrollView) this.rootView;
            case 5:
                return (LinearLayout) this.containerView;
            case 6:
                return (FrameLayout) this.rootView;
            case 7:
                return (ConstraintLayout) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            case 9:
                return (ConstraintLayout) this.rootView;
            default:
                return (LinearLayout) this.containerView;
        }
    }

    /**
     * Kind 5, built by inflateUnplayed. The layout root goes into containerView and the bottom bar
     * container into rootView, which is why getRoot reads containerView for this kind. The refresh
     * layout and list fill secondary and tertiary, and the four text views fill label, action,
     * footer and extra.
     */
    public LayoutBinding2(LinearLayout root, LinearLayout llBottomBarContainer, SwipeRefreshLayout srl, RecyclerView swipeTarget, TextView tvCheckall, TextView tvDownload, TextView tvMarkasplayed, TextView tvPlaylist) {
        this.layoutKind = 5;
        this.containerView = root;
        this.rootView = llBottomBarContainer;
        this.secondaryView = srl;
        this.tertiaryView = swipeTarget;
        this.labelView = tvCheckall;
        this.actionView = tvDownload;
        this.footerView = tvMarkasplayed;
        this.extraView = tvPlaylist;
    }

    /**
     * Inflating with a null parent and attachToRoot false returns a detached tree. id is set
     * before each lookup, so after a failed lookup it still names that view. For example, if srl
     * is absent the chain stops with id equal to R.id.srl, and the message carries srl's resource
     * name. Only the first missing view is ever reported. The root is cast to LinearLayout, so the
     * layout's root element must be one.
     */
    public static LayoutBinding2 inflateUnplayed(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_unplayed, null, false);
        int id = R.id.ll_bottom_bar_container;
        LinearLayout ll_bottom_bar_container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom_bar_container);
        if (ll_bottom_bar_container != null) {
            id = R.id.srl;
            SwipeRefreshLayout srl = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.srl);
            if (srl != null) {
                id = R.id.swipe_target;
                RecyclerView swipe_target = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.swipe_target);
                if (swipe_target != null) {
                    id = R.id.tv_checkall;
                    TextView tv_checkall = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_checkall);
                    if (tv_checkall != null) {
                        id = R.id.tv_download;
                        TextView tv_download = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_download);
                        if (tv_download != null) {
                            id = R.id.tv_markasplayed;
                            TextView tv_markasplayed = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_markasplayed);
                            if (tv_markasplayed != null) {
                                id = R.id.tv_playlist;
                                TextView tv_playlist = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_playlist);
                                if (tv_playlist != null) {
                                    return new LayoutBinding2((LinearLayout) rootView, ll_bottom_bar_container, srl, swipe_target, tv_checkall, tv_download, tv_markasplayed, tv_playlist);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. If ErrorReporter.raise returns rather than
        // throws, the caller receives null and must check for it.
        ErrorReporter.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Same lookup chain as inflateUnplayed, here for group_recording_controller. The root is cast
     * to ConstraintLayout only after the first five children are found.
     */
    public static LayoutBinding2 inflateRecordingController(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.group_recording_controller, null, false);
        int id = R.id.ivIndicator;
        ImageView ivIndicator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIndicator);
        if (ivIndicator != null) {
            id = R.id.ivMark;
            ImageView ivMark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMark);
            if (ivMark != null) {
                id = R.id.ivMsg;
                ImageView ivMsg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMsg);
                if (ivMsg != null) {
                    id = R.id.ivMute;
                    ImageView ivMute = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMute);
                    if (ivMute != null) {
                        id = R.id.llRecordBtn;
                        LinearLayout llRecordBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llRecordBtn);
                        if (llRecordBtn != null) {
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            id = R.id.tvRecord;
                            TextView tvRecord = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRecord);
                            if (tvRecord != null) {
                                // The root is passed twice, so under kind 8 rootView and
                                // footerView refer to the same ConstraintLayout.
                                return new LayoutBinding2(root, ivIndicator, ivMark, ivMsg, ivMute, llRecordBtn, root, tvRecord);
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Takes the kind from the caller and a FrameLayout root. inflateAiState uses it for kind 0,
     * passing a ScrollView (a FrameLayout subclass) that getRoot casts back to ScrollView; under
     * kind 6 getRoot returns the root as a FrameLayout. The button, group, time row, progress bar
     * and three text views fill secondary, tertiary, container, extra, label, action and footer,
     * in that order.
     */
    public LayoutBinding2(FrameLayout rootView2, Button btnGetPbAi2, View groupBenefits, View llAvailableTime, Object pbLoading, View tvGetMoreTime, View tvLeftTime, View tvViewMore, int kind) {
        this.layoutKind = kind;
        this.rootView = rootView2;
        this.secondaryView = btnGetPbAi2;
        this.tertiaryView = groupBenefits;
        this.containerView = llAvailableTime;
        this.extraView = pbLoading;
        this.labelView = tvGetMoreTime;
        this.actionView = tvLeftTime;
        this.footerView = tvViewMore;
    }

    /**
     * The chain checks more ids than the binding stores, and every one of them must exist in
     * activity_ai_state. The first absent id is reported and null is returned. Only the button,
     * group, time row, progress bar and three text views reach the binding.
     */
    public static LayoutBinding2 inflateAiState(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_ai_state, null, false);
        int id = R.id.btnGetPbAi;
        Button btnGetPbAi = (Button) ViewBindings.findChildViewById(rootView, R.id.btnGetPbAi);
        if (btnGetPbAi != null) {
            id = R.id.groupBenefits;
            Group groupBenefits = (Group) ViewBindings.findChildViewById(rootView, R.id.groupBenefits);
            if (groupBenefits != null) {
                id = R.id.ivAccurate;
                ImageView ivAccurate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAccurate);
                if (ivAccurate != null) {
                    id = R.id.ivAiLogo;
                    ImageView ivAiLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAiLogo);
                    if (ivAiLogo != null) {
                        id = R.id.ivAutoTitle;
                        ImageView ivAutoTitle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivAutoTitle);
                        if (ivAutoTitle != null) {
                            id = R.id.ivIntelligentLeveler;
                            ImageView ivIntelligentLeveler = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIntelligentLeveler);
                            if (ivIntelligentLeveler != null) {
                                id = R.id.ivNoise;
                                ImageView ivNoise = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNoise);
                                if (ivNoise != null) {
                                    id = R.id.llAvailableTime;
                                    LinearLayout llAvailableTime = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llAvailableTime);
                                    if (llAvailableTime != null) {
                                        // Cast here, before pbLoading is looked up. It can be
                                        // passed to the FrameLayout parameter because ScrollView
                                        // extends FrameLayout.
                                        ScrollView root = (ScrollView) rootView;
                                        id = R.id.pbLoading;
                                        // Fetched as a plain View and cast to ProgressBar once
                                        // found; a view of another type under this id would throw
                                        // ClassCastException.
                                        View pbLoading = ViewBindings.findChildViewById(rootView, R.id.pbLoading);
                                        if (pbLoading != null) {
                                            ProgressBar progressBar = (ProgressBar) pbLoading;
                                            // The progress bar ends up in extraView.
                                            ProgressBar multiTypeHolder2 = progressBar;
                                            id = R.id.tvAccurate;
                                            TextView tvAccurate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAccurate);
                                            if (tvAccurate != null) {
                                                id = R.id.tvAccurateDesc;
                                                TextView tvAccurateDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAccurateDesc);
                                                if (tvAccurateDesc != null) {
                                                    id = R.id.tvAutoTitle;
                                                    TextView tvAutoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAutoTitle);
                                                    if (tvAutoTitle != null) {
                                                        id = R.id.tvAutoTitleDesc;
                                                        TextView tvAutoTitleDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAutoTitleDesc);
                                                        if (tvAutoTitleDesc != null) {
                                                            id = R.id.tvBenefits;
                                                            TextView tvBenefits = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBenefits);
                                                            if (tvBenefits != null) {
                                                                id = R.id.tvGetMoreTime;
                                                                TextView tvGetMoreTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGetMoreTime);
                                                                if (tvGetMoreTime != null) {
                                                                    id = R.id.tvIntelligentLeveler;
                                                                    TextView tvIntelligentLeveler = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvIntelligentLeveler);
                                                                    if (tvIntelligentLeveler != null) {
                                                                        id = R.id.tvIntelligentLevelerDesc;
                                                                        TextView tvIntelligentLevelerDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvIntelligentLevelerDesc);
                                                                        if (tvIntelligentLevelerDesc != null) {
                                                                            id = R.id.tvLeftTime;
                                                                            TextView tvLeftTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLeftTime);
                                                                            if (tvLeftTime != null) {
                                                                                id = R.id.tvNoise;
                                                                                TextView tvNoise = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoise);
                                                                                if (tvNoise != null) {
                                                                                    id = R.id.tvNoiseDesc;
                                                                                    TextView tvNoiseDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoiseDesc);
                                                                                    if (tvNoiseDesc != null) {
                                                                                        id = R.id.tvViewMore;
                                                                                        TextView tvViewMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvViewMore);
                                                                                        if (tvViewMore != null) {
                                                                                            // Kind 0 makes both getRoot and getScrollView return
                                                                                            // this ScrollView.
                                                                                            return new LayoutBinding2(root, btnGetPbAi, groupBenefits, llAvailableTime, multiTypeHolder2, tvGetMoreTime, tvLeftTime, tvViewMore, 0);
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
        ErrorReporter.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Kind 4. getRoot casts rootView to ScrollView, so the root must be one. The checkbox sits in
     * secondaryView, three EditTexts fill tertiary, container and extra, an ImageButton goes to
     * footerView, and text views go to label and action.
     */
    public LayoutBinding2(ScrollView rootView2, TextView labelView2, CheckBox secondaryView2, EditText tertiaryView2, EditText containerView2, EditText extraView2, ImageButton footerView2, TextView actionView2) {
        this.layoutKind = 4;
        this.rootView = rootView2;
        this.labelView = labelView2;
        this.secondaryView = secondaryView2;
        this.tertiaryView = tertiaryView2;
        this.containerView = containerView2;
        this.extraView = extraView2;
        this.footerView = footerView2;
        this.actionView = actionView2;
    }

    /**
     * Both branches cast rootView to ScrollView whatever the kind. The call works only where
     * rootView holds one (kinds 0, 3 and 4 as built here) and throws ClassCastException otherwise,
     * for example under kind 8 with its ConstraintLayout.
     */
    public ScrollView getScrollView() {
        switch (this.layoutKind) {
            case 0:
                return (ScrollView) this.rootView;
            default:
                return (ScrollView) this.rootView;
        }
    }

    /**
     * Kind 3, built by inflateNewPdc. The two EditTexts go to secondary and tertiary, the two
     * ImageViews to container and extra, the cover view to actionView, the RelativeLayout to
     * footerView and the category text to labelView.
     */
    public LayoutBinding2(ScrollView rootView2, EditText etPdcDesc, EditText etPdcTitle, ImageView ivAddEpisodeLogoLabel, ImageView pdcLogo, View pdcLogoCover, RelativeLayout rlEditPodcastLogo, TextView tvPdcCategory) {
        this.layoutKind = 3;
        this.rootView = rootView2;
        this.secondaryView = etPdcDesc;
        this.tertiaryView = etPdcTitle;
        this.containerView = ivAddEpisodeLogoLabel;
        this.extraView = pdcLogo;
        this.actionView = pdcLogoCover;
        this.footerView = rlEditPodcastLogo;
        this.labelView = tvPdcCategory;
    }

    /**
     * Same chain for activity_new_pdc: nine ids are checked in order and seven of those children
     * are stored. pdcLogoCover is taken as a plain View, so its element type in the layout is not
     * constrained.
     */
    public static LayoutBinding2 inflateNewPdc(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_new_pdc, null, false);
        int id = R.id.etPdcDesc;
        EditText etPdcDesc = (EditText) ViewBindings.findChildViewById(rootView, R.id.etPdcDesc);
        if (etPdcDesc != null) {
            id = R.id.etPdcTitle;
            EditText etPdcTitle = (EditText) ViewBindings.findChildViewById(rootView, R.id.etPdcTitle);
            if (etPdcTitle != null) {
                id = R.id.iv_add_episode_logo_label;
                ImageView iv_add_episode_logo_label = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add_episode_logo_label);
                if (iv_add_episode_logo_label != null) {
                    id = R.id.pdcLogo;
                    ImageView pdcLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pdcLogo);
                    if (pdcLogo != null) {
                        id = R.id.pdcLogoCover;
                        View pdcLogoCover = ViewBindings.findChildViewById(rootView, R.id.pdcLogoCover);
                        if (pdcLogoCover != null) {
                            id = R.id.rl_edit_podcast_logo;
                            RelativeLayout rl_edit_podcast_logo = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_edit_podcast_logo);
                            if (rl_edit_podcast_logo != null) {
                                id = R.id.tvAddTips;
                                TextView tvAddTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddTips);
                                if (tvAddTips != null) {
                                    id = R.id.tvPdcCategory;
                                    TextView tvPdcCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvPdcCategory);
                                    if (tvPdcCategory != null) {
                                        id = R.id.tvPdcSave;
                                        // The view under tvPdcSave must be a Button; a plain
                                        // TextView there would throw ClassCastException.
                                        Button tvPdcSave = (Button) ViewBindings.findChildViewById(rootView, R.id.tvPdcSave);
                                        if (tvPdcSave != null) {
                                            return new LayoutBinding2((ScrollView) rootView, etPdcDesc, etPdcTitle, iv_add_episode_logo_label, pdcLogo, pdcLogoCover, rl_edit_podcast_logo, tvPdcCategory);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Kind 2. A WaveProgressView goes into extraView and the description text into containerView,
     * so getLinearLayout throws ClassCastException for this kind.
     */
    public LayoutBinding2(ConstraintLayout rootView2, ImageView ivRating, ConstraintLayout playEpisodeInfoLayout, TextView titleTv, TextView durationTv, TextView timeRemoveTv, TextView descTv, WaveProgressView downloadProgressView2) {
        this.layoutKind = 2;
        this.rootView = rootView2;
        this.secondaryView = ivRating;
        this.tertiaryView = playEpisodeInfoLayout;
        this.labelView = titleTv;
        this.actionView = durationTv;
        this.footerView = timeRemoveTv;
        this.containerView = descTv;
        this.extraView = downloadProgressView2;
    }

    /**
     * Kind 1. The leading and trailing views go to secondary and tertiary, the two images to
     * container and extra, the ProgressBar to footerView and the two texts to label and action.
     */
    public LayoutBinding2(ConstraintLayout rootView2, View leadingView, View trailingView, ImageView iconView, ImageView badgeView, ProgressBar progressBar, TextView titleView, TextView subtitleView) {
        this.layoutKind = 1;
        this.rootView = rootView2;
        this.secondaryView = leadingView;
        this.tertiaryView = trailingView;
        this.containerView = iconView;
        this.extraView = badgeView;
        this.footerView = progressBar;
        this.labelView = titleView;
        this.actionView = subtitleView;
    }

    /** Kind 7 (fragment_premium_membership): the monthly price text. */
    public TextView getTvMonthlyPrice() {
        return (TextView) this.labelView;
    }

    /** Kind 7: the yearly price text. */
    public TextView getTvYearlyPrice() {
        return (TextView) this.footerView;
    }

    /** Kind 7: the label over the options ("save" or "Remove Ads"). */
    public TextView getTvSaveLabel() {
        return (TextView) this.actionView;
    }

    /** Kind 7: the monthly option's background. */
    public View getIvMonthlyBg() {
        return this.secondaryView;
    }

    /** Kind 7: the yearly option's background. */
    public View getIvYearlyBg() {
        return this.tertiaryView;
    }

    /**
     * The cast holds for kinds 0, 5, 8 and 10 as built here, where containerView holds a
     * LinearLayout. Kinds 1, 2, 3 and 4 store an ImageView, TextView or EditText there, so the
     * cast throws ClassCastException.
     */
    public LinearLayout getLinearLayout() {
        return (LinearLayout) this.containerView;
    }

    /**
     * Takes the kind from the caller, with a ConstraintLayout root. It suits kinds whose getRoot
     * case casts rootView to ConstraintLayout (1, 2, 7, 8, 9); kind 5 or 10 would make getRoot
     * return containerView instead. The kind 7 getters above read label, footer, action, secondary
     * and tertiary in the order this constructor fills them.
     */
    public LayoutBinding2(ConstraintLayout rootView2, View secondaryView2, View tertiaryView2, View containerView2, TextView labelView2, TextView actionView2, TextView footerView2, View extraView2, int kind) {
        this.layoutKind = kind;
        this.rootView = rootView2;
        this.secondaryView = secondaryView2;
        this.tertiaryView = tertiaryView2;
        this.containerView = containerView2;
        this.labelView = labelView2;
        this.actionView = actionView2;
        this.footerView = footerView2;
        this.extraView = extraView2;
    }

    /**
     * Kind 10. The outer LinearLayout goes to containerView and a ConstraintLayout to rootView.
     * getRoot has no case for 10, so it returns containerView through its default branch. The two
     * RadioButtons sit in action and footer, and the ImageView in labelView.
     */
    public LayoutBinding2(LinearLayout containerView2, Button secondaryView2, ConstraintLayout rootView2, ConstraintLayout tertiaryView2, View extraView2, ImageView labelView2, RadioButton actionView2, RadioButton footerView2) {
        this.layoutKind = 10;
        this.containerView = containerView2;
        this.secondaryView = secondaryView2;
        this.rootView = rootView2;
        this.tertiaryView = tertiaryView2;
        this.extraView = extraView2;
        this.labelView = labelView2;
        this.actionView = actionView2;
        this.footerView = footerView2;
    }
}
