/*
 * Routes many unrelated callbacks through one class. The constructor pairs an integer type with a
 * target object, and each interface method casts target by that type and forwards the call. One
 * instance can act as a list click or long-click handler, a tab configurator, an RxJava Action1, a
 * media3 ListenerSet event or iteration-finished event, or a result mapper. So the type chosen at
 * construction must match both the interface the caller uses and the class of target, or the call
 * fails with ClassCastException. Three methods ignore type and cast target to a single class.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CategoryRecommend;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.IntroOutroMusicTag;
import com.elrinix.app.podcast.model.IntroOutroResult;
import com.elrinix.app.podcast.model.LiveBackgroundBean;
import com.elrinix.app.podcast.model.RecommendedModel;
import com.elrinix.app.podcast.model.ViolationOption;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.HomepageObj;
import com.elrinix.app.podcast.model.json.LiveThemesResult;
import com.elrinix.app.podcast.model.json.StartLiveShowResult;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.customized.RecommendedPodcastsGroup;
import com.elrinix.app.podcast.ui.home.foryou.RecommendedContentAdapterV2;
import com.elrinix.app.podcast.ui.liveroom.ReportOtherViolationActivity;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CallbackDispatcher3 implements BaseQuickAdapter.OnItemClickListener, ItemChildLongClickListener, ListenerSet.Event, rx.functions.Action1, TabLayoutMediator.TabConfigurationStrategy, ActivityResultHandler,
        ListenerSet.IterationFinishedEvent {

    /**
     * Read by call, invoke(Object), onItemClick and callForResult; the other methods never look at
     * it.
     */
    public final int type;
    /**
     * Its required class depends on both type and which method fires.
     */
    public final Object target;

    @Override
    public void onItemLongClick(int position, Object item) {
        // Always cast to RecommendedPodcastsGroup, whatever type is.
        RecommendedPodcastsGroup group = (RecommendedPodcastsGroup) this.target;
        if (group.getCategory() != null) {
            RemoveListener listener = group.getRemoveListener();
            if (listener != null) {
                // The remove listener must be a CategoryRemoveListener, or this throws
                // ClassCastException.
                CategoryRemoveListener categoryListener = (CategoryRemoveListener) listener;
                RecommendedModel recommendedModel = (RecommendedModel) categoryListener.model;
                if (recommendedModel != null) {
                    RecommendedContentAdapterV2 adapter = categoryListener.adapter;
                    HomepageObj homepageObj = adapter.homepageObj;
                    if (homepageObj != null) {
                        int removePosition = categoryListener.position;
                        FragmentActivity activity = adapter.activity;
                        FollowingViewModel viewModel = adapter.viewModel;
                        AppUtils2.toastResId(R.string.show_fewer_like_this_ok, activity);
                        ArrayList items = adapter.items;
                        RecommendedModel model;
                        if (items != null) {
                            // The row is dropped from the adapter list first, so the category then
                            // removed from homepageObj is the one of the row actually taken out.
                            // removePosition must lie within items, or remove throws.
                            model = (RecommendedModel) items.remove(removePosition);
                        } else {
                            model = null;
                        }
                        // If items was null, null is passed, so remove only succeeds if the
                        // categories list holds a null entry.
                        boolean remove = homepageObj.getCategories().remove(model != null ? model.getCategory() : null);
                        LogUtils.debug("category item remove position = " + removePosition + ", item = "
                                + String.valueOf(model != null ? Integer.valueOf(model.getType()) : null)
                                + ", categories remove result = " + remove);
                        // Both a single-row removal notice and a full refresh are sent, so every
                        // row whose position shifted is rebound.
                        adapter.notifyItemRemoved(removePosition);
                        adapter.notifyDataSetChanged();
                        if (viewModel != null) {
                            // The trailing 8 and 7 pick different CoroutineTask jobs. This one
                            // gets the updated homepageObj and the next gets the category id. Both
                            // run on the IO dispatcher in the view model's scope.
                            TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new CoroutineTask(viewModel, homepageObj, null, 8), 2);
                        }
                        if (viewModel != null) {
                            CategoryRecommend category = recommendedModel.getCategory();
                            String id;
                            // A missing category or id falls back to an empty string, so the log
                            // line and the task never receive null.
                            if (category == null || (id = category.getId()) == null) {
                                id = "";
                            }
                            LogUtils.debug(StringConcat.concat("recommend fewer: id = ", id, ", type = category"));
                            TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new CoroutineTask(viewModel, id, null, 7), 2);
                        }
                    }
                }
            }
        }
        // Logged on every long-click, even when a check above stopped the removal.
        Analytics.logEvent("screen_category_recommended", new Param("action", "show_fewer"));
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Tab text comes from the tag at the same index, so tags must hold at least position + 1
        // entries. A null list or a null tag leaves the tab with null text.
        List<IntroOutroMusicTag> tags = ((IntroOutroResult) this.target).getTags();
        IntroOutroMusicTag tag;
        String name;
        if (tags != null && (tag = tags.get(position)) != null) {
            name = tag.getName();
        } else {
            name = null;
        }
        tab.setText(name);
    }

    /**
     * In types 12, 17 and the default, value must be a Throwable. Other types forward value unchanged.
     */
    @Override
    public void call(Object value) {
        // Types 11, 16, 19 and 21 are identical forwards to a Function1, and 28 forwards to a
        // DispatchFunction. Any other value, including types meant for other methods, falls into
        // the default branch.
        switch (this.type) {
            case 11:
                ((Function1) this.target).invoke(value);
                return;
            case 12: {
                Throwable e = (Throwable) value;
                // An AndroidViewModelBase target hides loading and handles the error itself. Any
                // other target must be a ViewModelBase, which only clears its loading flag and
                // logs.
                if (this.target instanceof AndroidViewModelBase) {
                    ((AndroidViewModelBase) this.target).showLoading(false);
                    ((AndroidViewModelBase) this.target).handleError(e);
                    return;
                }
                ViewModelBase viewModel = (ViewModelBase) this.target;
                // postValue rather than setValue, so this may run off the main thread.
                viewModel.getLoadingState().postValue(Boolean.FALSE);
                LogUtils.error("start live show failed: " + e);
                return;
            }
            case 16:
                ((Function1) this.target).invoke(value);
                return;
            case 17: {
                UploadCallback callback = (UploadCallback) this.target;
                // The array carries the Throwable into the %s placeholder of the log format.
                Object[] args = new Object[1];
                Throwable e = (Throwable) value;
                args[0] = e;
                // The callback gets only the message, which is null for exceptions created without
                // one.
                callback.onFailure(e.getMessage());
                LogUtils.error("upload live theme upload failed: error = %s", args);
                return;
            }
            case 19:
                ((Function1) this.target).invoke(value);
                return;
            case 21:
                ((Function1) this.target).invoke(value);
                return;
            case 28:
                ((DispatchFunction) this.target).invoke(value);
                return;
            default: {
                TaggedDelegate holder = (TaggedDelegate) this.target;
                Throwable e = (Throwable) value;
                // The delegate must be an AlertDialog or null; null skips the dismiss, but the
                // error is still logged.
                Dialog dialog = (AlertDialog) holder.delegate;
                if (dialog != null) {
                    dialog.dismiss();
                }
                LogUtils.error("qmx reqSupplyInfo error = %s", e);
                return;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Each branch reports target to the listener as one kind of player change. Any type other
        // than 2 to 5 is treated as a Tracks change, so target must then be a Tracks.
        switch (this.type) {
            case 2:
                ((Player.Listener) obj).onTrackSelectionParametersChanged((TrackSelectionParameters) this.target);
                return;
            case 3:
                ((Player.Listener) obj).onPlaybackParametersChanged((PlaybackParameters) this.target);
                return;
            case 4:
                // A seek moved playback to this item.
                ((Player.Listener) obj).onMediaItemTransition((MediaItem) this.target, Player.MEDIA_ITEM_TRANSITION_REASON_SEEK);
                return;
            case 5:
                ((Player.Listener) obj).onTimelineChanged((Timeline) this.target, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);
                return;
            default:
                ((Player.Listener) obj).onTracksChanged((Tracks) this.target);
                return;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String optionId = null;
        // Type 0 opens a topic list for the tapped category; every other type handles a tap in the
        // violation-report option list.
        switch (this.type) {
            case 0: {
                RecommendedContentAdapterV2 contentAdapter = (RecommendedContentAdapterV2) this.target;
                // The tapped item must be an EntireCategory; its name and id go to
                // TopicListActivity.
                EntireCategory category = (EntireCategory) baseQuickAdapter.getItem(i);
                TopicListActivity.start(contentAdapter.activity, category.getName(), category.getId());
                FirebaseAnalytics analytics = GeneralUtils.analytics;
                // Analytics is skipped silently while GeneralUtils.analytics is still null.
                if (analytics != null) {
                    analytics.logEvent("click_home_popular_network", null);
                }
                return;
            }
            default: {
                ReportViolationActivity activity = (ReportViolationActivity) this.target;
                List list = activity.options;
                ViolationOption option;
                String id;
                // A null list or null entry gives a null id, which is treated as an ordinary
                // option below.
                if (list != null && (option = (ViolationOption) list.get(i)) != null) {
                    id = option.getId();
                } else {
                    id = null;
                }
                // This id marks the option that opens ReportOtherViolationActivity instead of
                // being checked in place.
                boolean isOther = Intrinsics.areEqual(id, "18CaAuDq");
                Iterable options = activity.options;
                if (isOther) {
                    if (options != null) {
                        int index = 0;
                        // Unchecks every checked option before leaving, so none stays selected
                        // when the next screen opens.
                        for (Object o : options) {
                            int next = index + 1;
                            // index can only go negative after wrapping past Integer.MAX_VALUE,
                            // and the Kotlin helper then throws.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ViolationOption current = (ViolationOption) o;
                            if (current.getChecked()) {
                                current.setChecked(false);
                                baseQuickAdapter.refreshNotifyItemChanged(index);
                            }
                            index = next;
                        }
                    }
                    // The extras depend on reportWhat. Live reports carry channel and task ids,
                    // and user_profile reports carry the user id and tag. Anything else is sent as
                    // a comment, episode or podcast report.
                    if (Intrinsics.areEqual(activity.reportWhat, "live")) {
                        List optionList = activity.options;
                        if (optionList != null) {
                            ViolationOption selected = (ViolationOption) optionList.get(i);
                            if (selected != null) {
                                optionId = selected.getId();
                            }
                        }
                        String liveTaskId = activity.liveTaskId;
                        String liveChannelId = activity.liveChannelId;
                        Intent intent = new Intent(activity, ReportOtherViolationActivity.class);
                        intent.putExtra("report_what", "live");
                        intent.putExtra("option_id", optionId);
                        intent.putExtra("live_channel_id", liveChannelId);
                        intent.putExtra("live_task_id", liveTaskId);
                        activity.startActivity(intent);
                    } else {
                        boolean isUserProfile = Intrinsics.areEqual(activity.reportWhat, "user_profile");
                        List optionList = activity.options;
                        if (isUserProfile) {
                            if (optionList != null) {
                                ViolationOption selected = (ViolationOption) optionList.get(i);
                                if (selected != null) {
                                    optionId = selected.getId();
                                }
                            }
                            String userId = activity.userId;
                            String userIdTag = activity.userIdTag;
                            Intent intent = new Intent(activity, ReportOtherViolationActivity.class);
                            intent.putExtra("report_what", "user_profile");
                            intent.putExtra("option_id", optionId);
                            intent.putExtra("user_id", userId);
                            intent.putExtra("user_id_tag", userIdTag);
                            activity.startActivity(intent);
                        } else {
                            if (optionList != null) {
                                ViolationOption selected = (ViolationOption) optionList.get(i);
                                if (selected != null) {
                                    optionId = selected.getId();
                                }
                            }
                            String commentId = activity.commentId;
                            String podcastId = activity.podcastId;
                            String podcastIdTag = activity.podcastIdTag;
                            String episodeId = activity.episodeId;
                            String episodeIdTag = activity.episodeIdTag;
                            Intent intent = new Intent(activity, ReportOtherViolationActivity.class);
                            // A non-empty comment id wins. Otherwise, episode needs both the
                            // podcast pair and the episode pair, while podcast needs only the
                            // podcast pair. If none match, report_what is left unset, but the
                            // remaining extras are still added.
                            if (!TextUtils.isEmpty(commentId)) {
                                intent.putExtra("report_what", "comment");
                            } else if (!TextUtils.isEmpty(podcastId) && !TextUtils.isEmpty(podcastIdTag)) {
                                if (!TextUtils.isEmpty(episodeId) && !TextUtils.isEmpty(episodeIdTag)) {
                                    intent.putExtra("report_what", "episode");
                                } else {
                                    intent.putExtra("report_what", "podcast");
                                }
                            }
                            intent.putExtra("comment_id", commentId);
                            intent.putExtra("option_id", optionId);
                            intent.putExtra("podcast_id", podcastId);
                            intent.putExtra("podcast_id_tag", podcastIdTag);
                            intent.putExtra("episode_id", episodeId);
                            intent.putExtra("episode_id_tag", episodeIdTag);
                            // Unlike the two branches above, this path starts the activity through
                            // the animated helper.
                            AppUtils2.startActivityWithAnimation(activity, intent);
                        }
                    }
                } else if (options != null) {
                    int index = 0;
                    for (Object o : options) {
                        int next = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ViolationOption current = (ViolationOption) o;
                        if (current.getChecked()) {
                            current.setChecked(false);
                            baseQuickAdapter.refreshNotifyItemChanged(index);
                        }
                        // This runs after the uncheck above, so tapping the already checked row
                        // leaves it checked. Example: with row 2 checked and i = 2, row 2 is
                        // unchecked, rechecked and notified twice.
                        if (i == index && !Intrinsics.areEqual(current.getId(), "18CaAuDq")) {
                            current.setChecked(true);
                            baseQuickAdapter.refreshNotifyItemChanged(i);
                        }
                        index = next;
                    }
                }
                return;
            }
        }
    }

    /**
     * Ignores type: target must be a SimpleBasePlayer in every case.
     */
    @Override
    public void invoke(Object listener, FlagSet flags) {
        // The listener hears every event of this iteration at once.
        ((Player.Listener) listener).onEvents((SimpleBasePlayer) this.target, new Player.Events(flags));
    }

    @Override
    public Object callForResult(Object value) {
        // Each branch casts the result to the type its caller expects, so a target returning
        // anything else throws ClassCastException. Unlisted types expect a CommonBean from a
        // MultiCaseFunction.
        switch (this.type) {
            case 10:
                return (StartLiveShowResult) ((DispatchFunction) this.target).invoke(value);
            case 15:
                return (LiveBackgroundBean) ((LiveBackgroundUploadFunction) this.target).invoke(value);
            case 18:
                return (HashMap) ((MultiCaseFunction) this.target).invoke(value);
            case 20:
                return (LiveThemesResult) ((Function1) this.target).invoke(value);
            default:
                return (CommonBean) ((MultiCaseFunction) this.target).invoke(value);
        }
    }

    /**
     * Neither argument is checked; a bad pairing only shows when a callback fires.
     */
    public CallbackDispatcher3(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
