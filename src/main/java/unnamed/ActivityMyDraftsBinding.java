/*
 * Holds one of several inflated view hierarchies in a single class. Each constructor fixes a
 * layoutType code and stores the root plus up to eight children in generic fields, and getRoot
 * casts the root according to that code. The two static factories inflate a layout without a
 * parent and look up each required child by ID in a fixed order. They construct a binding only
 * when every lookup succeeds; otherwise they report the name of the first missing ID. The named
 * getters read the fields as the activity_my_drafts views, so they only fit a binding built for
 * that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.customized.SeekBarView;
import com.elrinix.app.podcast.widget.PdcSearchEpiFragmentContainer;
import com.elrinix.app.podcast.widget.TitleBar;
import com.elrinix.app.podcast.widget.WaveProgressView;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiTextView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Implements ViewBinding so callers can reach the root through getRoot whichever layout filled the
 * fields.
 */
public final class ActivityMyDraftsBinding implements ViewBinding {
    /**
     * Selects the cast in getRoot. The typed constructors set 0, 1, 2, 4, 5, 8, 11 or 12, and the
     * two generic constructors take the value from their caller, as inflateCommentsPopMenu does
     * with 7.
     */
    public final int layoutType;
    /**
     * Top view of the inflated layout; its concrete class must match the layoutType case, or
     * getRoot throws ClassCastException.
     */
    public final ViewGroup rootView;
    /**
     * The slots from here on carry no fixed meaning, because each constructor assigns its own
     * views to them. For example, headerView holds the root ConstraintLayout itself in the
     * activity_my_drafts binding and a Button in the layoutType 2 one.
     */
    public final View headerView;
    public final View placeholderView;
    public final View extraView;
    public final View contentView;
    /**
     * Typed as Object because the layoutType 8 constructor stores an AddBookmarkBinding here
     * instead of a View, while the other constructors store views.
     */
    public final Object holderView;
    public final View footerView;
    public final View actionView;
    public final View confirmView;

    @Override
    public final View getRoot() {
        // Each case casts the same root object to the class its constructor stored, so every
        // branch returns that one object. A root of another class throws ClassCastException
        // instead of returning.
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            case 3:
                return (ScrollView) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (ConstraintLayout) rootView;
            case 7:
                return (LinearLayout) rootView;
            case 8:
                return (ConstraintLayout) rootView;
            case 9:
                return (ConstraintLayout) rootView;
            case 10:
                return (LinearLayout) rootView;
            case 11:
                return (PdcSearchEpiFragmentContainer) rootView;
            // Covers layoutType 12, whose constructor stores a LinearLayout root, and any other
            // code without its own case.
            default:
                return (LinearLayout) rootView;
        }
    }

    /**
     * layoutType 8 binding: holderView keeps a nested AddBookmarkBinding, and extraView takes a
     * plain View with no cast.
     */
    public ActivityMyDraftsBinding(ConstraintLayout rootView, EditText headerView, ImageView contentView, LinearLayout placeholderView, AddBookmarkBinding holderView, TextView footerView, TextView actionView, TextView confirmView, View extraView) {
        this.layoutType = 8;
        this.rootView = rootView;
        this.headerView = (View) headerView;
        this.contentView = (View) contentView;
        this.placeholderView = (View) placeholderView;
        this.holderView = holderView;
        this.footerView = (View) footerView;
        this.actionView = (View) actionView;
        this.confirmView = (View) confirmView;
        this.extraView = extraView;
    }

    /**
     * Casts without checking layoutType, so it only succeeds when the root is a ConstraintLayout,
     * as for types 0, 1, 4, 5 and 8.
     */
    public ConstraintLayout getRootLayout() {
        return (ConstraintLayout) rootView;
    }

    /**
     * Delegates to inflateActivityMyDrafts, so the result is a layoutType 4 binding, or no binding
     * when a required child is missing.
     */
    public static ActivityMyDraftsBinding inflate(LayoutInflater layoutInflater) {
        return inflateActivityMyDrafts(layoutInflater);
    }

    /**
     * The views of activity_my_drafts (layoutType 4) under the names the drafts screen uses.
     */
    public ConstraintLayout getContentLayout() {
        // In this binding headerView is the inflated root itself, so this returns the same object
        // as getRoot.
        return (ConstraintLayout) headerView;
    }

    /**
     * Returns the ViewStub found under R.id.empty_placeholder, as stored by the layoutType 4
     * constructor.
     */
    public ViewStub getEmptyViewStub() {
        return (ViewStub) placeholderView;
    }

    /**
     * Returns the view found under R.id.llBottomBarContainer.
     */
    public LinearLayout getBottomBar() {
        return (LinearLayout) extraView;
    }

    /**
     * Returns the list found under R.id.rvDraftList.
     */
    public RecyclerView getRecyclerView() {
        return (RecyclerView) contentView;
    }

    /**
     * Returns the view found under R.id.tvCancel, which the layoutType 4 constructor stores in
     * footerView.
     */
    public TextView getActionButton() {
        return (TextView) footerView;
    }

    /**
     * Returns the view found under R.id.tv_delete.
     */
    public TextView getDeleteButton() {
        return (TextView) actionView;
    }

    /**
     * For layoutType 4 holderView holds the tv_merge TextView. In a layoutType 8 binding this cast
     * throws, because an AddBookmarkBinding is stored there.
     */
    public TextView getMergeButton() {
        return (TextView) holderView;
    }

    /**
     * Returns the view found under R.id.tv_select_all.
     */
    public TextView getSelectAllButton() {
        return (TextView) confirmView;
    }

    /**
     * Inflates R.layout.activity_my_drafts and resolves its required children in a fixed order:
     * bottomBarBarrier, empty_placeholder, llBottomBarContainer, rvDraftList, tvCancel, tv_delete,
     * tv_merge and then tv_select_all.
     */
    public static ActivityMyDraftsBinding inflateActivityMyDrafts(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's own root unattached, so
        // whoever uses the binding must add that root to a parent or window.
        View view = layoutInflater.inflate(R.layout.activity_my_drafts, null, false);
        // i is set to each ID just before its lookup, so on failure it names the first child that
        // was not found. For example, a missing tv_merge leaves i at R.id.tv_merge.
        int i = R.id.bottomBarBarrier;
        // The barrier is only checked for presence; it is not stored in the binding.
        if (((Barrier) ViewBindings.findChildViewById(view, R.id.bottomBarBarrier)) != null) {
            i = R.id.empty_placeholder;
            ViewStub emptyPlaceholder = (ViewStub) ViewBindings.findChildViewById(view, R.id.empty_placeholder);
            if (emptyPlaceholder != null) {
                i = R.id.llBottomBarContainer;
                LinearLayout bottomBarContainerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottomBarContainer);
                if (bottomBarContainerLayout != null) {
                    // The layout root must be a ConstraintLayout; it is passed both as rootView
                    // and as headerView.
                    ConstraintLayout content = (ConstraintLayout) view;
                    i = R.id.rvDraftList;
                    RecyclerView draftListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvDraftList);
                    if (draftListRecyclerView != null) {
                        i = R.id.tvCancel;
                        TextView cancelTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                        if (cancelTextView != null) {
                            i = R.id.tv_delete;
                            TextView deleteTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delete);
                            if (deleteTextView != null) {
                                i = R.id.tv_merge;
                                TextView tvMerge = (TextView) ViewBindings.findChildViewById(view, R.id.tv_merge);
                                if (tvMerge != null) {
                                    i = R.id.tv_select_all;
                                    TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(view, R.id.tv_select_all);
                                    if (tvSelectAll != null) {
                                        // The argument order follows the layoutType 4 constructor:
                                        // root, stub, bottom bar, root again, list, then the four
                                        // text views.
                                        return new ActivityMyDraftsBinding(content, emptyPlaceholder, bottomBarContainerLayout, content, draftListRecyclerView, cancelTextView, deleteTextView, tvMerge, tvSelectAll);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the ID held in i into its
        // full resource name for the message.
        String resId = view.getResources().getResourceName(i);
        StringBuilder sb = new StringBuilder("Missing required view with ID: ");
        sb.append(resId);
        // No binding is built on this path; if the report returns, callers receive null and must
        // check for it.
        ErrorReporter.reportMissingView(sb.toString());
        return null;
    }

    /**
     * Copies each argument into the slot of the same name and lets the caller pick layoutType, so
     * getRoot only works when that value's cast matches the root's class.
     */
    public ActivityMyDraftsBinding(ViewGroup rootView, View headerView, View placeholderView, View extraView, View contentView, View holderView, View footerView, View actionView, View confirmView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.headerView = headerView;
        this.placeholderView = placeholderView;
        this.extraView = extraView;
        this.contentView = contentView;
        this.holderView = holderView;
        this.footerView = footerView;
        this.actionView = actionView;
        this.confirmView = confirmView;
    }

    /**
     * Inflates R.layout.comments_pop_menu_layout and checks eight children in order, from
     * cancel_menu to report_menu. resId tracks the current ID the same way i does in
     * inflateActivityMyDrafts.
     */
    public static ActivityMyDraftsBinding inflateCommentsPopMenu(LayoutInflater inflater) {
        View inflatedView = inflater.inflate(R.layout.comments_pop_menu_layout, null, false);
        int resId = R.id.cancel_menu;
        ListItemMenu cancelMenu = (ListItemMenu) ViewBindings.findChildViewById(inflatedView, resId);
        if (cancelMenu != null) {
            resId = R.id.comment_block;
            ListItemMenu commentBlock = (ListItemMenu) ViewBindings.findChildViewById(inflatedView, resId);
            if (commentBlock != null) {
                resId = R.id.comment_block_divider;
                View commentBlockDivider = ViewBindings.findChildViewById(inflatedView, resId);
                if (commentBlockDivider != null) {
                    resId = R.id.comment_delete;
                    ListItemMenu commentDelete = (ListItemMenu) ViewBindings.findChildViewById(inflatedView, resId);
                    if (commentDelete != null) {
                        resId = R.id.comment_delete_divider;
                        View commentDeleteDivider = ViewBindings.findChildViewById(inflatedView, resId);
                        if (commentDeleteDivider != null) {
                            resId = R.id.comment_reply;
                            ListItemMenu commentReplay = (ListItemMenu) ViewBindings.findChildViewById(inflatedView, resId);
                            if (commentReplay != null) {
                                resId = R.id.commentReportDivider;
                                View commentReportDivider = ViewBindings.findChildViewById(inflatedView, resId);
                                if (commentReportDivider != null) {
                                    resId = R.id.report_menu;
                                    ListItemMenu reportMenu = (ListItemMenu) ViewBindings.findChildViewById(inflatedView, resId);
                                    if (reportMenu != null) {
                                        // Built as layoutType 7, whose getRoot case casts to
                                        // LinearLayout, the class the root is cast to here. The
                                        // slots receive the views in lookup order: headerView gets
                                        // cancel_menu, placeholderView gets comment_block, and so
                                        // on through confirmView, which gets report_menu.
                                        return new ActivityMyDraftsBinding((LinearLayout) inflatedView, cancelMenu, commentBlock, commentBlockDivider, commentDelete, commentDeleteDivider, commentReplay, commentReportDivider, reportMenu, 7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as the drafts factory: the first missing ID is reported by name, and
        // null follows if the report returns.
        String resourceName = inflatedView.getResources().getResourceName(resId);
        StringBuilder errorMessage = new StringBuilder("Missing required view with ID: ");
        errorMessage.append(resourceName);
        ErrorReporter.reportMissingView(errorMessage.toString());
        return null;
    }

    /**
     * layoutType comes from the last argument, so the caller decides which getRoot cast applies to
     * this ViewGroup root.
     */
    public ActivityMyDraftsBinding(ViewGroup fragFindRootview, CheckBox editorPasteBottomLine, ImageView storyEditorBold, ImageView editorPasteQuestion, ImageView normalSplitImage, ImageView editorPasteWarning, TextView errorInfo, TextView storyEditorNumberList, TextView nameSplit, int dummyArg) {
        this.layoutType = dummyArg;
        rootView = fragFindRootview;
        headerView = (View) editorPasteBottomLine;
        contentView = (View) storyEditorBold;
        placeholderView = (View) editorPasteQuestion;
        extraView = (View) normalSplitImage;
        holderView = editorPasteWarning;
        footerView = (View) errorInfo;
        actionView = (View) storyEditorNumberList;
        confirmView = (View) nameSplit;
    }

    /**
     * layoutType 2 with a LinearLayout root, matching getRoot case 2.
     */
    public ActivityMyDraftsBinding(LinearLayout rootView, Button headerView, View extraView, EditText placeholderView, EditText holderView, FrameLayout actionView, ImageView contentView, ProgressBar confirmView, TextView footerView) {
        this.layoutType = 2;
        this.rootView = rootView;
        this.headerView = headerView;
        this.extraView = extraView;
        this.placeholderView = placeholderView;
        this.holderView = holderView;
        this.actionView = actionView;
        this.contentView = contentView;
        this.confirmView = confirmView;
        this.footerView = footerView;
    }

    /**
     * layoutType 4 constructor used by inflateActivityMyDrafts; the named getters read the slots
     * exactly as this constructor fills them.
     */
    public ActivityMyDraftsBinding(ConstraintLayout rootView, ViewStub placeholderView, LinearLayout extraView, ConstraintLayout headerView, RecyclerView contentView, TextView footerView, TextView actionView, TextView holderView, TextView confirmView) {
        this.layoutType = 4;
        this.rootView = rootView;
        this.placeholderView = placeholderView;
        this.extraView = extraView;
        this.headerView = headerView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.actionView = actionView;
        this.holderView = holderView;
        this.confirmView = confirmView;
    }

    /**
     * layoutType 11: the root is a PdcSearchEpiFragmentContainer, and a second view of that class
     * goes into actionView.
     */
    public ActivityMyDraftsBinding(PdcSearchEpiFragmentContainer loadAllLayout, TextView cancel, ImageView ivClearSearchAll, ImageView ivMainSearch, EditText mainSearchEditText, ProgressBar progressBar, RecyclerView emptyList, PdcSearchEpiFragmentContainer myMessageList, TitleBar searchUser) {
        this.layoutType = 11;
        rootView = loadAllLayout;
        footerView = (View) cancel;
        contentView = (View) ivClearSearchAll;
        headerView = (View) ivMainSearch;
        placeholderView = (View) mainSearchEditText;
        extraView = (View) progressBar;
        holderView = emptyList;
        actionView = (View) myMessageList;
        confirmView = (View) searchUser;
    }

    /**
     * layoutType 12 has no case of its own, so getRoot reaches the default LinearLayout cast,
     * which matches this root.
     */
    public ActivityMyDraftsBinding(LinearLayout relativeLayoutTag, ImageView editorPasteDash, RoundedImageView cover, LinearLayout headlayout, EmojiTextView epiTitle, TextView epiDescription, TextView epiSize, EmojiTextView podcastTitle, TextView postStatus) {
        this.layoutType = 12;
        rootView = relativeLayoutTag;
        contentView = editorPasteDash;
        headerView = (View) cover;
        placeholderView = (View) headlayout;
        extraView = (View) epiTitle;
        footerView = (View) epiDescription;
        actionView = (View) epiSize;
        holderView = podcastTitle;
        confirmView = (View) postStatus;
    }

    /**
     * layoutType 0 with a ConstraintLayout root; the CircularProgressIndicator is kept in the
     * Object slot holderView.
     */
    public ActivityMyDraftsBinding(ConstraintLayout constraintLayout, AVLoadingIndicatorView loadingView, View grayPlayerBg, ImageView playerForward, CircularProgressIndicator circularProgressIndicator, ConstraintLayout mediaControllerFading, TextView timeCurrent, TextView forwardIntervals, WaveProgressView waveProgressView) {
        this.layoutType = 0;
        rootView = (ViewGroup) constraintLayout;
        placeholderView = (View) loadingView;
        extraView = grayPlayerBg;
        contentView = (View) playerForward;
        holderView = circularProgressIndicator;
        headerView = (View) mediaControllerFading;
        footerView = (View) timeCurrent;
        actionView = (View) forwardIntervals;
        confirmView = (View) waveProgressView;
    }

    /**
     * layoutType 5 with a ConstraintLayout root, matching getRoot case 5.
     */
    public ActivityMyDraftsBinding(ConstraintLayout container_t, Button timeReset, LinearLayout timeVoice, EmojiEditText timeStoryText, FrameLayout timeStoryPicker, ImageView timeStoryRecorder, LinearLayout timeStoryLayout, SwipeRefreshLayout timeRecorder, RecyclerView timeMalfunction) {
        this.layoutType = 5;
        rootView = (ViewGroup) container_t;
        headerView = (View) timeReset;
        placeholderView = (View) timeVoice;
        extraView = (View) timeStoryText;
        holderView = timeStoryPicker;
        contentView = (View) timeStoryRecorder;
        footerView = (View) timeStoryLayout;
        actionView = (View) timeRecorder;
        confirmView = (View) timeMalfunction;
    }

    /**
     * layoutType 1; three Layer helpers fill placeholderView, extraView and holderView.
     */
    public ActivityMyDraftsBinding(ConstraintLayout editor_main, FrameLayout filterImagePreview, ImageView appbarCancel, Layer editorLayerCancel, Layer videoEditCancel, Layer playerCurrentText, SeekBarView playerSeekBar, TextView playerTotalText, BarChart podcastStatsChart) {
        this.layoutType = 1;
        rootView = editor_main;
        headerView = (View) filterImagePreview;
        contentView = (View) appbarCancel;
        placeholderView = (View) editorLayerCancel;
        extraView = (View) videoEditCancel;
        holderView = playerCurrentText;
        actionView = (View) playerSeekBar;
        footerView = (View) playerTotalText;
        confirmView = (View) podcastStatsChart;
    }
}
