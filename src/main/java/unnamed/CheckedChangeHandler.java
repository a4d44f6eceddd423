/*
 * Checkbox listener shared by two screens; the mode passed to the constructor picks the behavior
 * and decides what the two untyped payload objects hold. Mode 0 serves the drafts list. It caps
 * selection at three drafts while the merge button is visible, stores the new checked state on the
 * row's draft and switches the select-all button label. Any other mode serves the zen player's
 * fade-out switch. For premium members it saves the choice under 'relaxation_fade_out' and puts
 * the button in the shared holder. For other users it stores a pending switch, requests an unlock
 * and unchecks the button.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

import java.util.List;

/**
 * The casts in each branch throw ClassCastException when activity, payload and extra do not match
 * the types that the mode expects.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final AppCompatActivity activity;
    public final Object payload;
    public final Object extra;
    public final int mode;

    public CheckedChangeHandler(AppCompatActivity activity, Object payload, Object extra, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object payload = this.payload;
        Object extra = this.extra;
        AppCompatActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                MyDraftsActivity myDraftsActivity = (MyDraftsActivity) activity;
                DraftListAdapter draftListAdapter = (DraftListAdapter) payload;
                DraftViewHolder draftPlayerController = (DraftViewHolder) extra;
                buttonView.getClass();
                // Only checking is limited; unchecking always goes through, so the cap runs only
                // when isChecked is true.
                if (isChecked) {
                    ActivityMyDraftsBinding activityMyDraftsBinding = myDraftsActivity.binding;
                    if (activityMyDraftsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // At most three drafts may be checked while merging.
                    if (activityMyDraftsBinding.getMergeButton().getVisibility() == View.VISIBLE) {
                        // The count is taken before this row's draft is marked. count == 3
                        // therefore means three other drafts are already checked, and this one
                        // would be the fourth.
                        int count = 0;

                        for (EpisodeDraft episodeDraft : (List<EpisodeDraft>) draftListAdapter.drafts) {
                            if (episodeDraft.isDraftChecked()) {
                                count++;
                            }
                        }

                        if (count == 3) {
                            AppUtils2.showToast(myDraftsActivity, Toast.LENGTH_SHORT, myDraftsActivity.getString(R.string.merge_limit));
                            // Unchecking the button fires this listener again with isChecked
                            // false, which clears the draft's flag and refreshes the label.
                            buttonView.setChecked(false);
                            return;
                        }
                    }
                }

                EpisodeDraft episodeDraft2 = draftPlayerController.draft;
                episodeDraft2.getClass();
                episodeDraft2.setDraftChecked(isChecked);

                // The label is worked out again after every change, so unchecking one row of a
                // fully checked list brings back select-all.
                boolean allChecked = draftListAdapter.isAllChecked();
                ActivityMyDraftsBinding activityMyDraftsBinding2 = myDraftsActivity.binding;
                if (allChecked) {
                    if (activityMyDraftsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityMyDraftsBinding2.getSelectAllButton().setText(R.string.deselect_all);
                } else {
                    if (activityMyDraftsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    activityMyDraftsBinding2.getSelectAllButton().setText(R.string.select_all);
                }
                return;
            default:
                ZenPlayingActivity zenActivity = (ZenPlayingActivity) activity;
                Ref.ObjectRef loaderHolder = (Ref.ObjectRef) payload;
                VariantHolder variantHolder = (VariantHolder) extra;
                int stability = ZenPlayingActivity.STABILITY;
                buttonView.getClass();
                Logger3.d("fade out: " + isChecked);
                // A change made while the button is not pressed, such as one set from code, is
                // only logged here.
                if (buttonView.isPressed()) {
                    zenActivity.getViewModel().getClass();
                    if (CouponHelper.isPremiumMember()) {
                        // The new state is saved either way, so turning the switch off is stored
                        // as well as turning it on.
                        AppUtils5.getMmkv(zenActivity).putBoolean("relaxation_fade_out", isChecked);
                        loaderHolder.element = buttonView;
                        // Only turning the switch on is reported, and only when the analytics
                        // instance has been set.
                        if (isChecked) {
                            FirebaseAnalytics analytics = GeneralUtils.analytics;
                            if (analytics != null) {
                                analytics.logEvent("click_relaxation_fade_out", null);
                            }
                        }
                    } else {
                        // Remember the pending toggle and undo it until the feature is unlocked.
                        zenActivity.unlockRequested = true;
                        zenActivity.pendingSwitch = variantHolder;
                        zenActivity.requestUnlock();
                        buttonView.setChecked(false);
                    }
                }
                return;
        }
    }
}
