/*
 * Acts as one of two Function1 callbacks for LiveListenersListDialog, picked by kind. Kind 0 asks
 * the dialog's view model for the profiles of pageUserIds. Any other kind takes a
 * FollowedUserListResult: it logs the old audience size, hides the progress bar, stores the
 * returned followers in userProfiles by id and sets the adapter's load-more state.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.widget.ProgressBar;

import androidx.lifecycle.LiveData;

import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.FollowedUserListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveListenersListDialog;

import java.util.List;

public final class LiveListenersCallback implements Function1 {
    public final LiveListenersListDialog controller;
    public final int kind;

    public LiveListenersCallback(LiveListenersListDialog liveListenersListController, int n) {
        this.kind = n;
        this.controller = liveListenersListController;
    }

    @Override
    public final Object invoke(Object object) {
        LiveListenersListDialog liveListenersListController = this.controller;
        switch (this.kind) {
            case 0: {
                LiveAudioViewModel viewModel = liveListenersListController.viewModel;
                // The argument is not read here, and without a view model the call returns null
                // instead of a request.
                return viewModel != null ? viewModel.requestUserProfiles(liveListenersListController.pageUserIds) : null;
            }
            default: {
                // The cast comes first, so any argument that is not a FollowedUserListResult
                // throws ClassCastException. A null argument passes and is handled below.
                FollowedUserListResult result = (FollowedUserListResult) object;
                Logger4.logger.tag("LiveListenersListDialog");
                LiveAudioViewModel liveAudioViewModel = liveListenersListController.viewModel;
                LiveData data;
                List value;
                Integer oldSize;
                // oldSize stays null when the view model, its audienceData or that data's value is
                // missing, and it is logged as null.
                if (liveAudioViewModel != null && (data = liveAudioViewModel.audienceData) != null && (value = (List) data.getValue()) != null) {
                    oldSize = value.size();
                } else {
                    oldSize = null;
                }
                Logger4.logger.debug("live listeners list dialog old list size = %d", oldSize);
                // The progress bar hides on success and on failure alike.
                if (liveListenersListController.binding != null) {
                    ((ProgressBar) liveListenersListController.binding.extra).setVisibility(View.GONE);
                }
                // Success needs a non-null result with no error. A follower replaces any stored
                // profile with the same id, and a null followers list adds nothing.
                if (result != null && result.getError() == null) {
                    List<UserProfile> followers = result.getFollowers();
                    if (followers != null) {
                        for (UserProfile profile : followers) {
                            liveListenersListController.userProfiles.put(profile.getId(), profile);
                        }
                    }
                    BaseQuickAdapter adapter = liveListenersListController.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    adapter = liveListenersListController.adapter;
                    // hasMore picks either loadMoreComplete, which lets the adapter load another
                    // page, or loadMoreEnd, which marks the list finished.
                    if (liveListenersListController.hasMore) {
                        if (adapter != null) {
                            adapter.loadMoreComplete();
                        }
                    } else if (adapter != null) {
                        adapter.loadMoreEnd();
                    }
                } else {
                    Object error = result != null ? result.getError() : null;
                    BaseQuickAdapter adapter = liveListenersListController.adapter;
                    // Only a non-null error reports loadMoreFail. A null result refreshes the list
                    // and completes or ends loading, like a success with no followers.
                    if (error != null) {
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                    } else {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        adapter = liveListenersListController.adapter;
                        if (liveListenersListController.hasMore) {
                            if (adapter != null) {
                                adapter.loadMoreComplete();
                            }
                        } else if (adapter != null) {
                            adapter.loadMoreEnd();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
