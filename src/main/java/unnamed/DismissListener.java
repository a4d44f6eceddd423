/*
 * Handles two UI events for one fragment. A tap on the avatar in an adapter row opens a profile
 * dialog for that row's user. Choosing a popup menu item sets the selected tab in the fragment's
 * view model. Both handlers read the fragment's fields when the event arrives, and throw an
 * uninitialized-property exception if the view model they need is still null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.LikeValue;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class DismissListener implements BaseQuickAdapter.OnItemChildClickListener, PopupMenu.OnMenuItemClickListener {
    /**
     * Source of the adapter, both view models and the host activity; nothing is cached from it at
     * construction.
     */
    public final LiveTaskEngagementFragment fragment;

    public DismissListener(LiveTaskEngagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserProfile userProfile;
        // Only the avatar view reacts; clicks on any other child view fall through and do nothing.
        if (view.getId() == R.id.iv_user_logo) {
            LiveTaskEngagementFragment fragment = this.fragment;
            BaseQuickAdapter baseQuickAdapter = fragment.adapter;
            LikeValue likeValue;
            // If the adapter is missing or has no item at this position, the target profile stays
            // null; the dialog still opens, with a love count of 0.
            if (baseQuickAdapter == null || (likeValue = (LikeValue) baseQuickAdapter.getItem(position)) == null) {
                userProfile = null;
            } else {
                userProfile = likeValue.getProfile();
            }
            LiveAudioViewModel vm = fragment.activityViewModel;
            if (vm != null) {
                UserProfileInfo userProfileInfo = vm.userProfileInfoData.getValue();
                UserProfile myUserProfile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
                // The host is later cast to LiveAudioActivity, so running this under any other
                // activity throws ClassCastException.
                FragmentActivity it = fragment.requireActivity();
                it.getClass();
                LiveAudioViewModel vm2 = fragment.activityViewModel;
                if (vm2 != null) {
                    int userTotalLove = userProfile != null ? userProfile.getUserTotalLove() : 0;
                    LiveProfileDialogFragment dialogFragment = new LiveProfileDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("target_profile", userProfile);
                    bundle.putParcelable("myself_profile", myUserProfile);
                    bundle.putInt("love_count", userTotalLove);
                    // Hard-coded false, so a tap in this list never asks for the co-host form of
                    // the dialog.
                    bundle.putBoolean("is_co_host_position", false);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(((LiveAudioActivity) it).getSupportFragmentManager(), "live dialog profile");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("liveRoomVM");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("liveRoomVM");
            throw null;
        }
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        item.getClass();
        TimeRangeViewModel vm = fragment.viewModel;
        if (vm != null) {
            int id = item.getItemId();
            // The menu item id is used directly as an index into tabTitles, so items must carry
            // ids from 0 to tabTitles.length - 1; any other id throws
            // ArrayIndexOutOfBoundsException. Returning false reports the click as not consumed.
            vm.selectedTab.setValue(vm.tabTitles[id]);
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
