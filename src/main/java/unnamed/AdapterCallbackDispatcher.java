/*
 * Routes adapter, result and Rx callbacks to a target object, with a type code chosen at
 * construction deciding how the target is cast and which of its methods runs. Each of the four
 * callback methods switches on the same type, so one class can stand in for many small listeners.
 * A given type is only meaningful in the method whose switch lists it; in the other methods it
 * falls to the default branch, which casts the target to an unrelated class. The type and the
 * target's real class must therefore be paired correctly at construction, or the cast throws
 * ClassCastException.
 */
package unnamed;

import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CoHostResult;
import com.elrinix.app.podcast.model.LatestCoHostResult;
import com.elrinix.app.podcast.model.LiveBackgroundBean;
import com.elrinix.app.podcast.model.LiveCategoryResult;
import com.elrinix.app.podcast.model.LiveCoHostInfo;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.FollowedUserListResult;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioEndActivity;

import java.util.List;

public final class AdapterCallbackDispatcher implements BaseQuickAdapter.OnItemClickListener, ActivityResultHandler, Action1, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Selects the branch in every callback method; for example 0 means a finished-room task click,
     * 7 a call-in child click and 26 an upload error.
     */
    public final int type;
    /**
     * The object the callback is forwarded to, kept as Object and cast per branch, so nothing
     * checks its class until a callback fires.
     */
    public final Object target;

    public AdapterCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object callForResult(Object obj) {
        Object obj3 = this.target;
        switch (this.type) {
            case 1:
                return (LiveTaskListResult) ((ResultDispatcher2) obj3).invoke(obj);
            case 3:
                return (CommonBean) ((ActionLambda) obj3).invoke(obj);
            case 5:
                return (FollowedUserListResult) ((FollowerListObserver) obj3).invoke(obj);
            case 8:
                return (FollowedUserListResult) ((LiveFollowCallback) obj3).call(obj);
            case 10:
                return (Boolean) ((LiveFollowCallback) obj3).call(obj);
            case 12:
                return (List) ((EffectFilesCallback) obj3).invoke(obj);
            case 14:
                return (List) ((EffectFilesCallback) obj3).invoke(obj);
            case 18:
                return (LatestCoHostResult) ((LatestCoHostLoader) obj3).invoke(obj);
            case 20:
                return (CoHostResult) ((DispatchFunction) obj3).invoke(obj);
            case 22:
                return (FollowedUserListResult) ((LiveListenersCallback) obj3).invoke(obj);
            case 24:
                return (LiveBackgroundBean) ((kotlin.jvm.functions.Function1) obj3).invoke(obj);
            case 27:
                return (LiveTaskListResult) ((LiveTaskListFunction) obj3).invoke(obj);
            default:
                return (LiveCategoryResult) ((LiveCategoriesLoader) obj3).invoke(obj);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object obj2 = this.target;
        UserProfile userProfile = null;
        switch (this.type) {
            case 7:
                LiveDialogHolder liveDialogHolder = (LiveDialogHolder) obj2;
                // Only the call-in area reacts; taps on any other child view in the row are
                // ignored.
                if (view.getId() == R.id.cl_call_in) {
                    LiveAudioViewModel liveAudioViewModel = liveDialogHolder.viewModel;
                    if (liveAudioViewModel != null) {
                        BaseQuickAdapter baseQuickAdapter2 = liveDialogHolder.listener;
                        if (baseQuickAdapter2 != null) {
                            // When the dialog has no adapter, the user stays null and
                            // sendInviteAsSpeaker still runs, receiving null.
                            userProfile = (UserProfile) baseQuickAdapter2.getItem(i);
                        }
                        liveAudioViewModel.sendInviteAsSpeaker(userProfile);
                        return;
                    }
                    return;
                }
                return;
            default:
                LiveInviteCoHostFragment liveInviteCoHostFragment = (LiveInviteCoHostFragment) obj2;
                // While an invite is already in flight the click is dropped entirely. A null value
                // counts as not inviting, because it is compared with Boolean.TRUE.
                if (!Intrinsics.areEqual(liveInviteCoHostFragment.getInviteViewModel().isInviting().getValue(), Boolean.TRUE)) {
                    if (view.getId() == R.id.btn_invite) {
                        View viewByPosition = baseQuickAdapter.getViewByPosition(i, R.id.btn_invite);
                        if (viewByPosition != null) {
                            // Disables only the button in the tapped row, found by position, so
                            // other rows stay tappable.
                            viewByPosition.setEnabled(false);
                        }
                        MainViewModel inviteViewModel = liveInviteCoHostFragment.getInviteViewModel();
                        BaseQuickAdapter baseQuickAdapter3 = liveInviteCoHostFragment.adapter;
                        if (baseQuickAdapter3 == null) {
                            // An adapter that has not been set yet raises the Kotlin
                            // uninitialized-property error instead of a NullPointerException.
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        LiveCoHostInfo liveCoHostInfo = (LiveCoHostInfo) baseQuickAdapter3.getData().get(i);
                        // The row position is passed along with the co-host id, or with null when
                        // the row holds no entry.
                        inviteViewModel.fetchPage(i, liveCoHostInfo != null ? liveCoHostInfo.getId() : null);
                        // Group-recording flows log one Firebase event directly; every other entry
                        // point logs the screen event through the app's Analytics helper.
                        if (liveInviteCoHostFragment.isFromCreateGroupRecording() || liveInviteCoHostFragment.isFromGroupRecording()) {
                            FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                            if (firebaseAnalytics != null) {
                                firebaseAnalytics.logEvent("gr_invite_cohost_email", null);
                                return;
                            }
                            return;
                        }
                        Analytics.logEvent("screen_invite_cohost", new Param("action", "invite"));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                LiveAudioEndActivity liveAudioEndActivity = (LiveAudioEndActivity) obj;
                int i3 = LiveAudioEndActivity.defaultValue;
                Object item = baseQuickAdapter.getItem(i);
                LiveTask liveTask = (LiveTask) item;
                Logger4.d(StringFormatter2.concat(i, "pos = ", ", liveRoomPreview = %s"), liveTask);
                String liveTaskId = liveTask.getLiveTaskId();
                Intent intent = new Intent(liveAudioEndActivity, CheckAndPaymentActivity.class);
                intent.putExtra("live_task_id", liveTaskId);
                intent.putExtra("room_preview", liveTask);
                liveAudioEndActivity.startActivity(intent);
                // Finishing after startActivity leaves the payment screen in place of this one, so
                // Back does not return to the ended-room screen.
                liveAudioEndActivity.finish();
                return;
            default:
                GiftMenuHolder giftMenuHolder = (GiftMenuHolder) obj;
                ArrayMap arrayMap2 = giftMenuHolder.getGiftViewModel().selectedIndexes;
                Integer selectedIndex;
                int oldIndex;
                // A missing map or a missing entry for this menu yields -1, which never equals a
                // real position, so the first tap always selects.
                if (arrayMap2 != null && (selectedIndex = (Integer) arrayMap2.get(giftMenuHolder.menuKey)) != null) {
                    oldIndex = selectedIndex;
                } else {
                    oldIndex = -1;
                }
                Logger2 logger = Logger4.tree;
                logger.tag("ListGiftsFragment");
                logger.d("gift menu item clicked: selected index = " + i + ", old selected index =  = " + oldIndex);
                // Re-tapping the selected item only logs. Otherwise, for example going from old 2
                // to a tap on 5, the map is cleared and becomes {menuKey: 5}, and item 5 is
                // published as the selected gift.
                if (oldIndex != i) {
                    ArrayMap arrayMap3 = giftMenuHolder.getGiftViewModel().selectedIndexes;
                    if (arrayMap3 != null) {
                        // Clearing the whole map, not just this key, drops selections held by
                        // other menus, so at most one menu keeps a selection.
                        arrayMap3.clear();
                    }
                    ArrayMap arrayMap4 = giftMenuHolder.getGiftViewModel().selectedIndexes;
                    if (arrayMap4 != null) {
                        arrayMap4.put(giftMenuHolder.menuKey, Integer.valueOf(i));
                    }
                    MutableLiveData mutableLiveData = giftMenuHolder.getGiftViewModel().selectedGift;
                    if (mutableLiveData != null) {
                        BaseQuickAdapter baseQuickAdapter2 = giftMenuHolder.mAdapter;
                        if (baseQuickAdapter2 != null) {
                            mutableLiveData.setValue(baseQuickAdapter2.getItem(i));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void call(Object obj) {
        Object obj3 = this.target;
        switch (this.type) {
            case 2:
                ((kotlin.jvm.functions.Function1) obj3).invoke(obj);
                return;
            case 4:
                ((kotlin.jvm.functions.Function1) obj3).invoke(obj);
                return;
            case 6:
                ((FollowerListObserver) obj3).invoke(obj);
                return;
            case 9:
                ((LiveFollowCallback) obj3).call(obj);
                return;
            case 11:
                ((LiveFollowCallback) obj3).call(obj);
                return;
            case 13:
                ((EffectFilesCallback) obj3).invoke(obj);
                return;
            case 15:
                ((kotlin.jvm.functions.Function1) obj3).invoke(obj);
                return;
            case 17:
                ((kotlin.jvm.functions.Function1) obj3).invoke(obj);
                return;
            case 19:
                ((LatestCoHostLoader) obj3).invoke(obj);
                return;
            case 23:
                ((LiveListenersCallback) obj3).invoke(obj);
                return;
            case 25:
                ((kotlin.jvm.functions.Function1) obj3).invoke(obj);
                return;
            case 26:
                ErrorReporter errorReporter = (ErrorReporter) obj3;
                // This branch assumes the emitted value is a Throwable; its message goes to the
                // error reporter and the full throwable goes to the log.
                Throwable throwable = (Throwable) obj;
                errorReporter.report(throwable.getMessage());
                Logger4.error("request live bg image upload failed: error = %s", throwable);
                return;
            default:
                ((ActionLambda) obj3).invoke(obj);
                return;
        }
    }
}
