/*
 * Handles clicks from the live audio room screen. One listener is built for each control with an
 * integer action, and onClick switches on that action to work on the stored LiveAudioActivity.
 * Branches read the activity's mVM view model and mBinding view binding, and raise Kotlin's
 * uninitialized-property exception when either is still null, so a click must arrive after the
 * activity has set both. Some branches change views or the keyboard, others call the view model,
 * and several build and show bottom sheets. The menu, super chat and music effects sheets are
 * inflated here, checking their child views in turn and reporting the first one that is absent.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.Toast;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveDialogCallInList;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveListenersListDialog;
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity;
import com.elrinix.app.podcast.widget.LiveLoveBubble;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only its two final fields, so one instance per control can serve every click on that
 * control; the work happens in onClick and, for action 26, in showLiveMenuDialog.
 */
public final class LiveAudioClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 through 28 each have their own case, and any other
     * value reaches the default branch, which enters the room with controller variant 2.
     */
    public final int action;
    /**
     * Screen whose fields, view model and binding the branches read and change. The listener keeps
     * a strong reference to it for as long as the listener itself is held.
     */
    public final LiveAudioActivity activity;

    /**
     * Stores both arguments without checking them; a null activity fails only when a click arrives
     * and a branch reads its fields.
     */
    public LiveAudioClickListener(LiveAudioActivity liveAudioActivity, int i) {
        this.action = i;
        this.activity = liveAudioActivity;
    }

    /**
     * Builds and shows the live menu bottom sheet for action 26. It first updates
     * handsDownStateData, then inflates dialog_live_menu and wraps its views in a
     * PodcastItemBinding stored on a VariantHolder. It seeds three toggles from view model state
     * and attaches listeners that receive the holder, most of them also an AddMusicDialogHolder.
     * Finally it shows the sheet and records the dialog on the holder.
     */
    private final void showLiveMenuDialog(View view) {
        LiveAudioActivity liveAudioActivity = this.activity;
        LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
        // A null mVM stops the click here with Kotlin's uninitialized-property exception naming
        // the field, before any view is touched; the same check guards mVM and mBinding throughout
        // this file.
        if (liveAudioViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVM");
            throw null;
        }
        // handsDownStateData is written only if it exists. It becomes true when lastScrollPosition
        // is non-null and equals 1, so a null position, or a position of 0, sets false.
        MutableLiveData handsDownStateData = liveAudioViewModel.handsDownStateData;
        boolean z = false;
        if (handsDownStateData != null) {
            Integer num = liveAudioActivity.lastScrollPosition;
            handsDownStateData.setValue(num != null && num.intValue() == 1);
        }
        // menuDialog carries the sheet's state: tertiary receives the binding once every view is
        // found, and secondary receives the dialog after show(). The listeners created below get
        // menuDialog itself, so they read those fields as they are when they run, not as they were
        // when the listener was built.
        VariantHolder menuDialog = new VariantHolder(liveAudioActivity);
        LiveAudioViewModel liveAudioViewModel2 = liveAudioActivity.mVM;
        if (liveAudioViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVM");
            throw null;
        }
        // Action holder that the switch and button listeners of this sheet share; it is built with
        // variant 1.
        AddMusicDialogHolder addMusicDialogHolder = new AddMusicDialogHolder(liveAudioActivity, 1);
        LiveData mediaStateData = liveAudioViewModel2.mediaStateData;
        if (mediaStateData != null) {
            Boolean value = (Boolean) mediaStateData.getValue();
        }
        // Inflated without a parent and without attaching, so the root takes no layout params from
        // the activity; the BottomSheetDialog becomes its parent when setContentView runs below.
        View inflate = LayoutInflater.from(liveAudioActivity).inflate(R.layout.dialog_live_menu, null, false);
        // i is set to each id just before that id is looked up, so when a lookup returns null the
        // chain falls through with i naming that view. For example, a layout lacking iv_close
        // leaves i equal to R.id.iv_close for the report at the end.
        int i = R.id.iv_arrow_block;
        // Lookups such as this one only null-check their result. The view must still exist in the
        // layout, even though the binding does not keep it.
        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_arrow_block) != null) {
            i = R.id.iv_close;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
            if (imageView2 != null) {
                i = R.id.iv_greeting;
                if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_greeting) != null) {
                    i = R.id.iv_ra_image;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_ra_image);
                    if (imageView4 != null) {
                        i = R.id.iv_right_arrow;
                        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_right_arrow) != null) {
                            i = R.id.toggleEarMonitor;
                            ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(inflate,
                                    R.id.toggleEarMonitor);
                            if (toggleButton != null) {
                                i = R.id.toggleRecording;
                                ToggleButton toggleButton2 = (ToggleButton) ViewBindings.findChildViewById(inflate,
                                        R.id.toggleRecording);
                                if (toggleButton2 != null) {
                                    i = R.id.toggle_unlisted;
                                    ToggleButton toggleButton3 = (ToggleButton) ViewBindings.findChildViewById(inflate,
                                            R.id.toggle_unlisted);
                                    if (toggleButton3 != null) {
                                        i = R.id.tv_admin_management;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate,
                                                R.id.tv_admin_management);
                                        if (textView != null) {
                                            i = R.id.tv_bg_image;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate,
                                                    R.id.tv_bg_image);
                                            if (textView2 != null) {
                                                i = R.id.tv_block;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate,
                                                        R.id.tv_block);
                                                if (textView3 != null) {
                                                    i = R.id.tv_call_in;
                                                    if ((TextView) ViewBindings.findChildViewById(inflate,
                                                            R.id.tv_call_in) != null) {
                                                        i = R.id.tvEarMonitor;
                                                        if ((TextView) ViewBindings.findChildViewById(inflate,
                                                                R.id.tvEarMonitor) != null) {
                                                            i = R.id.tv_greeting;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate,
                                                                    R.id.tv_greeting);
                                                            if (textView6 != null) {
                                                                i = R.id.tv_listed_unlisted;
                                                                if ((TextView) ViewBindings.findChildViewById(inflate,
                                                                        R.id.tv_listed_unlisted) != null) {
                                                                    i = R.id.tvStartRecording;
                                                                    if ((TextView) ViewBindings.findChildViewById(inflate,
                                                                            R.id.tvStartRecording) != null) {
                                                                        // The root is cast directly, so dialog_live_menu
                                                                        // must have a ConstraintLayout at its root or this
                                                                        // cast throws ClassCastException.
                                                                        ConstraintLayout layout = (ConstraintLayout) inflate;
                                                                        // The binding is stored before any listener is
                                                                        // attached, because the blocks below read it back
                                                                        // from menuDialog.tertiary rather than from the
                                                                        // local views. Their casts need progressBar, badge
                                                                        // and actionView to be ToggleButtons, thumbnail an
                                                                        // ImageView and statusView a TextView.
                                                                        menuDialog.tertiary = new PodcastItemBinding(layout,
                                                                                imageView2, imageView4, toggleButton,
                                                                                toggleButton2, toggleButton3, textView,
                                                                                textView2, textView3, textView6);
                                                                        // The ear monitor toggle starts checked only when
                                                                        // loadingData exists and holds Boolean.TRUE; a
                                                                        // missing LiveData, or a null or FALSE value, leaves
                                                                        // it unchecked.
                                                                        LiveData loadingData = liveAudioViewModel2.loadingData;
                                                                        toggleButton.setChecked(loadingData != null
                                                                                ? Intrinsics.areEqual(loadingData.getValue(), Boolean.TRUE)
                                                                                : false);
                                                                        // tertiary is read again and null-checked before
                                                                        // each step. Since it was assigned just above, these
                                                                        // checks pass here and the blocks run in order.
                                                                        PodcastItemBinding livePostBinding = (PodcastItemBinding) menuDialog.tertiary;
                                                                        // progressBar gets SwitchCheckedListener variant 0,
                                                                        // built with the action holder and menuDialog.
                                                                        if (livePostBinding != null) {
                                                                            ((ToggleButton) livePostBinding.progressBar)
                                                                                    .setOnCheckedChangeListener(new SwitchCheckedListener(
                                                                                            addMusicDialogHolder, menuDialog, 0));
                                                                        }
                                                                        PodcastItemBinding livePostBinding2 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding2 != null) {
                                                                            // badge is checked from handsStateData before its
                                                                            // listener is attached in the next block, so this
                                                                            // initial state is not reported to
                                                                            // SwitchCheckedListener. With the two steps swapped,
                                                                            // a change of state here could fire variant 1 while
                                                                            // the sheet is still being built.
                                                                            ToggleButton toggleButton4 = (ToggleButton) livePostBinding2.badge;
                                                                            LiveData handsStateData = liveAudioViewModel2.handsStateData;
                                                                            toggleButton4.setChecked(handsStateData != null
                                                                                    ? Intrinsics.areEqual(handsStateData.getValue(), Boolean.TRUE)
                                                                                    : false);
                                                                        }
                                                                        PodcastItemBinding livePostBinding3 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding3 != null) {
                                                                            ((ToggleButton) livePostBinding3.badge)
                                                                                    .setOnCheckedChangeListener(new SwitchCheckedListener(
                                                                                            addMusicDialogHolder, menuDialog, 1));
                                                                        }
                                                                        PodcastItemBinding livePostBinding4 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding4 != null) {
                                                                            // icon and thumbnail are set VISIBLE each time the
                                                                            // menu is built, whatever visibility the layout
                                                                            // gives them, before their click listeners are set.
                                                                            livePostBinding4.icon.setVisibility(View.VISIBLE);
                                                                        }
                                                                        PodcastItemBinding livePostBinding5 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding5 != null) {
                                                                            ((ImageView) livePostBinding5.thumbnail).setVisibility(View.VISIBLE);
                                                                        }
                                                                        PodcastItemBinding livePostBinding6 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding6 != null) {
                                                                            // ActionButtonListener variants 0 to 4 go to icon,
                                                                            // thumbnail, titleView, subtitleView and statusView,
                                                                            // in that order, and each of them is given the same
                                                                            // two holders.
                                                                            livePostBinding6.icon.setOnClickListener(
                                                                                    new ActionButtonListener(addMusicDialogHolder, menuDialog, 0));
                                                                        }
                                                                        PodcastItemBinding livePostBinding7 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding7 != null) {
                                                                            ((ImageView) livePostBinding7.thumbnail).setOnClickListener(
                                                                                    new ActionButtonListener(addMusicDialogHolder, menuDialog, 1));
                                                                        }
                                                                        PodcastItemBinding livePostBinding8 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding8 != null) {
                                                                            // durationView is wired with ActionClickListener
                                                                            // variant 4, which receives menuDialog but not the
                                                                            // action holder.
                                                                            livePostBinding8.durationView.setOnClickListener(
                                                                                    new ActionClickListener(menuDialog, 4));
                                                                        }
                                                                        PodcastItemBinding livePostBinding9 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding9 != null) {
                                                                            ((ToggleButton) livePostBinding9.actionView)
                                                                                    .setChecked(Intrinsics.areEqual(liveAudioViewModel2.unlistedData.getValue(), Boolean.TRUE) ? true : z);
                                                                        }
                                                                        // As with badge, the checked state is set before
                                                                        // this listener is attached, so building the menu
                                                                        // does not report a change through variant 2.
                                                                        PodcastItemBinding livePostBinding10 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding10 != null) {
                                                                            ((ToggleButton) livePostBinding10.actionView)
                                                                                    .setOnCheckedChangeListener(new SwitchCheckedListener(
                                                                                            addMusicDialogHolder, menuDialog, 2));
                                                                        }
                                                                        PodcastItemBinding livePostBinding11 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding11 != null) {
                                                                            livePostBinding11.titleView.setOnClickListener(
                                                                                    new ActionButtonListener(addMusicDialogHolder, menuDialog, 2));
                                                                        }
                                                                        PodcastItemBinding livePostBinding12 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding12 != null) {
                                                                            livePostBinding12.subtitleView.setOnClickListener(
                                                                                    new ActionButtonListener(addMusicDialogHolder, menuDialog, 3));
                                                                        }
                                                                        PodcastItemBinding livePostBinding13 = (PodcastItemBinding) menuDialog.tertiary;
                                                                        if (livePostBinding13 != null) {
                                                                            ((TextView) livePostBinding13.statusView).setOnClickListener(
                                                                                    new ActionButtonListener(addMusicDialogHolder, menuDialog, 4));
                                                                        }
                                                                        // layout is the cast inflated root and is non-null
                                                                        // here, so the sheet is created whenever every
                                                                        // lookup succeeded.
                                                                        if (layout != null) {
                                                                            // The sheet uses NoCoverBottomSheetStyle, closes on
                                                                            // an outside touch and, when it has a window,
                                                                            // requests a translucent status bar.
                                                                            // BottomSheetShowListener variant 2 receives the
                                                                            // root view for when the sheet appears.
                                                                            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                                                                                    liveAudioActivity, R.style.NoCoverBottomSheetStyle);
                                                                            bottomSheetDialog.setContentView(layout);
                                                                            bottomSheetDialog.setCanceledOnTouchOutside(true);
                                                                            Window window = bottomSheetDialog.getWindow();
                                                                            if (window != null) {
                                                                                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                                            }
                                                                            bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(layout, 2));
                                                                            bottomSheetDialog.show();
                                                                            // secondary is assigned after show(), so code that
                                                                            // holds menuDialog sees null there until show() has
                                                                            // returned.
                                                                            menuDialog.secondary = bottomSheetDialog;
                                                                        }
                                                                        // Returning here keeps the successful path from
                                                                        // reaching the missing-view report below.
                                                                        return;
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
        // Reached when a lookup above returned null. getResourceName turns i into the full
        // resource name, so the message names the first absent view.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Switches on action and returns from each case. The locals declared first are shared by
     * several cases. i starts at 0 and is the false fallback when a LiveData is missing, and in
     * case 8 it becomes the item count. profile and obj start null and are filled in cases 19 and
     * 23.
     */
    @Override
    public final void onClick(View view) {
        int i = 0;
        ConstraintLayout layout = null;
        UserProfile profile = null;
        Object obj = null;
        LiveAudioActivity liveAudioActivity = this.activity;
        // Each action id belongs to one clickable control of the live room screen.
        switch (this.action) {
            // Action 0 opens the chat panel with no connection check; action 18 does the same, but
            // only after connectedData holds TRUE.
            case 0:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    liveAudioActivity.showChatPanel();
                    return;
                }
            case 1:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    // Action 3 does exactly the same thing, so both controls close
                    // the image preview.
                    liveAudioActivity.getImagePreview().setVisibility(View.GONE);
                    return;
                }
            // Action 2 hides the mic-off tips text; no branch of this listener shows it again.
            case 2:
                {
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    liveAudioBinding.tvTurnOffMicTipsText.setVisibility(View.GONE);
                    return;
                }
            case 3:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    liveAudioActivity.getImagePreview().setVisibility(View.GONE);
                    return;
                }
            // Action 4 goes on only when AppUtils2.startWelcomeIfGuest returns true for the
            // activity and its hasAllPermissions flag. enterRoom then receives a
            // VolumeMenuController built with variant 1. The default branch calls enterRoom with
            // variant 2 and does not apply this check.
            case 4:
                if (AppUtils2.startWelcomeIfGuest(liveAudioActivity, liveAudioActivity.hasAllPermissions)) {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    liveAudioViewModel.enterRoom(new VolumeMenuController(liveAudioActivity, liveAudioActivity, 1));
                }
                return;
            // Action 5 needs mVM for the dialog. The dialog is stored in overlayHelper before it
            // is shown, so the activity can reach the open dialog through that field.
            case 5:
                {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    // The host's call-in sheet (LiveDialogCallInList): the call-in switch and the callers.
                    LiveDialogCallInList callInList = new LiveDialogCallInList(liveAudioActivity, liveAudioViewModel);
                    liveAudioActivity.overlayHelper = callInList;
                    callInList.show();
                    return;
                }
            // Action 6 logs the click, then has the activity share the live room.
            case 6:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    Logger.debug("share image is clicked 1");
                    liveAudioActivity.shareLiveRoom();
                    return;
                }
            // Action 7 works on the input bar's msgInputET in two modes. With text typed, the
            // activity's static helper sends the message or hides the keyboard. With an empty
            // field, only the host or a co-host goes on to pick an image, and any other user
            // returns without effect.
            case 7:
                {
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    if (liveAudioBinding.inputtingBar.msgInputET.length() > 0) {
                        LiveAudioActivity.sendMessageOrHideKeyboard(liveAudioActivity);
                    } else {
                        // The activity's isHost flag is checked first, and the view model's
                        // isCoHost() is asked only for non-hosts, so a host passes without reading
                        // mVM here.
                        if (!liveAudioActivity.isHost) {
                            LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                            if (liveAudioViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            if (!liveAudioViewModel.isCoHost()) {
                                return;
                            }
                        }
                        InputMethodManager inputMethodManager = (InputMethodManager) liveAudioActivity.getSystemService("input_method");
                        ActivityBinding liveAudioBinding2 = liveAudioActivity.mBinding;
                        if (liveAudioBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // The keyboard is hidden through the input's window token before
                        // PickAndCropImageActivity is launched.
                        KeyboardUtils.hideKeyboard(liveAudioBinding2.inputtingBar.msgInputET.getWindowToken(), inputMethodManager);
                        Intent intent = new Intent(liveAudioActivity, PickAndCropImageActivity.class);
                        // 6 is sent both as the requestCode extra and as the
                        // startActivityForResult request code. The result therefore returns to the
                        // activity under 6, and the picker can read the same value from its
                        // intent.
                        intent.putExtra("requestCode", 6);
                        liveAudioActivity.startActivityForResult(intent, 6);
                    }
                    return;
                }
            // Action 8 jumps to the newest message. It turns auto-scroll back on, hides the unread
            // badge and resets unreadCount to 0 before scrolling.
            case 8:
                {
                    liveAudioActivity.autoScroll = true;
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    liveAudioBinding.tvMsgUnRead.setVisibility(View.GONE);
                    liveAudioActivity.unreadCount = 0;
                    ActivityBinding liveAudioBinding2 = liveAudioActivity.mBinding;
                    if (liveAudioBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    RecyclerView recyclerView = liveAudioBinding2.rvMessage;
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    // When the list has no adapter, i keeps its initial 0 and scrollToPosition
                    // receives -1.
                    RecyclerView.Adapter messageAdapter = recyclerView.getAdapter();
                    if (messageAdapter != null) {
                        i = messageAdapter.getItemCount();
                    }
                    // Scrolls to the last index of the message list. For example, 12 items give
                    // position 11.
                    recyclerView.scrollToPosition(i - 1);
                    return;
                }
            // Action 9 switches tvTopicContent between GONE and VISIBLE. A view that is INVISIBLE
            // counts as not GONE and becomes GONE. The share button's enabled state is logged
            // afterwards.
            case 9:
                {
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    int visibility = liveAudioBinding.tvTopicContent.getVisibility();
                    ActivityBinding liveAudioBinding2 = liveAudioActivity.mBinding;
                    if (visibility == View.GONE) {
                        if (liveAudioBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        liveAudioBinding2.tvTopicContent.setVisibility(View.VISIBLE);
                    } else {
                        if (liveAudioBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        liveAudioBinding2.tvTopicContent.setVisibility(View.GONE);
                    }
                    ActivityBinding liveAudioBinding3 = liveAudioActivity.mBinding;
                    if (liveAudioBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Logger.debug(StringConcat.append("share image enabled: ", liveAudioBinding3.ivShare.isEnabled()));
                    return;
                }
            // Action 10 opens the profile dialog only when the activity has a liveTask. The first
            // profile comes from the task held in liveTaskData and is null when that LiveData or
            // its value is missing. The second is the current user's profile from userProfileInfo,
            // which can also be null.
            case 10:
                if (liveAudioActivity.liveTask != null) {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData liveData = liveAudioViewModel.liveTaskData;
                    LiveTask value;
                    UserProfile userProfile;
                    if (liveData != null && (value = (LiveTask) liveData.getValue()) != null) {
                        userProfile = value.getUserProfile();
                    } else {
                        userProfile = null;
                    }
                    UserProfileInfo userProfileInfo = liveAudioActivity.userProfileInfo;
                    UserProfile user_profile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
                    if (liveAudioActivity.mVM == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    // showProfileDialog receives both profiles, the activity and 0, and is reached
                    // even when either profile is null.
                    DataTypeHolder.showProfileDialog(userProfile, user_profile, liveAudioActivity, 0);
                }
                return;
            // Action 11 shows the activity's quit dialog.
            case 11:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    liveAudioActivity.showQuitDialog();
                    return;
                }
            // Action 12 switches between the emoji panel and the keyboard. When the panel is
            // showing, the keyboard is raised on msgInputET and then the panel is hidden.
            // Otherwise the keyboard is hidden and a LiveAudioCollector coroutine (variant 0) is
            // launched through TaskUtils with the activity's lifecycleScope.
            case 12:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    InputMethodManager inputMethodManager = (InputMethodManager) liveAudioActivity.getSystemService("input_method");
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    int visibility = liveAudioBinding.emotionPanel.getVisibility();
                    ActivityBinding liveAudioBinding2 = liveAudioActivity.mBinding;
                    if (visibility == View.VISIBLE) {
                        if (liveAudioBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        KeyboardUtils.showKeyboard(inputMethodManager, liveAudioBinding2.inputtingBar.msgInputET);
                        ActivityBinding liveAudioBinding3 = liveAudioActivity.mBinding;
                        if (liveAudioBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        liveAudioBinding3.emotionPanel.setVisibility(View.GONE);
                    } else {
                        if (liveAudioBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        KeyboardUtils.hideKeyboard(liveAudioBinding2.inputtingBar.msgInputET.getWindowToken(), inputMethodManager);
                        TaskUtils.launchCoroutineDefault(LifecycleOwnerKt.getLifecycleScope(liveAudioActivity), null, null,
                                new LiveAudioCollector(liveAudioActivity, null, 0), 3);
                    }
                    return;
                }
            // Action 13 does only the first half of action 12. If the emoji panel is visible, it
            // brings the keyboard back to msgInputET and hides the panel; otherwise it does
            // nothing.
            case 13:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    InputMethodManager inputMethodManager = (InputMethodManager) liveAudioActivity.getSystemService("input_method");
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    if (liveAudioBinding.emotionPanel.getVisibility() == View.VISIBLE) {
                        ActivityBinding liveAudioBinding2 = liveAudioActivity.mBinding;
                        if (liveAudioBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        KeyboardUtils.showKeyboard(inputMethodManager, liveAudioBinding2.inputtingBar.msgInputET);
                        ActivityBinding liveAudioBinding3 = liveAudioActivity.mBinding;
                        if (liveAudioBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        liveAudioBinding3.emotionPanel.setVisibility(View.GONE);
                    }
                    return;
                }
            // Action 14 builds the super chat sheet after the same guest check as action 4.
            // userProfileInfoData supplies the avatar and nickname, and liveTaskData supplies the
            // price. The views are found one by one, wrapped in a SuperChatBinding on the holder's
            // secondView, configured, and shown in a BottomSheetDialog.
            case 14:
                if (AppUtils2.startWelcomeIfGuest(liveAudioActivity, liveAudioActivity.hasAllPermissions)) {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData userProfileInfoData = liveAudioViewModel.userProfileInfoData;
                    // A new SuperChatHolder replaces liveSuperChatDialog on every click, before its
                    // views are inflated.
                    ScreenBinding superChatHolder = new ScreenBinding(liveAudioActivity, liveAudioViewModel);
                    liveAudioActivity.liveSuperChatDialog = superChatHolder;
                    View inflate2 = LayoutInflater.from(liveAudioActivity).inflate(R.layout.dialog_live_send_super_chat, null, false);
                    // i16 follows the lookup in progress, as i does in showLiveMenuDialog, so the
                    // report after the chain names the first view missing from
                    // dialog_live_send_super_chat.
                    int i16 = R.id.cl_top;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate2, R.id.cl_top) != null) {
                        i16 = R.id.et_super_chat;
                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate2, R.id.et_super_chat);
                        if (editText != null) {
                            i16 = R.id.iv_back;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.iv_back);
                            if (imageView != null) {
                                i16 = R.id.iv_golden_bean;
                                if ((ImageView) ViewBindings.findChildViewById(inflate2, R.id.iv_golden_bean) != null) {
                                    i16 = R.id.ll_root;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate2,
                                            R.id.ll_root);
                                    if (linearLayout != null) {
                                        i16 = R.id.super_chat_top;
                                        View findChildViewById = ViewBindings.findChildViewById(inflate2, R.id.super_chat_top);
                                        if (findChildViewById != null) {
                                            // The super_chat_top view is bound on its own with
                                            // AddBookmarkBinding. Its params field is hidden right
                                            // after the holder binding is stored, its rootView is
                                            // hidden, secondary receives the avatar and extra
                                            // receives the nickname.
                                            AddBookmarkBinding bind = AddBookmarkBinding.bind(findChildViewById);
                                            i16 = R.id.tv_cur_length;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate2,
                                                    R.id.tv_cur_length);
                                            if (textView != null) {
                                                i16 = R.id.tv_golden_bean;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate2,
                                                        R.id.tv_golden_bean);
                                                if (textView2 != null) {
                                                    i16 = R.id.tv_send;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2,
                                                            R.id.tv_send);
                                                    if (textView3 != null) {
                                                        i16 = R.id.tv_text;
                                                        if ((TextView) ViewBindings.findChildViewById(inflate2,
                                                                R.id.tv_text) != null) {
                                                            i16 = R.id.view_divider;
                                                            View findChildViewById2 = ViewBindings.findChildViewById(inflate2,
                                                                    R.id.view_divider);
                                                            if (findChildViewById2 != null) {
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                                                                superChatHolder.secondView = new SuperChatBinding(constraintLayout,
                                                                        editText, imageView, linearLayout, bind, textView,
                                                                        textView2, textView3, findChildViewById2);
                                                                ((TextView) bind.params).setVisibility(View.GONE);
                                                                SuperChatBinding superChatBinding = (SuperChatBinding) superChatHolder.secondView;
                                                                // secondView was assigned just above, so this check
                                                                // and the later ones labelled mBinding pass on this
                                                                // path; the label only names a field in the
                                                                // exception message.
                                                                if (superChatBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                ((ImageView) superChatBinding.topBinding.rootView)
                                                                        .setVisibility(View.GONE);
                                                                SuperChatBinding superChatBinding2 = (SuperChatBinding) superChatHolder.secondView;
                                                                if (superChatBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                superChatBinding2.backButton
                                                                        .setOnClickListener(new SuperChatClickListener(superChatHolder, 0));
                                                                // Glide.with(activity) ties the avatar request to
                                                                // the activity's lifecycle.
                                                                RequestManager requestManager = Glide.with(liveAudioActivity);
                                                                UserProfileInfo value;
                                                                UserProfile user_profile;
                                                                String photo;
                                                                // The avatar URL comes from the current profile in
                                                                // userProfileInfoData. When the LiveData, its value
                                                                // or the profile is missing, photo is null and Glide
                                                                // falls back to the round logo, which is also the
                                                                // placeholder while loading and the image on a load
                                                                // error. CircleCrop crops whatever loads into a
                                                                // circle.
                                                                if (userProfileInfoData != null
                                                                        && (value = (UserProfileInfo) userProfileInfoData.getValue())
                                                                        != null
                                                                        && (user_profile = value.getUser_profile())
                                                                        != null) {
                                                                    photo = user_profile.getPhoto();
                                                                } else {
                                                                    photo = null;
                                                                }
                                                                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager
                                                                        .load(photo)
                                                                        .placeholder(R.mipmap.my_pdc_logo_circle))
                                                                        .error(R.mipmap.my_pdc_logo_circle))
                                                                        .transform(new CircleCrop());
                                                                SuperChatBinding superChatBinding3 = (SuperChatBinding) superChatHolder.secondView;
                                                                if (superChatBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                requestBuilder.into((ImageView) superChatBinding3.topBinding.secondary);
                                                                SuperChatBinding superChatBinding4 = (SuperChatBinding) superChatHolder.secondView;
                                                                if (superChatBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                TextView nicknameText = (TextView) superChatBinding4.topBinding.extra;
                                                                UserProfileInfo value1;
                                                                UserProfile user_profile1;
                                                                String nickname;
                                                                // The nickname is read again from the same LiveData
                                                                // through the same null chain; a null nickname
                                                                // leaves the text view empty.
                                                                if (userProfileInfoData != null
                                                                        && (value1 = (UserProfileInfo) userProfileInfoData.getValue())
                                                                        != null
                                                                        && (user_profile1 = value1.getUser_profile())
                                                                        != null) {
                                                                    nickname = user_profile1.getNickname();
                                                                } else {
                                                                    nickname = null;
                                                                }
                                                                nicknameText.setText(nickname);
                                                                SuperChatBinding superChatBinding5 = (SuperChatBinding) superChatHolder.secondView;
                                                                if (superChatBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                TextView priceText = superChatBinding5.priceText;
                                                                LiveData liveTaskData = liveAudioViewModel.liveTaskData;
                                                                LiveTask value2;
                                                                int superChatGoldenBeanPrice;
                                                                // The price shown is the task's
                                                                // superChatGoldenBeanPrice, or 70 when liveTaskData
                                                                // or its value is null. For example, with no task
                                                                // loaded, the text reads "70".
                                                                if (liveTaskData != null
                                                                        && (value2 = (LiveTask) liveTaskData.getValue()) != null) {
                                                                    superChatGoldenBeanPrice = value2.getSuperChatGoldenBeanPrice();
                                                                } else {
                                                                    superChatGoldenBeanPrice = 70;
                                                                }
                                                                priceText.setText(String.valueOf(superChatGoldenBeanPrice));
                                                                SuperChatBinding superChatBinding6 = (SuperChatBinding) superChatHolder.secondView;
                                                                if (superChatBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                // Both SuperChatClickListener instances, variant 0
                                                                // on the back button and variant 1 on beanRow, are
                                                                // given the holder, and the holder's fourthView
                                                                // holds the sheet only once it has been shown.
                                                                superChatBinding6.beanRow
                                                                        .setOnClickListener(new SuperChatClickListener(superChatHolder, 1));
                                                                SuperChatBinding superChatBinding7 = (SuperChatBinding) superChatHolder.secondView;
                                                                if (superChatBinding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                // A MultiTextWatcher (variant 4) on inputText is
                                                                // given the holder, so text changes reach the same
                                                                // binding that holds the other views.
                                                                superChatBinding7.inputText
                                                                        .addTextChangedListener(new MultiTextWatcher(superChatHolder, 4));
                                                                SuperChatBinding superChatBinding8 = (SuperChatBinding) superChatHolder.secondView;
                                                                if (superChatBinding8 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                // TaggedRunnable variant 11 is posted to inputText's
                                                                // message queue with a 100 ms delay. It runs on the
                                                                // main thread after this click handler, including
                                                                // the show() call below, has returned.
                                                                superChatBinding8.inputText
                                                                        .postDelayed(new TaggedRunnable(superChatHolder, 11), 100L);
                                                                SuperChatBinding superChatBinding9 = (SuperChatBinding) superChatHolder.secondView;
                                                                if (superChatBinding9 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                // ScrollingMovementMethod lets the input scroll its
                                                                // own text, and nested scrolling is enabled so that
                                                                // scrolling can work together with the sheet that
                                                                // contains it.
                                                                superChatBinding9.inputText
                                                                        .setMovementMethod(new ScrollingMovementMethod());
                                                                SuperChatBinding superChatBinding10 = (SuperChatBinding) superChatHolder.secondView;
                                                                if (superChatBinding10 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                superChatBinding10.inputText.setNestedScrollingEnabled(true);
                                                                // Unlike the menu and music effects sheets, this one
                                                                // uses BottomSheetStyle and sets no translucent
                                                                // status flag. DialogShowListener variant 15 gets
                                                                // the binding's holder view, and AtListener variant
                                                                // 1 runs on dismiss.
                                                                BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(
                                                                        liveAudioActivity, R.style.BottomSheetStyle);
                                                                SuperChatBinding superChatBinding11 = (SuperChatBinding) superChatHolder.secondView;
                                                                if (superChatBinding11 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                                bottomSheetDialog2.setContentView(superChatBinding11.holder);
                                                                bottomSheetDialog2.setCanceledOnTouchOutside(true);
                                                                bottomSheetDialog2.setOnShowListener(new DialogShowListener(((SuperChatBinding) superChatHolder.secondView).holder, 15));
                                                                bottomSheetDialog2.setOnDismissListener(new AtListener(1));
                                                                bottomSheetDialog2.show();
                                                                // superChatHolder.fourthView is set only after the sheet
                                                                // is showing.
                                                                superChatHolder.fourthView = bottomSheetDialog2;
                                                                return;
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
                    // Reached when a lookup in the chain returned null; the message names the
                    // resource in i16. The return after it ends action 14, which also returns
                    // without building anything when the guest check fails.
                    ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i16)));
                }
                return;
            // Action 15 logs the current connectedData value and changes the recording state only
            // when that value is TRUE. The argument is true when handsStateData holds FALSE. It is
            // false when handsStateData holds TRUE or null, and also when the LiveData itself is
            // missing, because i is still 0 there.
            case 15:
                {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData joinSuccessData = liveAudioViewModel.connectedData;
                    Logger.debug(("start to record: vm.joinSuccess?.value = " + (joinSuccessData != null ? (Boolean) joinSuccessData.getValue() : null)));
                    LiveAudioViewModel liveAudioViewModel2 = liveAudioActivity.mVM;
                    if (liveAudioViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData joinSuccessData2 = liveAudioViewModel2.connectedData;
                    if (joinSuccessData2 != null ? Intrinsics.areEqual(joinSuccessData2.getValue(), Boolean.TRUE) : false) {
                        LiveAudioViewModel liveAudioViewModel3 = liveAudioActivity.mVM;
                        if (liveAudioViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        LiveData handsStateData = liveAudioViewModel3.handsStateData;
                        liveAudioViewModel3.setRecordingState(handsStateData != null
                                ? Intrinsics.areEqual(handsStateData.getValue(), Boolean.FALSE)
                                : i != 0);
                    }
                    return;
                }
            // Action 16 adds a mark to the group recording in the room manager's micQueue list. A
            // mark is added only when the room manager reports both isSpeaker and isHost, and a
            // negative duration from calcGroupRecordingDuration is skipped.
            case 16:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    Logger.debug("iv mark clicked.");
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveRoomManager roomManager = liveAudioViewModel.getRoomManager();
                    if (roomManager != null) {
                        ArrayList arrayList = roomManager.micQueue;
                        if (roomManager.isSpeaker && roomManager.isHost) {
                            long calcGroupRecordingDuration = roomManager.calcGroupRecordingDuration();
                            if (calcGroupRecordingDuration >= 0L) {
                                Logger.debug(("insert one timestamp to recording: " + (calcGroupRecordingDuration)));
                                // Marks closer than two seconds to the previous one are ignored.
                                if (arrayList.isEmpty()
                                        || calcGroupRecordingDuration - ((Number) kotlin.collections.CollectionsKt.last(arrayList)).longValue() > 2000L) {
                                    // For example, with a last mark of 10000, a duration of 11500
                                    // differs by 1500 and is dropped, as is 12000 (exactly 2000),
                                    // while 12001 is appended and the toast is shown. An empty
                                    // list accepts its first mark whatever its value.
                                    arrayList.add(Long.valueOf(calcGroupRecordingDuration));
                                    int defaultIndex2 = LiveAudioActivity.DEFAULT_VALUE;
                                    AppUtils2.showToast(liveAudioActivity, Toast.LENGTH_SHORT, "Mark added");
                                }
                            }
                        }
                    }
                    // The analytics event is logged on each click of this control, whether or not
                    // a mark was added, as long as GeneralUtils.analytics is set.
                    FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("audio_maker_mark", null);
                    }
                    return;
                }
            // Action 17 requires connectedData to hold TRUE; a missing LiveData falls back to i,
            // which is 0. The host then gets the volume menu sheet through a DispatchHolder.
            // Anyone else has setMuted called with the current isMyMicEnabled() result, so an
            // enabled mic produces setMuted(true).
            case 17:
                {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData joinSuccessData = liveAudioViewModel.connectedData;
                    if ((joinSuccessData != null ? Intrinsics.areEqual(joinSuccessData.getValue(), Boolean.TRUE) ? 1 : 0 : i) != 0) {
                        if (liveAudioActivity.isHost) {
                            VolumeMenuController volumeMenuController = new VolumeMenuController(liveAudioActivity, liveAudioActivity);
                            new DispatchHolder(volumeMenuController).showBottomSheet();
                        } else {
                            LiveAudioViewModel liveAudioViewModel2 = liveAudioActivity.mVM;
                            if (liveAudioViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            liveAudioViewModel2.setMuted(liveAudioViewModel2.isMyMicEnabled());
                        }
                    }
                    return;
                }
            // Action 18 opens the chat panel like action 0, but only while connectedData holds
            // TRUE; a missing LiveData counts as not connected.
            case 18:
                {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData joinSuccessData = liveAudioViewModel.connectedData;
                    if ((joinSuccessData != null ? Intrinsics.areEqual(joinSuccessData.getValue(), Boolean.TRUE) ? 1 : 0 : i) != 0) {
                        liveAudioActivity.showChatPanel();
                    }
                    return;
                }
            // Action 19 opens a top fans dialog when the activity has a liveTask. The role comes
            // from the view model's isHost field, not from the activity's isHost used by actions 7
            // and 17. Both fragments get the same arguments: the task under live_task and the
            // user's profile under my_profile, which is null without userProfileInfo. Only the
            // fragment class and its manager tag differ.
            case 19:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    LiveTask liveTask = liveAudioActivity.liveTask;
                    if (liveTask != null) {
                        LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                        if (liveAudioViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        boolean isHostRole = liveAudioViewModel.isHost;
                        UserProfileInfo userProfileInfo = liveAudioActivity.userProfileInfo;
                        if (isHostRole) {
                            if (userProfileInfo != null) {
                                profile = userProfileInfo.getUser_profile();
                                obj = profile;
                            }
                            TopLikeValueFragment topFansForHostFragment = new TopLikeValueFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("live_task", liveTask);
                            bundle.putParcelable("my_profile", profile);
                            topFansForHostFragment.setArguments(bundle);
                            topFansForHostFragment.show(liveAudioActivity.getSupportFragmentManager(), "top_fans_for_host_fragment");
                        } else {
                            if (userProfileInfo != null) {
                                profile = userProfileInfo.getUser_profile();
                                obj = profile;
                            }
                            TopFansDialogFragment topFansFragment = new TopFansDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("live_task", liveTask);
                            bundle.putParcelable("my_profile", profile);
                            topFansFragment.setArguments(bundle);
                            topFansFragment.show(liveAudioActivity.getSupportFragmentManager(), "top_fans_fragment");
                        }
                    }
                    return;
                }
            // Action 20 stores the listeners dialog on the activity before mVM is checked. A null
            // view model therefore leaves the new dialog stored but not shown; otherwise show()
            // receives the view model.
            case 20:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    // The listeners sheet: the room's listeners, paged, with their profiles.
                    LiveListenersListDialog listenersDialog = new LiveListenersListDialog(liveAudioActivity);
                    liveAudioActivity.listenersDialog = listenersDialog;
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    listenersDialog.show(liveAudioViewModel);
                    return;
                }
            // Action 21 clears the reply target by passing null to setReplyMessage.
            case 21:
                {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    liveAudioViewModel.setReplyMessage(null);
                    return;
                }
            // Action 22 logs the click, then opens the gift dialog only after the guest check
            // passes.
            case 22:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    Logger.debug("gift button is clicked");
                    if (AppUtils2.startWelcomeIfGuest(liveAudioActivity, liveAudioActivity.hasAllPermissions)) {
                        liveAudioActivity.showGiftDialog();
                    }
                    return;
                }
            // Action 23 branches on followStateData. When it does not hold TRUE, including when
            // the LiveData is missing and i supplies 0, handleHostFollowed runs. When it holds
            // TRUE, the fan club dialog opens only if the current task's isEnableFanClub is TRUE;
            // a missing task leaves obj null and nothing happens.
            case 23:
                {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    LiveData followState = liveAudioViewModel.followStateData;
                    if ((followState != null ? Intrinsics.areEqual(followState.getValue(), Boolean.TRUE) ? 1 : 0 : i) == 0) {
                        liveAudioActivity.handleHostFollowed();
                    } else {
                        LiveAudioViewModel liveAudioViewModel2 = liveAudioActivity.mVM;
                        if (liveAudioViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        LiveData liveTaskData = liveAudioViewModel2.liveTaskData;
                        if (liveTaskData != null) {
                            LiveTask value = (LiveTask) liveTaskData.getValue();
                            if (value != null) {
                                obj = value.isEnableFanClub();
                            }
                        }
                        if (Intrinsics.areEqual(obj, Boolean.TRUE)) {
                            liveAudioActivity.showFanClubDialog();
                        }
                    }
                    return;
                }
            // Action 24 first applies the guest check. It then refuses with the forbidden_type
            // toast while blockedStateData holds TRUE.
            case 24:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    if (AppUtils2.startWelcomeIfGuest(liveAudioActivity, liveAudioActivity.hasAllPermissions)) {
                        LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                        if (liveAudioViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        LiveData forbiddenData = liveAudioViewModel.blockedStateData;
                        if (forbiddenData != null ? Intrinsics.areEqual(forbiddenData.getValue(), Boolean.TRUE) : false) {
                            AppUtils2.showToast(liveAudioActivity, Toast.LENGTH_SHORT, liveAudioActivity.getString(R.string.forbidden_type));
                        } else {
                            LiveAudioViewModel liveAudioViewModel2 = liveAudioActivity.mVM;
                            if (liveAudioViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            // When callInEnabledData holds FALSE, the user's own call-in state
                            // decides. An empty or null state, "callInStateInit" or "handsDown"
                            // posts live_call_in_disable_for_audience to toastMsgData and stops.
                            // Any other state, a missing room manager, or a missing LiveData (i is
                            // 0) lets the click go on.
                            LiveData callInEnabledData = liveAudioViewModel2.callInEnabledData;
                            if ((callInEnabledData != null
                                    ? Intrinsics.areEqual(callInEnabledData.getValue(), Boolean.FALSE) ? 1 : 0
                                    : i) != 0) {
                                LiveAudioViewModel liveAudioViewModel3 = liveAudioActivity.mVM;
                                if (liveAudioViewModel3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                    throw null;
                                }
                                LiveRoomManager roomManager = liveAudioViewModel3.getRoomManager();
                                if (roomManager != null) {
                                    UserProfileInfo myProfileInfo = roomManager.myProfileInfo;
                                    UserProfile user_profile;
                                    String callInState;
                                    if (myProfileInfo != null && (user_profile = myProfileInfo.getUser_profile()) != null) {
                                        callInState = user_profile.getCallInState();
                                    } else {
                                        callInState = null;
                                    }
                                    if (TextUtils.isEmpty(callInState) || Intrinsics.areEqual(callInState, "callInStateInit")
                                            || Intrinsics.areEqual(callInState, "handsDown")) {
                                        LiveAudioViewModel liveAudioViewModel4 = liveAudioActivity.mVM;
                                        if (liveAudioViewModel4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                            throw null;
                                        }
                                        MutableLiveData toastMessageData = liveAudioViewModel4.toastMsgData;
                                        if (toastMessageData != null) {
                                            toastMessageData.setValue(R.string.live_call_in_disable_for_audience);
                                        }
                                        return;
                                    }
                                }
                            }
                            // Past the call-in check, a user on the mic has setMuted called with
                            // the current isMyMicEnabled() value, as in action 17; anyone else
                            // gets the chat panel.
                            LiveAudioViewModel liveAudioViewModel3 = liveAudioActivity.mVM;
                            if (liveAudioViewModel3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                throw null;
                            }
                            if (liveAudioViewModel3.isOnMic()) {
                                LiveAudioViewModel liveAudioViewModel4 = liveAudioActivity.mVM;
                                if (liveAudioViewModel4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                    throw null;
                                }
                                boolean micOpen = liveAudioViewModel4.isMyMicEnabled();
                                LiveAudioViewModel liveAudioViewModel5 = liveAudioActivity.mVM;
                                if (liveAudioViewModel5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                    throw null;
                                }
                                liveAudioViewModel5.setMuted(micOpen);
                            } else {
                                liveAudioActivity.showChatPanel();
                            }
                        }
                    }
                    return;
                }
            // Action 25 sends a like when the love bubble's foreground view is activated, and
            // shows the lock-time toast otherwise. The activated state is logged first.
            case 25:
                {
                    ActivityBinding liveAudioBinding = liveAudioActivity.mBinding;
                    if (liveAudioBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    Logger.debug(StringConcat.append("live audio activity love bubble click active = ",
                            liveAudioBinding.loveBubbleLayout.viewLoveBubbleFg.isActivated()));
                    ActivityBinding liveAudioBinding2 = liveAudioActivity.mBinding;
                    if (liveAudioBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    if (liveAudioBinding2.loveBubbleLayout.viewLoveBubbleFg.isActivated()) {
                        LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                        if (liveAudioViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        // The room manager's timerSeconds is reset to 0 with postValue, which
                        // hands the value to the main thread to deliver later rather than setting
                        // it at once.
                        LiveRoomManager roomManager = liveAudioViewModel.getRoomManager();
                        if (roomManager != null) {
                            roomManager.timerSeconds.postValue(0);
                        }
                        LiveRoomManager roomManager2 = liveAudioViewModel.getRoomManager();
                        if (roomManager2 != null) {
                            // An RTM message is created only when the client exists. The base
                            // message gets type send_live_heart_msg and msgType 16 and is
                            // serialized to JSON into the RTM message's text. sendRtmMessage is
                            // called with that message even when createMessage is null.
                            RtmClient rtmClient = roomManager2.rtmClient;
                            RtmMessage createMessage;
                            if (rtmClient != null) {
                                createMessage = rtmClient.createMessage();
                            } else {
                                createMessage = null;
                            }
                            RtmMessageWrapper createMyBaseMessage = roomManager2.createMyBaseMessage(false);
                            createMyBaseMessage.setType("send_live_heart_msg");
                            createMyBaseMessage.setMsgType(16);
                            if (createMessage != null) {
                                createMessage.setText(AppUtils5.toJson(createMyBaseMessage));
                            }
                            LiveRoomManager.sendRtmMessage(roomManager2, createMessage, null, 6);
                            // requestedIds.add decides the local echo. When it returns true for
                            // this user id, the text is replaced with
                            // live_someone_like_this_live_show_text formatted with the sender's
                            // nickname, and the message is inserted into the local list. When it
                            // returns false, the like is still sent but not inserted.
                            String userId = createMyBaseMessage.getUserId();
                            boolean add = roomManager2.requestedIds.add(userId);
                            Logger.debug(StringConcat.append("have sent live bubble msg = ", add));
                            if (add) {
                                createMyBaseMessage.setText(roomManager2.service.getString(
                                        R.string.live_someone_like_this_live_show_text, createMyBaseMessage.getNickname()));
                                roomManager2.insertMessage(createMyBaseMessage);
                            }
                        }
                        // The LIKE action is reported for the room only when roomTag is set. The
                        // heart animation then plays from ivLoveBubble, whatever the outcome of
                        // the send and report steps.
                        String roomTag = liveAudioViewModel.roomTag;
                        if (roomTag != null) {
                            liveAudioViewModel.reportTaskAction(roomTag, "LIKE");
                        }
                        ActivityBinding liveAudioBinding3 = liveAudioActivity.mBinding;
                        if (liveAudioBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        LiveLoveBubbleBinding loveBubbleLayout = liveAudioBinding3.loveBubbleLayout;
                        loveBubbleLayout.liveLoveBubble.addHeartList(loveBubbleLayout.ivLoveBubble);
                    } else {
                        AppUtils2.showToast(liveAudioActivity, Toast.LENGTH_SHORT,
                                liveAudioActivity.getString(R.string.live_love_bubble_lock_time_tips));
                    }
                    return;
                }
            // Action 26 builds the live menu sheet in showLiveMenuDialog; the clicked view is
            // passed along.
            case 26:
                showLiveMenuDialog(view);
                return;
            // Action 27 opens the same volume sheet as the host path of action 17, but without its
            // connection or host checks.
            case 27:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    VolumeMenuController volumeMenuController = new VolumeMenuController(liveAudioActivity, liveAudioActivity);
                    new DispatchHolder(volumeMenuController).showBottomSheet();
                    return;
                }
            // Action 28 builds the music effects sheet. musicEffectsDialog is the holder that the
            // close listener and both menu listeners receive, and its dialog field is set only
            // after show(). AddMusicDialogHolder variant 5 supplies the actions for tv_bgm (menu
            // listener variant 0) and tv_effects (variant 1).
            case 28:
                {
                    int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                    BottomSheetInsetsListener musicEffectsDialog = new BottomSheetInsetsListener();
                    AddMusicDialogHolder musicEffectsActions = new AddMusicDialogHolder(liveAudioActivity, 5);
                    View inflate = LayoutInflater.from(liveAudioActivity).inflate(R.layout.dialog_live_music_effects, null, false);
                    // i16 follows the lookup in progress, so the report below names the first view
                    // missing from dialog_live_music_effects.
                    int i16 = R.id.iv_arrow_effects;
                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_arrow_effects) != null) {
                        i16 = R.id.iv_bgm_right_arrow;
                        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_bgm_right_arrow) != null) {
                            i16 = R.id.iv_close;
                            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
                            if (ivClose != null) {
                                i16 = R.id.tv_bgm;
                                TextView tvBgm = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_bgm);
                                if (tvBgm != null) {
                                    i16 = R.id.tv_effects;
                                    TextView tvEffects = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_effects);
                                    if (tvEffects != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        MusicEffectsBinding musicEffectsBinding = new MusicEffectsBinding(constraintLayout,
                                                ivClose, tvBgm, tvEffects);
                                        // Listeners are attached after the dialog is created but
                                        // before show(). The close icon uses ActionClickListener
                                        // variant 7 with the holder only.
                                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(liveAudioActivity,
                                                R.style.NoCoverBottomSheetStyle);
                                        bottomSheetDialog.setContentView(constraintLayout);
                                        ivClose.setOnClickListener(new ActionClickListener(musicEffectsDialog, 7));
                                        tvBgm.setOnClickListener(new LiveAudioMenuClickListener(musicEffectsActions, musicEffectsDialog, 0));
                                        tvEffects.setOnClickListener(new LiveAudioMenuClickListener(musicEffectsActions, musicEffectsDialog, 1));
                                        // Like the live menu, this sheet closes on an outside
                                        // touch and, when it has a window, asks for a translucent
                                        // status bar. DialogShowListener variant 14 receives the
                                        // binding's root.
                                        bottomSheetDialog.setCanceledOnTouchOutside(true);
                                        Window window = bottomSheetDialog.getWindow();
                                        if (window != null) {
                                            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        }
                                        bottomSheetDialog.setOnShowListener(new DialogShowListener(musicEffectsBinding.root, 14));
                                        bottomSheetDialog.show();
                                        musicEffectsDialog.dialog = bottomSheetDialog;
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when a lookup returned null; the return after the report ends action
                    // 28 in that case.
                    ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i16)));
                    return;
                }
            // Any action not listed above, for example 29, enters the room with
            // VolumeMenuController variant 2. Unlike action 4, it does not apply the guest check.
            default:
                {
                    LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                    if (liveAudioViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                    liveAudioViewModel.enterRoom(new VolumeMenuController(liveAudioActivity, liveAudioActivity, 2));
                    return;
                }
        }
    }
}
