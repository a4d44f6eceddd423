/*
 * Handles a result delivered to CreateLiveFragment during live creation, and the kind set at
 * construction decides how the object is read. Kind 0 takes a form result. If a broadcast is
 * already live, it reopens the live room and flags the view model. Otherwise it shows or hides the
 * default logo preview. Any other kind takes a task creation result. On success it may clear the
 * cached profile and then moves to the co-host invite screen. On failure it shows a toast or an
 * upgrade dialog. Both paths return Unit to satisfy the Kotlin function type.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CreateLiveTaskForm;
import com.elrinix.app.podcast.model.json.CreateLiveTaskFormResult;
import com.elrinix.app.podcast.model.json.CreateLiveTaskResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;

public final class CreateLiveTaskCallback implements Function1 {
    /**
     * 0 handles the form result; every other value handles the task creation result.
     */
    public final int kind;
    public final CreateLiveFragment fragment;

    public CreateLiveTaskCallback(CreateLiveFragment createLiveFragment, int i) {
        this.kind = i;
        this.fragment = createLiveFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CreateLiveFragment createLiveFragment = this.fragment;
        switch (i) {
            case 0:
                CreateLiveTaskFormResult createLiveTaskFormResult = (CreateLiveTaskFormResult) obj;
                // A null result and a live flag that is null or false both count as not live;
                // areEqual compares without unboxing a possibly null Boolean.
                if (createLiveTaskFormResult != null ? Intrinsics.areEqual(createLiveTaskFormResult.isLive(), Boolean.TRUE) : false) {
                    // Both ids are needed to open the room. If either is missing, a live result
                    // does nothing at all, and the logo is not updated either.
                    if (createLiveTaskFormResult.getLiveTaskId() != null && createLiveTaskFormResult.getChannelId() != null) {
                        LiveRoomLauncher.openLiveRoomSimple(createLiveFragment.getContext(), null, createLiveTaskFormResult.getLiveTaskId(), createLiveTaskFormResult.getChannelId(), Boolean.TRUE);
                        LiveRoomViewModel liveRoomViewModel = createLiveFragment.viewModel;
                        if (liveRoomViewModel != null) {
                            // Sets liveStarted to true on the fragment's view model after the room
                            // has been launched.
                            liveRoomViewModel.liveStarted.setValue(Boolean.TRUE);
                        } else {
                            // This is the lateinit check. Reading viewModel or binding before
                            // assignment throws UninitializedPropertyAccessException here, and the
                            // throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                } else if (createLiveTaskFormResult != null) {
                    CreateLiveTaskForm defaults = createLiveTaskFormResult.getDefaults();
                    String logo = defaults != null ? defaults.getLogo() : null;
                    // isEmpty treats null and empty alike, so a form with no defaults or no logo
                    // hides the logo area.
                    if (!TextUtils.isEmpty(logo)) {
                        Context requireContext = createLiveFragment.requireContext();
                        CreateLiveTaskForm defaults2 = createLiveTaskFormResult.getDefaults();
                        String logo2 = defaults2 != null ? defaults2.getLogo() : null;
                        CreateLiveBinding createLiveBinding2 = createLiveFragment.binding;
                        if (createLiveBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Loads the default logo into the preview image, then the next step makes
                        // its container visible.
                        ImageLoader2.loadImageSimple(requireContext, logo2, createLiveBinding2.logoImage);
                        CreateLiveBinding createLiveBinding3 = createLiveFragment.binding;
                        if (createLiveBinding3 != null) {
                            createLiveBinding3.logoLayout.setVisibility(View.VISIBLE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        CreateLiveBinding createLiveBinding4 = createLiveFragment.binding;
                        if (createLiveBinding4 != null) {
                            createLiveBinding4.logoLayout.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return unit;
            default:
                // The lazy profile cache is resolved only on the success branch. There, the
                // getClass call on it serves as a null check before the static cache calls.
                LazyValue lazyValue = createLiveFragment.lazyValue;
                CreateLiveTaskResult createLiveTaskResult = (CreateLiveTaskResult) obj;
                Logger3.d("create live task result: %s", createLiveTaskResult);
                // Success needs a non-null result with no error text.
                if (createLiveTaskResult != null && createLiveTaskResult.getError() == null) {
                    ((UserProfileCache) lazyValue.getValue()).getClass();
                    UserProfileInfo cachedUserProfile = UserProfileCache.getCachedUserProfile(0, "");
                    if (cachedUserProfile != null) {
                        // The cached profile is cleared only when it has no live room yet. A
                        // profile that already has a live room is kept.
                        if (cachedUserProfile.getLiveRoom() == null) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z) {
                            ((UserProfileCache) lazyValue.getValue()).getClass();
                            UserProfileCache.clearCache();
                        }
                    }
                    // With a channel id, the invite fragment replaces the current content of
                    // R.id.container. Its arguments are the task id, the channel id and a from
                    // value of creating.
                    if (createLiveTaskResult.getChannelId() != null) {
                        String liveTaskId = createLiveTaskResult.getLiveTaskId();
                        String channelId = createLiveTaskResult.getChannelId();
                        LiveInviteCoHostFragment liveInviteCoHostFragment = new LiveInviteCoHostFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("live_task_id", liveTaskId);
                        bundle.putString("channel_id", channelId);
                        bundle.putString("from", "creating");
                        liveInviteCoHostFragment.setArguments(bundle);
                        createLiveFragment.getParentFragmentManager().beginTransaction().replace(R.id.container, liveInviteCoHostFragment).commit();
                    } else {
                        AppUtils2.showToastIfNotNull(createLiveFragment.getContext(), createLiveTaskResult.getMsg());
                    }
                } else if ((createLiveTaskResult != null ? createLiveTaskResult.getError() : null) != null) {
                    // With no link, the error is only toasted. With a link, a dialog opens, and
                    // both its upgrade and later buttons go through one DispatchHolder built with
                    // kind 22, the fragment and the link.
                    if (TextUtils.isEmpty(createLiveTaskResult.getLink())) {
                        AppUtils2.showToastIfNotNull(createLiveFragment.getContext(), createLiveTaskResult.getError());
                    } else {
                        String link = createLiveTaskResult.getLink();
                        String error = createLiveTaskResult.getError();
                        Context requireContext2 = createLiveFragment.requireContext();
                        DispatchHolder dispatchHolder = new DispatchHolder(22, createLiveFragment, link);
                        AlertDialog.Builder positiveButton = new AlertDialog.Builder(requireContext2).setTitle(R.string.message_title).setMessage(error).setPositiveButton(R.string.upgrade_disk_quota, new DialogButtonListener(dispatchHolder, 0));
                        positiveButton.setNegativeButton(R.string.later, new DialogButtonListener(dispatchHolder, 1)).create().show();
                    }
                    // Once cleared, this same result object carries no error any more.
                    createLiveTaskResult.setError(null);
                }
                return unit;
        }
    }
}
