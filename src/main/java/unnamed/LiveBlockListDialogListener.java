/*
 * Handles three events for a block-list dialog, all driven by the state of one
 * LiveBlockListLoader. A row tap looks up the tapped user in the view model's block map and opens
 * a profile dialog with that user and the viewer's own profile. A load-more request either fetches
 * the next page or marks the list as finished. An error callback hides the progress bar and
 * completes the pending load-more. The loader's view model, adapter and binding are null-checked
 * before use; its activity is not.
 */
package unnamed;

import rx.functions.Action1;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import java.util.Map;

public final class LiveBlockListDialogListener implements Action1, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Shared loader whose viewModel, adapter, binding, activity and hasMore fields the callbacks
     * read.
     */
    public final LiveBlockListLoader dialog;

    public LiveBlockListDialogListener(LiveBlockListLoader liveBlockListLoader) {
        this.dialog = liveBlockListLoader;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LiveBlockListLoader liveBlockListLoader = this.dialog;
        LiveAudioViewModel liveAudioViewModel = liveBlockListLoader.viewModel;
        UserProfile userProfile = null;
        LiveData blockedListData;
        Map blockedProfiles;
        UserProfile targetProfile;
        // If the view model, its block-map LiveData or that LiveData's current value is null, no
        // target profile is looked up.
        if (liveAudioViewModel != null && (blockedListData = liveAudioViewModel.blockMapData) != null && (blockedProfiles = (Map) blockedListData.getValue()) != null) {
            BaseQuickAdapter baseQuickAdapter2 = liveBlockListLoader.adapter;
            // The adapter item at position i is an Integer key into the block map; with no adapter
            // the key passed to the map is null.
            targetProfile = (UserProfile) blockedProfiles.get(baseQuickAdapter2 != null ? (Integer) baseQuickAdapter2.getItem(i) : null);
        } else {
            targetProfile = null;
        }
        // The viewer's own profile comes from the current UserProfileInfo and stays null if any
        // step in that chain is missing.
        LiveAudioViewModel liveAudioViewModel2 = liveBlockListLoader.viewModel;
        if (liveAudioViewModel2 != null) {
            LiveData userProfileInfoData = liveAudioViewModel2.userProfileInfoData;
            if (userProfileInfoData != null) {
                UserProfileInfo userProfileInfo = (UserProfileInfo) userProfileInfoData.getValue();
                if (userProfileInfo != null) {
                    userProfile = userProfileInfo.getUser_profile();
                }
            }
        }
        Activity activity = liveBlockListLoader.activity;
        // If the lookup found nothing, love_count is 0 and target_profile is stored as null.
        int userTotalLove = targetProfile != null ? targetProfile.getUserTotalLove() : 0;
        LiveProfileDialogFragment liveProfileDialogFragment = new LiveProfileDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("target_profile", targetProfile);
        bundle.putParcelable("myself_profile", userProfile);
        bundle.putInt("love_count", userTotalLove);
        // Set to false for every tap from this list.
        bundle.putBoolean("is_co_host_position", false);
        liveProfileDialogFragment.setArguments(bundle);
        // The loader's activity is cast to LiveAudioActivity without a check, so the dialog must
        // be hosted by that activity for the fragment manager to be found.
        liveProfileDialogFragment.show(((LiveAudioActivity) activity).getSupportFragmentManager(), "live dialog profile");
    }

    @Override
    public void onLoadMoreRequested() {
        LiveBlockListLoader liveBlockListLoader = this.dialog;
        // When more pages remain, the loader is asked for the next page and the method returns
        // without touching the adapter.
        if (liveBlockListLoader.hasMore) {
            Logger2 liveLogger = Logger4.root;
            liveLogger.tag("LiveBlockListDialog");
            liveLogger.info("live block list dialog on load more listener");
            liveBlockListLoader.loadNextPage();
            return;
        }
        BaseQuickAdapter baseQuickAdapter = liveBlockListLoader.adapter;
        if (baseQuickAdapter != null) {
            // Marks the adapter's load-more as finished with no more data, so it stops requesting
            // further pages.
            baseQuickAdapter.loadMoreEnd();
        }
        Logger2 liveLogger2 = Logger4.root;
        liveLogger2.tag("LiveBlockListDialog");
        liveLogger2.debug((Throwable) null, "live block list dialog on load more listener no more data", new Object[0]);
    }

    @Override
    public void call(Object obj) {
        // Runs when a load fails: the progress bar is hidden and the pending
        // load-more is completed so the list is not left waiting.
        Throwable th = (Throwable) obj;
        LiveBlockListLoader liveBlockListLoader = this.dialog;
        // The binding's extra view is cast to ProgressBar before it is hidden.
        AddBookmarkBinding multiViewBinding = liveBlockListLoader.binding;
        if (multiViewBinding != null) {
            ((ProgressBar) multiViewBinding.extra).setVisibility(View.GONE);
        }
        BaseQuickAdapter baseQuickAdapter = liveBlockListLoader.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.loadMoreComplete();
        }
        Logger2 liveLogger = Logger4.root;
        liveLogger.tag("LiveBlockListDialog");
        liveLogger.debug((Throwable) null, "live block list dialog load data error = %s", th);
    }
}
