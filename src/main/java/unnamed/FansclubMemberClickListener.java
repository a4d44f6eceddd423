/*
 * Handles two list events for the fans club members screen. Tapping a member opens that member's
 * podcaster center page. A load-more request asks the fragment's members view model to load
 * members for the fragment's current channel.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.liveroom.fansclub.FansclubMembersFragment;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;

public final class FansclubMemberClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final FansclubMembersFragment fragment;

    public FansclubMemberClickListener(FansclubMembersFragment fansclubMembersFragment) {
        this.fragment = fansclubMembersFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the adapter holds UserProfile items; both the id and the id tag of the
        // tapped profile are passed to the activity.
        UserProfile profile = (UserProfile) adapter.getItem(position);
        PodcasterCenterActivity.start(this.fragment.requireContext(), profile.getId(), profile.getId_tag());
    }

    @Override
    public void onLoadMoreRequested() {
        Logger4.d("load more listener is called.");
        // TextUtils.isEmpty treats null as empty, so a missing or empty channel id leaves the
        // load-more request unanswered.
        if (!TextUtils.isEmpty(this.fragment.getChannelId())) {
            FansclubMembersFragment fragment = this.fragment;
            ChannelMembersViewModel membersViewModel = fragment.getMembersViewModel();
            membersViewModel.loadMembers(fragment.getChannelId());
        }
    }
}
