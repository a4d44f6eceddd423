/*
 * Packs several single-method callbacks into one class. kind picks the branch inside
 * callForResult, invoke and call; argument supplies a number and target the object acted on.
 * callForResult either reorders and saves a playlist's episodes, or sends a listening length to
 * the API and updates the cached profile. invoke forwards player events to a Player.Listener,
 * onTracksSelected rebuilds a player's track selection, and perform sets a side sheet's state.
 * call handles a page of followers, a live-list error or a failed like-value update.
 */
package unnamed;

import android.widget.Toast;
import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.ui.TrackSelectionDialogBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.MyLiveListResult;
import com.elrinix.app.podcast.model.PlaylistEpisode;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.FollowUsersList;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.listeninglevel.ListeningLevelActivity;
import com.elrinix.app.podcast.ui.personalcenter.FansListActivity;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TaskCallback implements ActivityResultHandler, Action1, AccessibilityViewCommand, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {
    public final int kind;
    public final int argument;
    public final Object target;

    public TaskCallback(int argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public Object callForResult(Object resultOrNull) {
        int kind = this.kind;
        // orderIndex also serves as the counter of the renumbering loop below.
        int orderIndex = 0;
        int number = this.argument;
        Object instance = this.target;
        switch (kind) {
            case 0:
                CreatePlaylistActivity createPlaylistActivity = (CreatePlaylistActivity) instance;
                String it = (String) resultOrNull;
                int playlistDefault = CreatePlaylistActivity.DEFAULT_VALUE;
                PlaylistRepository repository = createPlaylistActivity.dbHelper;
                ArrayList<PlaylistEpisode> playlistEpisodes = repository.loadPlaylistEpisodes(createPlaylistActivity.playlistId);
                // An empty playlist skips the sort and the save, and so does a lookup that finds
                // no episodes.
                if (playlistEpisodes.size() > 0) {
                    ArrayList episodesInPlaylist = repository.loadAllEpisodesInPlaylist(playlistEpisodes);
                    if (episodesInPlaylist != null && episodesInPlaylist.size() > 0) {
                        // The id-to-episode map lets PlaylistEpisodeComparator see each entry's
                        // episode; this callback's argument is passed to the comparator unchanged.
                        HashMap hashMap = new HashMap(episodesInPlaylist.size());
                        int episodeCount = episodesInPlaylist.size();
                        for (int index = 0; index < episodeCount; index++) {
                            // Episode ids are the keys, so when an id repeats, the last such
                            // episode in the list is kept.
                            Episode episode = (Episode) episodesInPlaylist.get(index);
                            hashMap.put(episode.getId(), episode);
                        }
                        Logger3.d("sort type = %d", Integer.valueOf(createPlaylistActivity.playlistObject.getSortType()));
                        Collections.sort(playlistEpisodes, new PlaylistEpisodeComparator(createPlaylistActivity, hashMap, number));
                        // Store the new order as each episode's index
                        for (; orderIndex < playlistEpisodes.size(); orderIndex++) {
                            // Example: three entries in sorted order get indexes 0, 1 and 2, and
                            // saveEpisodes writes them back.
                            playlistEpisodes.get(orderIndex).setOrderIndex(orderIndex);
                        }
                        repository.saveEpisodes((ArrayList) playlistEpisodes);
                    }

                }
                // TRUE is returned whether or not anything was sorted or saved.
                return Boolean.TRUE;
            default:
                Object[] args = new Object[1];
                ListeningLevelActivity listeningLevelActivity = (ListeningLevelActivity) instance;
                Integer num = (Integer) resultOrNull;
                int listeningLevelDefault = ListeningLevelActivity.DEFAULT_VALUE;
                CommonBean body = null;
                try {
                    // The current total is read before the request, so a missing profile throws
                    // into the catch before anything is sent.
                    args[0] = Long.valueOf(listeningLevelActivity.profileInfo.getUser_profile().getTotalSaveLength());
                    Logger3.d("send saved time: before saved time = %d", args);
                    body = ApiClient.getApi().sendSavedLength(num).execute().body();

                    // Success means a body with no error. Example: a total of 500 and num 120 give
                    // a saved total of 620, and the stored stats_saved_time_length is reset to 0.
                    if (body != null && body.getError() == null) {
                        Logger3.d("send saved time: saved time = %d", Integer.valueOf(number));
                        TokenStorage.putLong(listeningLevelActivity, "stats_saved_time_length", 0L);
                        long totalSaveLength = listeningLevelActivity.profileInfo.getUser_profile().getTotalSaveLength();
                        listeningLevelActivity.profileInfo.getUser_profile().setTotalSaveLength(totalSaveLength + num.intValue());

                        final UserProfileCache userProfileCache = listeningLevelActivity.userProfileCache;
                        UserProfileInfo userProfileInfo = listeningLevelActivity.profileInfo;
                        userProfileCache.getClass();
                        // saveUserProfile is called statically; the getClass call on the cache
                        // only forces a NullPointerException, caught below, when that field is
                        // null.
                        UserProfileCache.saveUserProfile(userProfileInfo, 0, "");
                        Logger3.d("send saved time: success saved time = %d", listeningLevelActivity.profileInfo.getUser_profile().getTotalSaveLength());
                    }
                } catch (Exception e) {
                    Logger3.error("error: %s", e);
                }
                return body;
        }
    }

    @Override
    public void invoke(Object resultOrNull) {
        int kind = this.kind;
        final int number = this.argument;
        Object instance = this.target;
        switch (kind) {
            case 5:
                ((Player.Listener) resultOrNull).onMediaItemTransition((MediaItem) instance, number);
                return;
            default:
                // number is the timeline change reason.
                ((Player.Listener) resultOrNull).onTimelineChanged(((SimpleBasePlayer.State) instance).timeline, number);
        }
    }

    @Override
    public void onTracksSelected(boolean z, final Map map) {
        // The chosen overrides replace those of this track type on the player.
        Player player = (Player) this.target;
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
        // argument is the track type, and z disables it. Only this type's overrides are cleared
        // before the dialog's map values are added, so other types' overrides stay in place.
        builder.setTrackTypeDisabled(this.argument, z);
        builder.clearOverridesOfType(this.argument);
        for (Object override : map.values()) {
            builder.addOverride((TrackSelectionOverride) override);
        }
        player.setTrackSelectionParameters(builder.build());
    }

    @Override
    public boolean perform(final View view, final AccessibilityViewCommand.CommandArguments args) {
        int number = this.argument;
        ((SideSheetBehavior) this.target).setState(number);
        return true;
    }

    /**
     * Stores the same fields as the first constructor, with target given before argument.
     */
    public TaskCallback(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void call(Object resultOrNull) {
        int kind = this.kind;
        int number = this.argument;
        Object instance = this.target;
        switch (kind) {
            case 1:
                FansListActivity fansListActivity = (FansListActivity) instance;
                FollowUsersList followUsersList = (FollowUsersList) resultOrNull;
                int fansListDefault = FansListActivity.DEFAULT_VALUE;
                ArrayList followerList = fansListActivity.followerList;
                try {
                    // Page 0 replaces the list, later pages append to it
                    if (number == 0) {
                        followerList.clear();
                        List<UserProfile> followers = followUsersList.getFollowers();
                        // getClass forces a NullPointerException when the response has no follower
                        // list, and the catch below logs it.
                        followers.getClass();
                        followerList.addAll(followers);
                        BaseQuickAdapter adapter = fansListActivity.mAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }

                        // The first page gives the adapter the same list object as its new data,
                        // and an empty result shows a long toast.
                        adapter.setNewData(followerList);
                        if (followerList.isEmpty()) {
                            AppUtils2.showToast(fansListActivity, Toast.LENGTH_LONG, "No followers");
                        }
                    } else {
                        List<UserProfile> followers = followUsersList.getFollowers();
                        followers.getClass();
                        followerList.addAll(followers);
                        BaseQuickAdapter adapter = fansListActivity.mAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }

                        // Later pages were appended to the list the adapter already holds, so
                        // notifying a data change is enough.
                        adapter.notifyDataSetChanged();
                    }

                    Logger3.info("followerList = %s", followerList.size());
                } catch (Exception e) {
                    Logger3.error(e.toString());
                }

                // This part runs even after a caught failure. Page 0 stops the swipe refresh; a
                // later page ends paging when it brought no followers and marks loading complete
                // otherwise.
                if (number == 0) {
                    FansBinding binding = fansListActivity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }

                    binding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    List followers = followUsersList.getFollowers();
                    if (followers != null && !followers.isEmpty()) {
                        BaseQuickAdapter adapter = fansListActivity.mAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }

                        adapter.loadMoreComplete();
                    } else {
                        BaseQuickAdapter adapter = fansListActivity.mAdapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }

                        adapter.loadMoreEnd();
                    }
                }
                return;
            case 3:
                MyLiveViewModel myLiveViewModel = (MyLiveViewModel) instance;
                Throwable error = (Throwable) resultOrNull;
                Logger2 logger = Logger3.logger;
                logger.tag("MY-LIVE");
                logger.log(null, "error: " + error);
                // The loading indicator is hidden only for page 0, but every error still posts a
                // MyLiveListResult carrying the message to liveListResult.
                if (number == 0) {
                    myLiveViewModel.showLoading(false);
                }
                CommonBean bean = new MyLiveListResult(null, 0, 0, Boolean.FALSE);
                bean.setError(error.getMessage());
                myLiveViewModel.liveListResult.setValue(bean);

                return;
            default:
                LikeValueLiveData likeValueLiveData = (LikeValueLiveData) instance;
                Throwable failure = (Throwable) resultOrNull;
                ((MutableLiveData) likeValueLiveData.liveValues.get(number)).setValue(Boolean.FALSE);
                Logger3.error("live value list = " + failure);

        }
    }
}
