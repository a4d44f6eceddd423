/*
 * Click handler for two live-room places; its action depends on kind and on which constructor
 * built it. Built with a LiveShowViewHolder, kind 0 opens the profile of the message sender at the
 * holder's adapter position, and other kinds click the audience bar title. Built with a
 * LiveInviteCoHostFragment, onClick goes to onInviteClick, which creates or schedules the live
 * task, copies the invite link, dismisses, or pushes the add-email page. Dismiss and close
 * requests are sent as values set on the fragment's view model events, not as direct calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LatestCoHostResult;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity;

public final class LiveRoomClickListener implements View.OnClickListener {
    public final int kind;
    public final LiveShowViewHolder holder;
    /**
     * Set only by the invite-screen constructor; when it is non-null, onClick ignores holder.
     */
    public final LiveInviteCoHostFragment fragment;

    public LiveRoomClickListener(LiveShowViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.fragment = null;
    }

    /**
     * Buttons of the co-host invite screen: 0 runs the primary action by origin screen, 1 copies
     * the invite link, 2 dismisses, and any other value opens the add-email page.
     */
    public LiveRoomClickListener(LiveInviteCoHostFragment liveInviteCoHostFragment, int i) {
        this.kind = i;
        this.holder = null;
        this.fragment = liveInviteCoHostFragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment != null) {
            onInviteClick(view);
            return;
        }
        switch (kind) {
            case 0:
                LiveAudioActivity activity = holder.activity;
                // Both branches do nothing when the holder has no activity; a missing mBinding
                // throws.
                if (activity != null) {
                    LiveShowViewHolder holder = this.holder;
                    activity.openMessageSenderProfile(holder.getBindingAdapterPosition());
                }
                break;
            default:
                LiveAudioActivity activity2 = holder.activity;
                if (activity2 != null) {
                    ActivityBinding binding = activity2.mBinding;
                    String throwUninitializedProperty = "mBinding";
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(throwUninitializedProperty);
                        throw null;
                    } else {
                        binding.audienceBar.titleView.performClick();
                    }
                }
                break;
        }
    }

    private void onInviteClick(View view) {
        int i = this.kind;
        LiveInviteCoHostFragment liveInviteCoHostFragment = this.fragment;
        switch (i) {
            case 0:
                // The origin decides the primary action. From the create screen, a ready dialog
                // view model leads to the live list; otherwise the task coroutine runs and nothing
                // else happens on this click.
                if (liveInviteCoHostFragment.isFromCreating()) {
                    if (liveInviteCoHostFragment.getDialogViewModel().isReady()) {
                        Context context2 = liveInviteCoHostFragment.getContext();
                        if (context2 != null) {
                            // The saved live task list entry is dropped before MyLiveListActivity
                            // opens single top with the channel id; loading is then cleared and
                            // the dialog is asked to close. With no context, nothing happens.
                            Analytics.getInstance().remove("my_live_task_list_key");
                            String channelId = liveInviteCoHostFragment.channelId;

                            if (channelId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("channelId");
                                throw null;
                            }
                            Intent intent = new Intent(context2, MyLiveListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("channel_id", channelId);
                            context2.startActivity(intent);
                            liveInviteCoHostFragment.getDialogViewModel().setLoading(false);
                            liveInviteCoHostFragment.getDialogViewModel().closeEvent.setValue(Boolean.TRUE);
                        }
                    } else {
                        LiveRoomViewModel dialogViewModel2 = liveInviteCoHostFragment.getDialogViewModel();
                        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(dialogViewModel2), null, null, new TaskCoroutine(dialogViewModel2, null, 19), 3);
                    }
                    return;
                }
                // The dismiss below is reached from live, from group recording, or when from is
                // "scheduled_live"; every other origin returns inside this block.
                if (!liveInviteCoHostFragment.isFromLive() && !liveInviteCoHostFragment.isFromGroupRecording()) {
                    String from = liveInviteCoHostFragment.from;

                    if (from == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("from");
                        throw null;
                    }
                    if (!Intrinsics.areEqual(from, "scheduled_live")) {
                        // Only the create-group-recording origin acts here. When ready, it closes
                        // the dialog, opens scheduled group recording if a context is still
                        // attached, and logs gr_create_schedule; when not ready, it runs the task
                        // coroutine. Any other origin does nothing.
                        if (liveInviteCoHostFragment.isFromCreateGroupRecording()) {
                            if (liveInviteCoHostFragment.getDialogViewModel().isReady()) {
                                liveInviteCoHostFragment.getDialogViewModel().closeEvent.setValue(Boolean.TRUE);
                                if (liveInviteCoHostFragment.getContext() != null) {
                                    LiveRoomLauncher.startScheduledGroupRecording(liveInviteCoHostFragment.requireActivity());
                                }
                                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                                if (firebaseAnalytics != null) {
                                    firebaseAnalytics.logEvent("gr_create_schedule", null);
                                }
                                return;
                            }
                            LiveRoomViewModel dialogViewModel = liveInviteCoHostFragment.getDialogViewModel();
                            TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(dialogViewModel), null, null, new TaskCoroutine(dialogViewModel, null, 19), 3);
                        }
                        return;
                    }
                }
                liveInviteCoHostFragment.getInviteViewModel().dismissEvent.setValue(Boolean.TRUE);
                return;
            case 1:
                Context context3 = liveInviteCoHostFragment.getContext();
                LatestCoHostResult latestCoHostResult = (LatestCoHostResult) liveInviteCoHostFragment.getInviteViewModel().latestCoHost.getValue();
                String inviteUrl = latestCoHostResult != null ? latestCoHostResult.getInviteUrl() : null;
                boolean copied = false;
                // Copy failures, including a null context or clipboard service, are caught and
                // logged, so copied stays false; an empty or null link copies nothing.
                try {
                    if (!TextUtils.isEmpty(inviteUrl)) {
                        ClipboardManager clipboardManager = (ClipboardManager) context3.getSystemService("clipboard");
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Invite Cohost", inviteUrl));
                        copied = true;
                    }
                } catch (Exception e) {
                    Logger4.e("error: %s", e);
                }
                // The success toast is shown only once the link is on the clipboard
                if (copied) {
                    AppUtils2.toastResId(R.string.success, liveInviteCoHostFragment.requireContext());
                }
                // The copy is logged to analytics only for group recording origins, and only when
                // the Firebase instance is set.
                if (liveInviteCoHostFragment.isFromCreateGroupRecording() || liveInviteCoHostFragment.isFromGroupRecording()) {
                    FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("gr_invite_cohost_copy_link", null);
                    }
                    return;
                }
                return;
            case 2:
                liveInviteCoHostFragment.getInviteViewModel().dismissEvent.setValue(Boolean.TRUE);
                return;
            default:
                // The add-email page needs all three values; any one that is unset throws before
                // the fragment is built.
                String liveTaskId = liveInviteCoHostFragment.liveTaskId;

                if (liveTaskId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("liveTaskId");
                    throw null;
                }
                String channelId2 = liveInviteCoHostFragment.channelId;

                if (channelId2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("channelId");
                    throw null;
                }
                String from = liveInviteCoHostFragment.from;

                if (from == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("from");
                    throw null;
                }
                LiveInviteAddEmailFragment liveInviteAddEmailFragment = new LiveInviteAddEmailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("live_task_id", liveTaskId);
                bundle.putString("channel_id", channelId2);
                bundle.putString("from", from);
                liveInviteAddEmailFragment.setArguments(bundle);
                // Replaces the container and adds the change to the back stack, so Back returns to
                // the invite screen.
                liveInviteCoHostFragment.getParentFragmentManager().beginTransaction().replace(R.id.container, liveInviteAddEmailFragment).addToBackStack(null).commit();
                return;
        }
    }
}
