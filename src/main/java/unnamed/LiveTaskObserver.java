/*
 * Reacts to observed values for CreateGroupRecordingFragment, and mode fixes which value this
 * instance handles. Modes 0 and 2 copy text into the subtitle and the button, and mode 1 enables
 * the button and flips the title. Mode 3 opens the co-host invite screen on a successful create or
 * shows its error, and any other mode launches the live room when the form result reports a live
 * task. Binding reads throw UninitializedPropertyAccessException if the fragment's binding is not
 * set.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult;
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveTaskObserver implements Function1 {
    /**
     * 0 means subtitle text, 1 button enable flag, 2 button label, 3 create result, and any other
     * value form result; result is cast to the type each branch expects.
     */
    public final int mode;
    public final CreateGroupRecordingFragment fragment;

    public LiveTaskObserver(CreateGroupRecordingFragment fragment, int mode) { this.mode = mode; this.fragment = fragment; }

    @Override
    public final Object invoke(
            Object result) {
        Unit u;
        String error;
        switch (this.mode) {
            case 0: String title = (String) result;
                ContentBinding contentBinding = fragment.binding;
                if (contentBinding != null) {
                    contentBinding.subtitleText.setText(title);
                    u = Unit.INSTANCE;
                    return u;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1: Boolean enable = (Boolean) result;
                ContentBinding contentBinding2 = fragment.binding;
                if (contentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // enable is unboxed here, so a null value throws NullPointerException.
                contentBinding2.playButton.setEnabled(enable);
                ContentBinding contentBinding3 = fragment.binding;
                if (contentBinding3 != null) {
                    // So the title is hidden while the
                    // button is enabled.
                    contentBinding3.titleText.setVisibility(enable.equals(Boolean.TRUE) ? View.GONE : View.VISIBLE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2: String title2 = (String) result;
                ContentBinding contentBinding4 = fragment.binding;
                if (contentBinding4 != null) {
                    contentBinding4.playButton.setText(title2);
                    u = Unit.INSTANCE;
                    return u;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3: CreateLiveTaskResult data = (CreateLiveTaskResult) result;
                u = Unit.INSTANCE;
                // A null result does nothing; success means a null error, not that the ids are
                // present, so null ids can still reach the bundle.
                if (data != null) {
                    if (data.getError() == null) {
                        Logger4.debug("channel id = " + data.getChannelId() + ", live task id = " + data.getLiveTaskId());
                        String liveTaskId = data.getLiveTaskId();
                        String channelId = data.getChannelId();
                        LiveInviteCoHostFragment f3 = new LiveInviteCoHostFragment();
                        Bundle bundle = new Bundle();
                        // The ids and a from tag of create_group_recording go to
                        // LiveInviteCoHostFragment as its arguments.
                        bundle.putString("live_task_id", liveTaskId);
                        bundle.putString("channel_id", channelId);
                        bundle.putString("from", "create_group_recording");
                        f3.setArguments(bundle);
                        FragmentManager fm = fragment.getParentFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        // replace clears R.id.container in the parent fragment manager and puts
                        // the invite fragment there; without addToBackStack, Back does not undo
                        // it.
                        ft.replace(R.id.container, f3).commit();
                    } else {
                        Logger4.debug("error = " + data.getError() + ", link = " + data.getLink());
                        error = data.getError();
                        // requireContext throws IllegalStateException if the fragment is detached
                        // when the result arrives.
                        AppUtils2.showToastIfNotNull(fragment.requireContext(), error);
                    }
                }
                return u;
            default: boolean mayJoinLive;
                CreateLiveTaskFormResult result_ = (CreateLiveTaskFormResult) result;
                Unit u5 = Unit.INSTANCE;
                if (result_ != null) {
                    // Comparing with TRUE makes a null isLive count as not live.
                    mayJoinLive = Intrinsics.areEqual(result_.isLive(), Boolean.TRUE);
                } else {
                    mayJoinLive = false;
                }
                // All three must hold, isLive true and both ids non-null, or nothing happens.
                if (mayJoinLive) {
                    String liveTaskId2 = result_.getLiveTaskId();
                    if (liveTaskId2 != null) {
                        String channelId2 = result_.getChannelId();
                        if (channelId2 != null) {
                            int i6 = LiveAudioActivity.DEFAULT_VALUE;
                            Context context = fragment.getContext();
                            Boolean is_recording = Boolean.TRUE;
                            // The same TRUE goes twice to the launcher and then into the view
                            // model's liveStarted.
                            LiveRoomLauncher.launch(context, null, liveTaskId2, channelId2, is_recording, is_recording);
                            fragment.getViewModel().liveStarted.setValue(is_recording);
                        }
                    }
                }
                return u5;
        }
    }
}
