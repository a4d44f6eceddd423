/*
 * Reacts to values handed to invoke for a LiveBlockListLoader, with the behaviour picked by kind.
 * Kind 0 turns any Integer into a request for user profiles covering the loader's pageItems. Every
 * other kind handles a FollowedUserListResult: it hides the progress bar, merges the returned
 * followers into the view model's block map, refreshes the adapter and sets its load-more state
 * from the loader's hasMore flag. The loader's viewModel, binding and adapter may all be null, and
 * each use checks for that.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.FollowedUserListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Map;

public final class FollowerListObserver implements Function1 {
    /**
     * 0 selects the profile request; any other value selects the result handling.
     */
    public final int kind;
    public final LiveBlockListLoader loader;

    public FollowerListObserver(LiveBlockListLoader liveBlockListLoader, int i) {
        this.kind = i;
        this.loader = liveBlockListLoader;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LiveBlockListLoader liveBlockListLoader = this.loader;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                LiveAudioViewModel liveAudioViewModel = liveBlockListLoader.viewModel;
                // The Integer argument is not used. This branch returns whatever
                // requestUserProfiles returns, or null when there is no view model, unlike the
                // other branch, which returns Unit.
                return liveAudioViewModel != null ? liveAudioViewModel.requestUserProfiles(liveBlockListLoader.pageItems) : null;
            default:
                FollowedUserListResult followedUserListResult = (FollowedUserListResult) obj;
                AddBookmarkBinding multiViewBinding = liveBlockListLoader.binding;
                // The progress bar is hidden first, so it disappears whether the result succeeded,
                // failed or was null.
                if (multiViewBinding != null) {
                    ((ProgressBar) multiViewBinding.extra).setVisibility(View.GONE);
                }
                // A result carrying an error marks the load-more as failed. A null result has no
                // error, so it goes to the inner else and is treated like an empty success.
                if (followedUserListResult == null || followedUserListResult.getError() != null) {
                    Object error = followedUserListResult != null ? followedUserListResult.getError() : null;
                    BaseQuickAdapter liveBlockListDialog$initView$1 = liveBlockListLoader.adapter;
                    if (error != null) {
                        if (liveBlockListDialog$initView$1 != null) {
                            liveBlockListDialog$initView$1.loadMoreFail();
                        }
                    } else {
                        if (liveBlockListDialog$initView$1 != null) {
                            liveBlockListDialog$initView$1.notifyDataSetChanged();
                        }
                        // hasMore comes from the loader, not from this result, so it must already
                        // be current when this runs.
                        if (liveBlockListLoader.hasMore) {
                            BaseQuickAdapter liveBlockListDialog$initView$12 = liveBlockListLoader.adapter;
                            if (liveBlockListDialog$initView$12 != null) {
                                liveBlockListDialog$initView$12.loadMoreComplete();
                            }
                        } else {
                            BaseQuickAdapter liveBlockListDialog$initView$13 = liveBlockListLoader.adapter;
                            if (liveBlockListDialog$initView$13 != null) {
                                liveBlockListDialog$initView$13.loadMoreEnd();
                            }
                        }
                    }
                } else {
                    List<UserProfile> followers = followedUserListResult.getFollowers();
                    if (followers != null) {
                        // Followers are added to the map held in blockMapData keyed by their id; a
                        // follower whose id is already present replaces the earlier entry.
                        for (UserProfile userProfile : followers) {
                            LiveAudioViewModel liveAudioViewModel2 = liveBlockListLoader.viewModel;
                            if (liveAudioViewModel2 != null) {
                                LiveData blockedListData = liveAudioViewModel2.blockMapData;
                                Map map = blockedListData != null ? (Map) blockedListData.getValue() : null;
                                // Nothing is stored when the LiveData has no map value yet.
                                if (map != null) {
                                    map.put(userProfile.getId(), userProfile);
                                }
                            }
                        }
                    }
                    // The tag is set on the shared tree right before the d call so the log line is
                    // tagged for this dialog.
                    Logger2 tree = Logger4.tree;
                    tree.tag("LiveBlockListDialog");
                    // Logs the adapter's item count next to the size of the view model's user info
                    // list; the second value stays null when the view model, LiveData or list is
                    // missing.
                    Integer valueOf = Integer.valueOf(liveBlockListLoader.adapterItems.size());
                    Integer oldSize = null;
                    LiveAudioViewModel liveAudioViewModel3 = liveBlockListLoader.viewModel;
                    if (liveAudioViewModel3 != null) {
                        LiveData userInfoListData = liveAudioViewModel3.userInfoListData;
                        if (userInfoListData != null) {
                            List list = (List) userInfoListData.getValue();
                            if (list != null) {
                                oldSize = Integer.valueOf(list.size());
                            }
                        }
                    }
                    tree.d("live block list dialog new list size = %d, old list size = %d", valueOf, oldSize);
                    RecyclerView.Adapter adapter = liveBlockListLoader.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Complete keeps load-more enabled for the next page; end shows the adapter's
                    // no-more-data state.
                    if (liveBlockListLoader.hasMore) {
                        BaseQuickAdapter liveBlockListDialog$initView$14 = liveBlockListLoader.adapter;
                        if (liveBlockListDialog$initView$14 != null) {
                            liveBlockListDialog$initView$14.loadMoreComplete();
                        }
                    } else {
                        BaseQuickAdapter liveBlockListDialog$initView$15 = liveBlockListLoader.adapter;
                        if (liveBlockListDialog$initView$15 != null) {
                            liveBlockListDialog$initView$15.loadMoreEnd();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
