/*
 * Configures a bottom sheet dialog at the moment it appears, in one of two forms. In the anchor
 * form (anchor non-null), every kind expands the BottomSheetBehavior attached to the anchor's
 * parent, and some kinds also log. In the owner/target form, onShow hands off to onShowWithOwner.
 * That method casts owner and target by kind and then does one of three things: it sets a peek
 * height and may expand the sheet, it starts view model work and focuses an input, or it hides
 * player controls. All fields are final, so a listener's branch is fixed when it is built.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * Selects the branch in onShow or onShowWithOwner; any value outside the listed cases takes
     * the default branch.
     */
    public final int kind;
    /**
     * Null in both owner/target constructors; its nullness, not kind, decides which form onShow
     * runs.
     */
    public final View anchor;
    public final Object owner;
    public final Object target;

    /**
     * Anchor form. The view must sit directly inside a view that carries a BottomSheetBehavior,
     * because onShow looks the behavior up on view.getParent(). A null view sends onShow down the
     * owner/target branch with null owner and target.
     */
    public DialogShowListener(View view, int i) {
        this.kind = i;
        this.anchor = view;
        this.owner = null;
        this.target = null;
    }

    /**
     * This constructor always uses kind 1 of the owner/target form, so target must be the sheet
     * content view and owner the sub-comments dialog.
     */
    public DialogShowListener(View view, FanClubSubCommentsDialog fanClubSubCommentsDialog) {
        this.kind = 1;
        this.anchor = null;
        this.target = view;
        this.owner = fanClubSubCommentsDialog;
    }

    /**
     * The owner/target form: kind decides the branch of onShowWithOwner and the runtime types that
     * owner and target must have, so a mismatched pair fails with ClassCastException in onShow.
     */
    public DialogShowListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.anchor = null;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (anchor == null) {
            onShowWithOwner(dialogInterface);
            return;
        }
        switch (this.kind) {
            case 0:
                ViewParent parent = this.anchor.getParent();
                // BottomSheetBehavior.from throws IllegalArgumentException when the parent's
                // layout params carry no BottomSheetBehavior, so the anchor must be the sheet's
                // direct content.
                BottomSheetBehavior.from((View) parent).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            case 1:
                int i = AudioMakerActivity.INITIAL_STATUS;
                BottomSheetBehavior.from((View) this.anchor.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            case 2:
                // Cases 2 and 6 and the default also log before the same expansion; otherwise
                // every anchor-form kind has the same effect.
                Logger4.d("dialog show");
                BottomSheetBehavior.from((View) this.anchor.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            case 3:
                ViewParent parent2 = this.anchor.getParent();
                BottomSheetBehavior.from((View) parent2).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            case 4:
                ViewParent parent3 = this.anchor.getParent();
                BottomSheetBehavior.from((View) parent3).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            case 5:
                int i2 = PodcastActivity.REQUEST_CODE;
                ViewParent parent4 = this.anchor.getParent();
                BottomSheetBehavior.from((View) parent4).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            case 6:
                Logger4.d("dialog show");
                BottomSheetBehavior.from((View) this.anchor.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            default:
                int i3 = PodcasterCenterActivity.STATE;
                Logger4.d("dialog show");
                BottomSheetBehavior.from((View) this.anchor.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
        }
    }

    /**
     * Cases 0 and 1 set the peek height to the owner's sheet height and then expand. Cases 2 and 3
     * size the content and set the peek height without changing the state. Case 4 and the default
     * do not touch any sheet behavior.
     */
    private void onShowWithOwner(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                FanClubCommentsFragment fanClubCommentFragment = (FanClubCommentsFragment) this.owner;
                View view = (View) this.target;
                Logger.debug("on show listener: height = " + fanClubCommentFragment.getSheetHeight());
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
                // The peek height is set before the state change, so a later collapse stops at the
                // fragment's sheet height.
                behavior.setPeekHeight(fanClubCommentFragment.getSheetHeight());
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            case 1: {
                View view = (View) this.target;
                FanClubSubCommentsDialog fanClubSubCommentsDialog = (FanClubSubCommentsDialog) this.owner;
                // Logs the content view's current height, while the peek height comes from the
                // dialog's getSheetHeight.
                Logger.debug("on show listener: height = " + view.getHeight());
                BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
                behavior.setPeekHeight(fanClubSubCommentsDialog.getSheetHeight());
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            case 2: {
                Fragment fragment = (TopFansDialogFragment) this.owner;
                View view = (View) this.target;
                // screen height minus 75dp
                int height = AppUtils2.getScreenHeight(fragment.getContext()) - AppUtils2.dpToPx(fragment.getContext(), 75);
                // Width -1 is MATCH_PARENT. The same value serves as both layout height and peek
                // height: a screen height of 2400 with 225 for the 75 dp offset gives 2175 for
                // both.
                view.setLayoutParams(new FrameLayout.LayoutParams(-1, height));
                Logger.debug("on show listener: height = " + view.getHeight());
                BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(height);
                return;
            }
            case 3: {
                Fragment fragment = (TopLikeValueFragment) this.owner;
                View view = (View) this.target;
                // screen height minus 75dp
                int height = AppUtils2.getScreenHeight(fragment.getContext()) - AppUtils2.dpToPx(fragment.getContext(), 75);
                view.setLayoutParams(new FrameLayout.LayoutParams(-1, height));
                Logger.debug("on show listener: height = " + view.getHeight());
                BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(height);
                return;
            }
            case 4: {
                MixedNoisesFragment mixedNoisesFragment = (MixedNoisesFragment) this.owner;
                // The binding's tertiaryView must be an EditText, or the focus step fails with
                // ClassCastException.
                ViewBindingHolder saveMixedNoisesDialogBinding = (ViewBindingHolder) this.target;
                // A null playbackState value starts a coroutine in the view model's scope before
                // focusing; once a value exists, showing the dialog only moves focus.
                if (mixedNoisesFragment.getViewModel().playbackState.getValue() == null) {
                    WhiteNoiseViewModel viewModel = mixedNoisesFragment.getViewModel();
                    TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BackgroundTaskCoroutine2(viewModel, null, 27), 3);
                }
                ((EditText) saveMixedNoisesDialogBinding.tertiaryView).requestFocus();
                return;
            }
            default: {
                ZenPlayingActivity activity = (ZenPlayingActivity) this.owner;
                VariantHolder holder = (VariantHolder) this.target;
                Logger.debug("fade out dialog shown: setOnShowListener");
                // Controls are hidden at once.
                activity.hideControls();
                return;
            }
        }
    }
}
