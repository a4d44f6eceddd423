/*
 * Serves two roles for a gifts dialog fragment. It names each tab from the list held in the
 * fragment's backPressCallback live data, and it toggles a host in the fragment's filteredHosts
 * when a list row is clicked. The clicked row is looked up in the view model's roomInfoData, so
 * the selection changes only when that live data, its list and the row's profile all exist. The
 * adapter is refreshed after every click.
 */
package unnamed;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public final class HostListSelectionListener implements TabLayoutMediator.TabConfigurationStrategy, BaseQuickAdapter.OnItemClickListener {
    public final LiveGiftsDialogFragment viewModel;

    public HostListSelectionListener(LiveGiftsDialogFragment liveGiftsDialogFragment) {
        this.viewModel = liveGiftsDialogFragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        LiveGiftsDialogFragment liveGiftsDialogFragment = this.viewModel;
        // Requires the live data to hold a list of at least i+1 strings by the time tabs are
        // configured; tab i takes element i.
        tab.setText((CharSequence) ((List) liveGiftsDialogFragment.backPressCallback.getValue()).get(i));
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Logger2 tree = Logger4.tree;
        tree.tag("GiftsListDialogV2");
        tree.debug("host list item clicked: " + i);
        LiveGiftsDialogFragment liveGiftsDialogFragment = this.viewModel;
        LiveAudioViewModel viewModel2 = liveGiftsDialogFragment.getViewModel();
        ArrayList selectedHosts = liveGiftsDialogFragment.filteredHosts;
        LiveData roomInfoData = viewModel2.roomInfoData;
        if (roomInfoData != null) {
            List value = (List) roomInfoData.getValue();
            if (value != null) {
                UserProfile userProfile = (UserProfile) value.get(i);
                if (userProfile != null) {
                    // Clicking a selected host removes it and clicking an unselected one adds it;
                    // contains and remove rely on UserProfile equality.
                    if (selectedHosts.contains(userProfile)) {
                        selectedHosts.remove(userProfile);
                    } else {
                        selectedHosts.add(userProfile);
                    }
                }
            }
        }
        RecyclerView.Adapter adapter = liveGiftsDialogFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
