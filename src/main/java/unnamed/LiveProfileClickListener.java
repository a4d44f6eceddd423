/*
 * Handles two events for PodPointsListFragment: tapping a user avatar in the like-value list opens
 * a profile dialog for that row's user, and picking a popup menu item sets the points view model's
 * selected period.
 */
package unnamed;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.RewardBean;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveProfileClickListener implements BaseQuickAdapter.OnItemChildClickListener, PopupMenu.OnMenuItemClickListener {
    public final PodPointsListFragment fragment;

    public LiveProfileClickListener(PodPointsListFragment podPointsListFragment) {
        this.fragment = podPointsListFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PodPointsListFragment podPointsListFragment = this.fragment;
        // The view model is fetched immediately and wrapped in an already-initialized Lazy, so
        // each getValue() returns the same instance.
        kotlin.Lazy liveRoomViewModel = kotlin.LazyKt.lazyOf(podPointsListFragment.getLiveRoomViewModel());
        // Only the avatar view opens the dialog; taps on other child views do nothing.
        if (view.getId() == R.id.iv_user_logo) {
            BaseQuickAdapter likeValueAdapter = podPointsListFragment.likeValueAdapter;
            RewardBean item;
            UserProfile targetProfile;
            // targetProfile stays null when the adapter is missing or has no item at that
            // position; the dialog then gets a null target and a love count of 0.
            if (likeValueAdapter != null && (item = (RewardBean) likeValueAdapter.getItem(position)) != null) {
                targetProfile = item.getUserProfile();
            } else {
                targetProfile = null;
            }
            UserProfileInfo profileInfo = ((LiveAudioViewModel) liveRoomViewModel.getValue()).userProfileInfoData.getValue();
            // myselfProfile is null until the room view model's profile info LiveData holds a
            // value.
            UserProfile myselfProfile = profileInfo != null ? profileInfo.getUser_profile() : null;
            FragmentActivity activity = podPointsListFragment.requireActivity();
            liveRoomViewModel.getValue();
            int loveCount = targetProfile != null ? targetProfile.getUserTotalLove() : 0;
            LiveProfileDialogFragment dialog = new LiveProfileDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("target_profile", targetProfile);
            bundle.putParcelable("myself_profile", myselfProfile);
            bundle.putInt("love_count", loveCount);
            bundle.putBoolean("is_co_host_position", false);
            dialog.setArguments(bundle);
            // The fragment's activity must be a LiveAudioActivity or this cast throws;
            // requireActivity itself throws if the fragment is not attached.
            dialog.show(((LiveAudioActivity) activity).getSupportFragmentManager(), "live dialog profile");
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PodPointsListFragment podPointsListFragment = this.fragment;
        // The menu item id is used directly as an index into periodLabels, so item ids must be
        // array positions: id 2 selects periodLabels[2], and an id beyond the array throws
        // ArrayIndexOutOfBoundsException.
        podPointsListFragment.getPodPointsViewModel().selectedPeriod.setValue(podPointsListFragment.getPodPointsViewModel().periodLabels[menuItem.getItemId()]);
        return false;
    }
}
