/*
 * Serves many unrelated roles, chosen by the integer kind that each constructor fixes. As a view
 * binding, it holds a root view and up to four children that the static bind and inflate methods
 * look up by id, in order, before storing them in the generic fields. As a chart transformer (kind
 * 21), it holds three Matrix objects and a ViewPortHandler, and maps float point arrays between
 * value space and pixel space. As a live-audio helper (kind 14), it holds an activity, a view
 * model, a bottom-sheet dialog and a nested binding for the apply-mic sheet. showApplyMicDialog
 * must run first, because updateInviteState, showApplyState and hangUpState read the dialog and
 * nested binding it stores, and dismissDialog clears them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenBinding implements ViewBinding {
    // Identifies which layout or role this instance was built for.
    public final int kind;
    /**
     * The meaning depends on kind: a child view for layout bindings, the offset Matrix used by
     * resetMatrixTranslate for kind 21, and the LiveAudioViewModel for kinds 14 and 18.
     */
    public final Object firstView;
    /**
     * Non-final so the live-audio code can store the shown BottomSheetDialog here and
     * dismissDialog can null it. For kind 21 it is the scratch Matrix that receives inverses, and
     * setApplyEnabled reads it as a SuperChatBinding.
     */
    public Object secondView;
    /**
     * Holds a child view for layouts, a float[2] for kind 21, a LazyValue for kind 18, an
     * ArrayList for kind 6 and a plain View for kind 14.
     */
    public final Object thirdView;
    /**
     * The root view for layout bindings, the Context or LiveAudioActivity that supplies strings
     * for kinds 14 and 18, and the scale Matrix set by updateMatrixScale for kind 21.
     */
    public Object rootView;
    /**
     * For kind 21 this is the ViewPortHandler that supplies the content rect and touch matrix. In
     * the live-audio flow it holds the nested apply-mic ScreenBinding, while the default branch of
     * dismissDialog reads it as a BottomSheetDialog.
     */
    public Object fourthView;

    /**
     * The caller supplies kind, and the argument order differs from the six-argument constructor
     * below: here view3 goes to fourthView and view4 to secondView.
     */
    public ScreenBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4, int i, boolean z) {
        this.kind = i;
        this.rootView = viewGroup;
        this.firstView = view;
        this.thirdView = view2;
        this.fourthView = view3;
        this.secondView = view4;
    }

    /**
     * The caller supplies kind. The first view lands in thirdView, the second in firstView, the
     * third in secondView and the TextView in fourthView.
     */
    public ScreenBinding(ConstraintLayout constraintLayout, View view, View view2, View view3, TextView textView, int i) {
        this.kind = i;
        this.rootView = constraintLayout;
        this.thirdView = view;
        this.firstView = view2;
        this.secondView = view3;
        this.fourthView = textView;
    }

    /**
     * showApplyMicDialog uses this with its layout. The bottom divider goes to thirdView, the top
     * divider to firstView, the bottom text to fourthView and the top text to secondView, so the
     * state methods treat secondView as the main action label and fourthView as the cancel label.
     */
    public ScreenBinding(LinearLayout linearLayout, View view, View view2, TextView textView, TextView textView2) {
        this.kind = 16;
        this.rootView = linearLayout;
        this.thirdView = view;
        this.firstView = view2;
        this.fourthView = textView;
        this.secondView = textView2;
    }

    /**
     * Fixed kind 4, with the two buttons in firstView and secondView, the list in thirdView and
     * the text in fourthView.
     */
    public ScreenBinding(LinearLayout linearLayout, Button button, Button button2, ListView listView, TextView textView) {
        this.kind = 4;
        this.rootView = linearLayout;
        this.firstView = button;
        this.secondView = button2;
        this.thirdView = listView;
        this.fourthView = textView;
    }

    /**
     * Fixed kind 7, with the image in firstView, the plain view in thirdView, the inner
     * LinearLayout in secondView and the text in fourthView.
     */
    public ScreenBinding(LinearLayout linearLayout, ImageView imageView, View view, LinearLayout linearLayout2, TextView textView) {
        this.kind = 7;
        this.rootView = linearLayout;
        this.firstView = imageView;
        this.thirdView = view;
        this.secondView = linearLayout2;
        this.fourthView = textView;
    }

    /**
     * Fixed kind 8. bind passes the same ConstraintLayout as both the root and the second layout,
     * so thirdView and rootView refer to one object for this kind.
     */
    public ScreenBinding(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2) {
        this.kind = 8;
        this.rootView = constraintLayout;
        this.thirdView = constraintLayout2;
        this.firstView = imageView;
        this.fourthView = textView;
        this.secondView = textView2;
    }

    /**
     * Fixed kind 1. The included HostTimerBinding is kept in firstView, so callers reach its views
     * through that nested binding.
     */
    public ScreenBinding(LinearLayout linearLayout, TextView textView, HostTimerBinding includedLayout, EditText editText, RecyclerView recyclerView) {
        this.kind = 1;
        this.rootView = linearLayout;
        this.fourthView = textView;
        this.firstView = includedLayout;
        this.secondView = editText;
        this.thirdView = recyclerView;
    }

    /**
     * Fixed kind 15 with a NestedScrollView root. Only imageView2, imageView3, view and
     * recyclerView are stored, in firstView, fourthView, thirdView and secondView respectively.
     */
    public ScreenBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, View view, RecyclerView recyclerView, SeekBar seekBar) {
        this.kind = 15;
        this.rootView = nestedScrollView;
        this.firstView = imageView2;
        this.fourthView = imageView3;
        this.thirdView = view;
        this.secondView = recyclerView;
    }

    /**
     * The caller supplies kind. The four views fill firstView, fourthView, secondView and
     * thirdView in that order, and inflateDownloads, inflateEmptyView, inflateFanClub and
     * inflateItem all rely on this mapping.
     */
    public ScreenBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4, int i) {
        this.kind = i;
        this.rootView = viewGroup;
        this.firstView = view;
        this.fourthView = view2;
        this.secondView = view3;
        this.thirdView = view4;
    }

    /**
     * Builds a kind 8 binding from an existing view. The id in i is updated before each lookup, so
     * when the first lookup returns null the error names exactly that resource; for example, a
     * missing tv_empty_des leaves i at R.id.tv_empty_des.
     */
    public static ScreenBinding bind(View view) {
        int i = R.id.btn_click;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_click);
        if (button != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.guide_line;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guide_line);
            if (guideline != null) {
                i = R.id.iv_empty;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_empty);
                if (imageView != null) {
                    i = R.id.tv_empty_des;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty_des);
                    if (textView != null) {
                        i = R.id.tv_empty_msg;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty_msg);
                        if (textView2 != null) {
                            return new ScreenBinding(constraintLayout, button, constraintLayout, imageView, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only when a required child was not found. The message carries the resource name
        // of the failing id, and null comes back if fail returns.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Inflates without a parent, so layout attributes on the root are not resolved against a
     * container. The result is kind 3, with the bottom bar in firstView, cancel in fourthView,
     * delete in secondView and select-all in thirdView. The route container must exist but is not
     * stored.
     */
    public static ScreenBinding inflateDownloads(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_episode_downloads, (ViewGroup) null, false);
        int i = R.id.ll_bottom_bar_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_bottom_bar_container);
        if (linearLayout != null) {
            LinearLayout linearLayout2 = (LinearLayout) inflate;
            i = R.id.routeContainer;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.routeContainer);
            if (fragmentContainerView != null) {
                i = R.id.tv_cancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_cancel);
                if (textView != null) {
                    i = R.id.tv_delete;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_delete);
                    if (textView2 != null) {
                        i = R.id.tv_select_all;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_select_all);
                        if (textView3 != null) {
                            return new ScreenBinding(linearLayout2, linearLayout, textView, textView2, textView3, 3);
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Produces kind 11, with the image in firstView, the click button text in fourthView, the
     * empty message in secondView and the learn-more text in thirdView.
     */
    public static ScreenBinding inflateEmptyView(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.empty_view_with_colorful_btn_layout, (ViewGroup) null, false);
        int i = R.id.iv_empty_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_empty_view);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            i = R.id.tv_click_button;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_click_button);
            if (textView != null) {
                i = R.id.tv_empty_text;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_empty_text);
                if (textView2 != null) {
                    i = R.id.tv_learn_more;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_learn_more);
                    if (textView3 != null) {
                        return new ScreenBinding(linearLayout, imageView, textView, textView2, textView3, 11);
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Produces kind 12 with a FrameLayout root, which is the root type getFrameRoot expects. The
     * fab goes to firstView, the progress bar to fourthView, the refresh layout to secondView and
     * the list to thirdView.
     */
    public static ScreenBinding inflateFanClub(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.fragment_fan_club_community, (ViewGroup) null, false);
        int i = R.id.fabCreatePost;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.fabCreatePost);
        if (floatingActionButton != null) {
            i = R.id.pbLoading;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pbLoading);
            if (progressBar != null) {
                i = R.id.refreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.refreshLayout);
                if (swipeRefreshLayout != null) {
                    i = R.id.rvPost;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvPost);
                    if (recyclerView != null) {
                        return new ScreenBinding((FrameLayout) inflate, floatingActionButton, progressBar, swipeRefreshLayout, recyclerView, 12);
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Produces kind 13, with the divider in firstView, the delete icon in fourthView, the logo in
     * secondView and the title in thirdView.
     */
    public static ScreenBinding inflateItem(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.included_podcast_item, (ViewGroup) null, false);
        int i = R.id.item_divider;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.item_divider);
        if (findChildViewById != null) {
            i = R.id.iv_del_btn;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_del_btn);
            if (imageView != null) {
                i = R.id.iv_podcast_logo;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_podcast_logo);
                if (imageView2 != null) {
                    i = R.id.tv_podcast_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_podcast_title);
                    if (textView != null) {
                        return new ScreenBinding((ConstraintLayout) inflate, findChildViewById, imageView, imageView2, textView, 13);
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Exceptions from the cast or from dismiss are logged and swallowed, so callers never see a
     * failure from this method.
     */
    public void dismissDialog() {
        switch (this.kind) {
            case 14:
                try {
                    // Kind 14 keeps its apply-mic sheet in secondView, as stored by
                    // showApplyMicDialog.
                    BottomSheetDialog sheetDialog = (BottomSheetDialog) this.secondView;
                    if (sheetDialog == null || !sheetDialog.isShowing()) {
                        return;
                    }
                    sheetDialog.dismiss();
                    return;
                } catch (Exception e) {
                    AppLog.error("live apply mic dialog dismiss error = %s", e);
                    return;
                } finally {
                    // Runs on every path, including the early return when nothing is showing.
                    // After this, the state methods find a null dialog and return, and a later
                    // showApplyMicDialog builds fresh views.
                    this.fourthView = null;
                    this.secondView = null;
                }
            default:
                try {
                    // For other kinds the sheet is read from fourthView, and the fields are left
                    // set after dismissal.
                    BottomSheetDialog sheetDialog2 = (BottomSheetDialog) this.fourthView;
                    if (sheetDialog2 == null || !sheetDialog2.isShowing()) {
                        return;
                    }
                    BottomSheetDialog sheetDialog3 = (BottomSheetDialog) this.fourthView;
                    if (sheetDialog3 != null) {
                        sheetDialog3.dismiss();
                    }
                    return;
                } catch (Exception e2) {
                    AppLog.error("live send super chat dialog dismiss error:%s", e2);
                    return;
                }
        }
    }

    /**
     * The cast holds only when rootView is a FrameLayout, as for kind 12; other kinds throw
     * ClassCastException.
     */
    public FrameLayout getFrameRoot() {
        return (FrameLayout) this.rootView;
    }

    /**
     * Both branches perform the same cast, so this suits kinds whose root is a LinearLayout, such
     * as 1, 3, 4, 7, 11 and 16.
     */
    public LinearLayout getLinearRoot() {
        switch (this.kind) {
            case 3:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Returns rootView cast to the root type of each layout kind, and unlisted kinds fall back to
     * ConstraintLayout. Kinds whose rootView is not a View, such as 14, 18 and 21, fail the cast;
     * kind 6 has a null rootView and so returns null.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        switch (this.kind) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            case 3:
                return (LinearLayout) this.rootView;
            case 4:
                return (LinearLayout) this.rootView;
            case 5:
                return (ConstraintLayout) this.rootView;
            case 7:
                return (LinearLayout) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            case 10:
                return (ScrollView) this.rootView;
            case 11:
                return (LinearLayout) this.rootView;
            case 12:
                return (FrameLayout) this.rootView;
            case 13:
                return (ConstraintLayout) this.rootView;
            case 15:
                return (NestedScrollView) this.rootView;
            case 16:
                return (LinearLayout) this.rootView;
            case 17:
                return (ConstraintLayout) this.rootView;
            case 19:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Does nothing unless the sheet from showApplyMicDialog is showing. Otherwise it labels the
     * top text for applying and the bottom text for cancelling, then attaches ClickListener codes
     * 4 and 5. fourthView is re-read and null-checked before each step.
     */
    public void showApplyState() {
        LiveAudioActivity liveAudioActivity = (LiveAudioActivity) this.rootView;
        BottomSheetDialog sheetDialog = (BottomSheetDialog) this.secondView;
        if (sheetDialog == null || !sheetDialog.isShowing()) {
            return;
        }
        ScreenBinding screenBinding = (ScreenBinding) this.fourthView;
        if (screenBinding != null) {
            ((TextView) screenBinding.secondView).setText(liveAudioActivity.getString(R.string.apply_to_connect));
        }
        ScreenBinding screenBinding2 = (ScreenBinding) this.fourthView;
        if (screenBinding2 != null) {
            ((TextView) screenBinding2.fourthView).setText(liveAudioActivity.getResources().getString(R.string.cancel));
        }
        ScreenBinding screenBinding3 = (ScreenBinding) this.fourthView;
        if (screenBinding3 != null) {
            ((TextView) screenBinding3.secondView).setOnClickListener(new ClickListener(this, 4));
        }
        ScreenBinding screenBinding4 = (ScreenBinding) this.fourthView;
        if (screenBinding4 != null) {
            ((TextView) screenBinding4.fourthView).setOnClickListener(new ClickListener(this, 5));
        }
    }

    /**
     * Applies, in place, the inverse of mapPointsForward by undoing the three matrices in reverse
     * order: firstView, then the touch matrix, then rootView. The array holds x,y pairs. For
     * example, if rootView only doubles x and the others are identity, an x of 6 becomes 3.
     */
    public void mapPointsInverse(float[] fArr) {
        Matrix matrix = (Matrix) this.secondView;
        // The scratch matrix in secondView is shared, so it is reset before it receives each
        // inverse.
        matrix.reset();
        ((Matrix) this.firstView).invert(matrix);
        matrix.mapPoints(fArr);
        ((ViewPortHandler) this.fourthView).touchMatrix.invert(matrix);
        matrix.mapPoints(fArr);
        ((Matrix) this.rootView).invert(matrix);
        matrix.mapPoints(fArr);
    }

    /**
     * Maps value-space x,y pairs to pixels in place by applying rootView's scale, then the
     * viewport's touch (zoom and pan) matrix, then firstView's offset. Changing this order would
     * break the matching inverse in mapPointsInverse.
     */
    public void mapPointsForward(float[] fArr) {
        ((Matrix) this.rootView).mapPoints(fArr);
        ((ViewPortHandler) this.fourthView).touchMatrix.mapPoints(fArr);
        ((Matrix) this.firstView).mapPoints(fArr);
    }

    /**
     * Places the origin at the bottom-left corner of the content rect. The y term simplifies to
     * rectF.bottom; with left 40, bottom 500 and chart height 600, it gives 600 - (600 - 500) =
     * 500, so the translation is (40, 500).
     */
    public void resetMatrixTranslate() {
        ViewPortHandler imageZoomState = (ViewPortHandler) this.fourthView;
        Matrix matrix = (Matrix) this.firstView;
        matrix.reset();
        RectF rectF = imageZoomState.contentRect;
        float f = rectF.left;
        float f2 = imageZoomState.getChartHeight();
        matrix.postTranslate(f, f2 - (f2 - rectF.bottom));
    }

    /**
     * Builds the value-to-pixel scale, with f and f4 as the x and y minimums and f2 and f3 as the
     * x and y ranges. With a content width of 800 and f2 = 10, x scales by 80 px per unit, so x =
     * 7 with f = 5 maps to (7 - 5) * 80 = 160.
     */
    public void updateMatrixScale(float f, float f2, float f3, float f4) {
        Matrix matrix = (Matrix) this.rootView;
        ViewPortHandler imageZoomState = (ViewPortHandler) this.fourthView;
        float f5 = imageZoomState.contentRect.width() / f2;
        float f6 = imageZoomState.contentRect.height() / f3;
        // A zero range divides to infinity, and the scale is then forced to 0 rather than left
        // infinite.
        if (Float.isInfinite(f5)) {
            f5 = 0.0f;
        }
        if (Float.isInfinite(f6)) {
            f6 = 0.0f;
        }
        matrix.reset();
        matrix.postTranslate(-f, -f4);
        // The y scale is negated so that larger values move upward on screen, after which
        // resetMatrixTranslate's offset puts zero at the bottom of the content rect.
        matrix.postScale(f5, -f6);
    }

    /**
     * Chooses the sheet's state from the call-in state of the user profile held in the view model.
     * handsUp leads to hang-up mode; inviteAsSpeaker and joinAsSpeakerLater lead to apply mode
     * only when errorData holds TRUE, and otherwise to hang-up mode. joinAsSpeaker leads to
     * hang-up labels with distinct listeners, and any other or missing value leads to apply mode.
     */
    public void updateInviteState() {
        LiveAudioViewModel liveAudioViewModel = (LiveAudioViewModel) this.firstView;
        BottomSheetDialog sheetDialog = (BottomSheetDialog) this.secondView;
        if (sheetDialog == null || !sheetDialog.isShowing()) {
            return;
        }
        LiveData userProfileInfoData = liveAudioViewModel != null ? liveAudioViewModel.userProfileInfoData : null;
        UserProfileInfo value = userProfileInfoData != null ? (UserProfileInfo) userProfileInfoData.getValue() : null;
        UserProfile userProfile = value != null ? value.getUser_profile() : null;
        String callInState = userProfile != null ? userProfile.getCallInState() : null;
        // A Java switch on a null String throws NullPointerException, so a null state skips the
        // switch and falls through to showApplyState.
        if (callInState != null) {
            switch (callInState) {
                case "handsUp":
                    hangUpState();
                    return;
                case "inviteAsSpeaker":
                case "joinAsSpeakerLater":
                    boolean hasError = false;
                    if (liveAudioViewModel != null) {
                        LiveData errorData = liveAudioViewModel.errorData;
                        if (errorData != null) {
                            // areEqual treats a null LiveData value as not equal to TRUE, so a
                            // missing error value counts as no error.
                            hasError = Intrinsics.areEqual(errorData.getValue(), Boolean.TRUE);
                        }
                    }
                    if (hasError) {
                        showApplyState();
                        return;
                    } else {
                        hangUpState();
                        return;
                    }
                // Shows the same labels as hangUpState but with listener codes 0 and 1 instead of
                // 2 and 3, so clicks are handled differently for a confirmed speaker.
                case "joinAsSpeaker":
                    LiveAudioActivity liveAudioActivity = (LiveAudioActivity) this.rootView;
                    BottomSheetDialog sheetDialog2 = (BottomSheetDialog) this.secondView;
                    if (sheetDialog2 == null || !sheetDialog2.isShowing()) {
                        return;
                    }
                    ScreenBinding screenBinding = (ScreenBinding) this.fourthView;
                    if (screenBinding != null) {
                        ((TextView) screenBinding.secondView).setText(liveAudioActivity.getString(R.string.hang_up));
                    }
                    ScreenBinding screenBinding2 = (ScreenBinding) this.fourthView;
                    if (screenBinding2 != null) {
                        ((TextView) screenBinding2.fourthView).setText(liveAudioActivity.getResources().getString(R.string.cancel));
                    }
                    ScreenBinding screenBinding3 = (ScreenBinding) this.fourthView;
                    if (screenBinding3 != null) {
                        ((TextView) screenBinding3.secondView).setOnClickListener(new ClickListener(this, 0));
                    }
                    ScreenBinding screenBinding4 = (ScreenBinding) this.fourthView;
                    if (screenBinding4 != null) {
                        ((TextView) screenBinding4.fourthView).setOnClickListener(new ClickListener(this, 1));
                        return;
                    }
                    return;
                default:
                    break;
            }
        }
        // Reached for a null state and for any value not matched above.
        showApplyState();
    }

    /**
     * secondView must already hold a SuperChatBinding. If it is null, a Kotlin
     * UninitializedPropertyAccessException naming mBinding is thrown.
     */
    public void setApplyEnabled(boolean z) {
        SuperChatBinding audioEditBinding = (SuperChatBinding) this.secondView;
        if (audioEditBinding != null) {
            audioEditBinding.sendButton.setEnabled(z);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Inflates the apply-mic layout, checks its four children in order, wraps them in a kind 16
     * binding and shows it in a bottom sheet. On a missing id it reports the failure and leaves
     * the dialog fields untouched.
     */
    public void showApplyMicDialog() {
        LiveAudioActivity liveAudioActivity = (LiveAudioActivity) this.rootView;
        View inflate = LayoutInflater.from(liveAudioActivity).inflate(R.layout.live_audio_apply_mic_layout, (ViewGroup) null, false);
        int i = R.id.line_bottom;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.line_bottom);
        if (findChildViewById != null) {
            i = R.id.line_top;
            View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.line_top);
            if (findChildViewById2 != null) {
                i = R.id.tv_bottom;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_bottom);
                if (textView != null) {
                    i = R.id.tv_top;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_top);
                    if (textView2 != null) {
                        // The binding is stored before the dialog is built, because the state
                        // methods read it through fourthView.
                        this.fourthView = new ScreenBinding((LinearLayout) inflate, findChildViewById, findChildViewById2, textView, textView2);
                        BottomSheetDialog sheetDialog = new BottomSheetDialog(liveAudioActivity, R.style.BottomSheetStyle);
                        ScreenBinding screenBinding = (ScreenBinding) this.fourthView;
                        screenBinding.getClass();
                        sheetDialog.setContentView((LinearLayout) screenBinding.rootView);
                        sheetDialog.setCanceledOnTouchOutside(true);
                        // DialogShowListener receives the sheet's root view and code 6 for its
                        // work when the dialog appears.
                        sheetDialog.setOnShowListener(new DialogShowListener((LinearLayout) screenBinding.rootView, 6));
                        sheetDialog.show();
                        // The dialog is stored only after show(), so the isShowing checks in
                        // updateInviteState pass on the call that follows.
                        this.secondView = sheetDialog;
                        // Sets the initial labels and listeners from the current call-in state.
                        updateInviteState();
                        return;
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Like showApplyState, this is a no-op unless the sheet is showing. It labels the top text for
     * hanging up and the bottom text for cancelling, and attaches ClickListener codes 2 and 3.
     */
    public void hangUpState() {
        LiveAudioActivity liveAudioActivity = (LiveAudioActivity) this.rootView;
        BottomSheetDialog sheetDialog = (BottomSheetDialog) this.secondView;
        if (sheetDialog == null || !sheetDialog.isShowing()) {
            return;
        }
        ScreenBinding screenBinding = (ScreenBinding) this.fourthView;
        if (screenBinding != null) {
            ((TextView) screenBinding.secondView).setText(liveAudioActivity.getString(R.string.hang_up));
        }
        ScreenBinding screenBinding2 = (ScreenBinding) this.fourthView;
        if (screenBinding2 != null) {
            ((TextView) screenBinding2.fourthView).setText(liveAudioActivity.getResources().getString(R.string.cancel));
        }
        ScreenBinding screenBinding3 = (ScreenBinding) this.fourthView;
        if (screenBinding3 != null) {
            ((TextView) screenBinding3.secondView).setOnClickListener(new ClickListener(this, 2));
        }
        ScreenBinding screenBinding4 = (ScreenBinding) this.fourthView;
        if (screenBinding4 != null) {
            ((TextView) screenBinding4.fourthView).setOnClickListener(new ClickListener(this, 3));
        }
    }

    /**
     * Kind 18 keeps the context and view model and builds a LazyValue from ProviderFactory2(0).
     * secondView and fourthView start as null.
     */
    public ScreenBinding(Context context, LiveAudioViewModel liveAudioViewModel) {
        this.kind = 18;
        this.rootView = context;
        this.firstView = liveAudioViewModel;
        ProviderFactory2 valueFactory = new ProviderFactory2(0);
        this.thirdView = new LazyValue(valueFactory);
    }

    /**
     * Kind 6 starts with three empty ArrayLists and no root, so getRoot returns null for it.
     */
    public ScreenBinding() {
        this.kind = 6;
        this.firstView = new ArrayList();
        this.secondView = new ArrayList();
        this.thirdView = new ArrayList();
    }

    /**
     * Kind 21 keeps the scale matrix in rootView, the offset matrix in firstView, the scratch
     * matrix in secondView and a two-float buffer in thirdView. The ViewPortHandler supplies the
     * content rect and touch matrix to every mapping method.
     */
    public ScreenBinding(ViewPortHandler imageZoomState) {
        this.kind = 21;
        this.rootView = new Matrix();
        this.firstView = new Matrix();
        this.secondView = new Matrix();
        this.thirdView = new float[2];
        new Matrix();
        new Matrix();
        this.fourthView = imageZoomState;
    }

    /**
     * Kind 14 starts with no dialog or nested binding. secondView and fourthView stay null until
     * showApplyMicDialog fills them, and the state methods return early before that.
     */
    public ScreenBinding(LiveAudioActivity liveAudioActivity, LiveAudioViewModel liveAudioViewModel, View view) {
        this.kind = 14;
        this.rootView = liveAudioActivity;
        this.firstView = liveAudioViewModel;
        this.thirdView = view;
    }

}
