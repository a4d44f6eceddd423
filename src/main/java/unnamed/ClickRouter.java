/*
 * Routes a click to one of many screen-specific actions chosen by kind, casting target and payload
 * to the types that case expects. Most cases read state from the target, update it or pass work to
 * an activity, view model, callback or repository, and return at once. Kind 4 builds an Rx chain
 * that sends the bio request off the main thread and handles its results on it. Kind 28 merges
 * drafts on a new thread and posts the outcome back to the UI thread. The router keeps no state
 * beyond its three final fields.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EntireCategory;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.EpisodeAdapterNode;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.FanClubComment;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.LiveAchievement;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.PlaylistPodcastMap;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.categories.TopicListActivity;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.fansclub.FanClubPostCommentsAdapter;
import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;
import com.elrinix.app.podcast.ui.personalcenter.FansListActivity;
import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Click listener shared by several screens; {@code kind} selects the action,
 * {@code target} and {@code payload} carry the objects it works on.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Picks the case in onClick and must match the runtime types of target and payload, since each
     * case casts them without checking.
     */
    public final int kind;
    /**
     * Object the case acts on, such as an activity, adapter, holder, dialog or navigation
     * controller, depending on kind; only kinds 17 and 20 accept null here, and then they do
     * nothing.
     */
    public final Object target;
    /**
     * Second object for the case, often the clicked item or holder; only kind 10 checks it for
     * null.
     */
    public final Object payload;

    /**
     * Stores the three values as given; a kind that does not match its objects only shows up
     * later, as a ClassCastException when the view is clicked.
     */
    public ClickRouter(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Each case ends with its own return, so no case falls through into the next.
        switch (kind) {
            case 0: { // AchievementActivity : LiveAchievement
                Activity activity = (Activity) target;
                LiveAchievement achievement = (LiveAchievement) payload;
                // Analytics may not be set up; the event is logged only when the shared instance
                // exists, and sharing goes ahead either way.
                FirebaseAnalytics analytics = GeneralUtils.analytics;
                if (analytics != null) {
                    analytics.logEvent("share_live_achievement", null);
                }

                // The share text is built from the achievement's content, a single space and its
                // link.
                String shareText = StringFormatter2.concat(achievement.getShareContent(), " ",
                        achievement.getShareLink());
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                // No image is attached and the intent carries only the text extra, so the logged
                // image uri is null.
                Logger4.d("share my achievement with logo, extra text = %s, image uri = %s",
                        new Object[]{shareText, null});
                // A chooser makes the user pick the receiving app each time instead of using a
                // remembered default.
                activity.startActivity(Intent.createChooser(intent, "Sharing Achievement"));
                return;
            }
            case 1: { // EpisodeEditAdapter : EpisodeViewHolder2
                EpisodeEditAdapter episodeAdapter = (EpisodeEditAdapter) target;
                EpisodeViewHolder2 holder = (EpisodeViewHolder2) payload;
                MultiRoleHandler handler = episodeAdapter.callback;
                EpisodeAdapterNode episodeNode = holder.node;
                int position = holder.getBindingAdapterPosition();
                // Fails fast with a NullPointerException when the adapter has no callback; the
                // callback's delegate is the batch-operation activity.
                handler.getClass();
                Logger4.d("on item clicked: " + position);
                // A holder not yet bound to a node ignores the click.
                if (episodeNode != null) {
                    BatchOperateEpisodesActivity activity = (BatchOperateEpisodesActivity) handler.delegate;
                    // Flips the node's checked flag in place, then redraws only that row and lets
                    // the activity refresh its title from the new selection.
                    episodeNode.setChecked(!episodeNode.getChecked());
                    RecyclerView.Adapter adapter = activity.adapter;
                    // Kotlin lateinit guard: an adapter that was never assigned throws
                    // UninitializedPropertyAccessException naming mAdapter, instead of a plain
                    // NullPointerException.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }

                    adapter.notifyItemChanged(position);
                    activity.updateTitle();
                }

                return;
            }
            case 2: { // CreatePlaylistActivity : List of Podcast
                CreatePlaylistActivity activity = (CreatePlaylistActivity) target;
                List podcastsList = (List) payload;
                int flag = CreatePlaylistActivity.DEFAULT_VALUE;
                // The clicked view's tag carries the podcast id; a view without a tag does
                // nothing.
                String id = (String) v.getTag();
                if (id != null) {
                    PlaylistRepository repository = activity.dbHelper;
                    int playlistId = activity.playlistId;
                    repository.getClass();
                    // Deletes the mapping row for this playlist and podcast id. A DbException is
                    // only logged, and the on-screen list below is updated anyway.
                    try {
                        repository.db.delete(PlaylistPodcastMap.class,
                                WhereBuilder.b("playlist_id", "=", Integer.valueOf(playlistId))
                                        .and("podcast_id", "=", id));
                    } catch (DbException e) {
                        Logger4.error("error: %s", e);
                    }

                    // Removes only the first podcast whose id equals the tag, then re-renders the
                    // list.
                    Iterator iterator = podcastsList.iterator();
                    while (iterator.hasNext()) {
                        Podcast podcast = (Podcast) iterator.next();
                        if (podcast.getId().equals(id)) {
                            Logger4.d("remove one included podcast:%s", id);
                            podcastsList.remove(podcast);
                            activity.renderPodcasts(podcastsList);
                            // Leaving the loop right after remove matters: advancing this iterator
                            // over a list changed behind its back would throw
                            // ConcurrentModificationException for standard lists.
                            break;
                        }
                    }
                }

                return;
            }
            case 3: { // DbModelViewHolder : DbModel
                DbModelViewHolder holder = (DbModelViewHolder) target;
                DbModel model = (DbModel) payload;
                // Selection is kept in the row's DbModel as the "is_selected" column; it is
                // flipped and written back as "1" or "0".
                boolean wasSelected = model.getBoolean("is_selected");
                model.add("is_selected", !wasSelected ? "1" : "0");

                // The checkbox is set from the new state rather than toggled, so it stays in step
                // with the model.
                holder.binding.cbSelection.setChecked(!wasSelected);
                // All-selected stays true only if every adapter item is selected, and is true for
                // an empty list. Example: with three items, two of them selected, clicking the
                // third gives true, while clicking a selected one gives false.
                boolean isAllSelected = true;
                for (DbModel dbModel : (List<DbModel>) holder.adapter.items) {
                    if (!dbModel.getBoolean("is_selected")) {
                        isAllSelected = false;
                        break;
                    }
                }

                Logger4.d("model.is_selected is = %s", model.getBoolean("is_selected"));
                SelectAllEvent event = new SelectAllEvent(isAllSelected);
                // Posts the aggregate state on the default EventBus for any subscriber to pick up.
                EventBus.getDefault().post(event);
                return;
            }
            case 4: { // ViewBindingHolder : EditUserProfileActivity
                ViewBindingHolder holder = (ViewBindingHolder) target;
                EditUserProfileActivity activity = (EditUserProfileActivity) payload;
                int flag = EditUserProfileActivity.DEFAULT_FLAG;
                // The holder's tertiary view is the bio input; an empty field ends the click with
                // no request, loading indicator or analytics event.
                EditText it = (EditText) holder.tertiaryView;
                if (it.getText().toString().length() > 0) {
                    String bio = it.getText().toString();
                    // The local profile gets the new bio before the request is sent, not after it
                    // succeeds; a missing profile is skipped.
                    UserProfile profile = activity.getUserProfile();
                    if (profile != null) {
                        profile.setBio(bio);
                    }

                    activity.showLoading(R.string.loading);
                    // The chain starts from a single null value and maps it through the bio
                    // request on the background scheduler. It delivers the outcome on the main
                    // thread, where success reaches the activity together with the bio and errors
                    // go to a callback built on the activity.
                    Observable source = new ValueSingle(null);
                    TextRequestFunction request = new TextRequestFunction(bio, 0);
                    Observable updateBio = source.map(new TaggedUiCallback(request, 22)::callForResult)
                            .subscribeOn(SchedulerProvider.getInstance().background)
                            .observeOn(AndroidSchedulers.mainThread());
                    DispatchFunction onSuccess = new DispatchFunction(activity, bio, 5);
                    activity.addSubscription(updateBio
                            .subscribe(new TaggedUiCallback(onSuccess, 23),
                                    new TaggedUiCallback(activity, 24)));
                    // The set_bio event is logged when the request starts, not when it succeeds.
                    FirebaseAnalytics analytics = GeneralUtils.analytics;
                    if (analytics != null) {
                        analytics.logEvent("set_bio", null);
                    }
                }

                return;
            }
            case 5: { // EpisodeDetailDialog : EpisodeCallback
                EpisodeDetailDialog dialog = (EpisodeDetailDialog) target;
                ((EpisodeCallback) payload).handleEpisode(dialog.episode);
                dialog.release();
                dialog.release();
                return;
            }
            case 6: { // EpisodeListAdapter : Episode
                EpisodeListAdapter episodeAdapter = (EpisodeListAdapter) target;
                Episode episode = (Episode) payload;
                Logger4.d("On the item, download button is clicked.");
                // Reaches the hosting PodcastActivity through the adapter's host, and the
                // getClass() call throws NullPointerException if the host is missing. The click
                // opens the episode menu for this episode and does not start a download here.
                MultiTypeHolder host = episodeAdapter.host;
                host.getClass();
                PodcastActivity activity = (PodcastActivity) host.value;
                int requestCode = PodcastActivity.REQUEST_CODE;
                activity.showEpisodeMenu(episode);
                return;
            }
            case 7: { // EpisodeViewHolder4 : EpisodeListAdapter
                EpisodeViewHolder4 holder = (EpisodeViewHolder4) target;
                EpisodeListAdapter episodeAdapter = (EpisodeListAdapter) payload;
                EpisodeAdapterNode episodeNode = holder.node;
                // A holder with no bound node ignores the click.
                if (episodeNode != null) {
                    MultiTypeHolder host = episodeAdapter.host;
                    host.getClass();
                    PodcastActivity activity = (PodcastActivity) host.value;
                    Logger4.d("item clicked: " + episodeNode);
                    int requestCode = PodcastActivity.REQUEST_CODE;
                    Podcast podcast = activity.getViewModel().getPodcast();
                    // The premium gate applies only when the podcast is loaded and has premiumV2
                    // data; a null podcast goes straight to playback.
                    if ((podcast != null ? podcast.getPremiumV2() : null) != null) {
                        Episode premiumEpisode = episodeNode.getEpisode();
                        // Only a premium episode the user cannot access opens the purchase screen
                        // with the podcast's id and id tag, and playback is then not started.
                        if (premiumEpisode != null && premiumEpisode.isPremium()
                                && !InputMethodHelper.hasAccess(episodeNode.getEpisode(),
                                        activity.getViewModel().getPodcast())) {
                            int defaultValue = BuyPremiumPodcastActivity.DEFAULT_VALUE;
                            String podcastId = activity.podcastId;
                            // The getClass() calls in this case act as null checks, throwing
                            // NullPointerException before anything is launched.
                            podcastId.getClass();
                            String idTag = activity.idTag;
                            idTag.getClass();
                            AbstractAppUtils.startBuyPremium(activity, podcastId, idTag);
                            return;
                        }
                    }

                    LazyValue dispatcher = MediaPlaybackManager.dispatcher;
                    Episode episode = episodeNode.getEpisode();
                    episode.getClass();
                    String id = episode.getId();
                    id.getClass();
                    Episode taggedEpisode = episodeNode.getEpisode();
                    taggedEpisode.getClass();
                    String idTag = taggedEpisode.getIdTag();
                    idTag.getClass();
                    // Starts playback of the clicked episode together with the view model's
                    // playable ids; the last flag is true only when filterMode is 1.
                    MediaPlaybackManager.launchPlayback(activity,
                            id,
                            idTag,
                            activity.getViewModel().getPlayableIds(),
                            activity.getViewModel().filterMode == 1);
                }

                return;
            }
            case 8: { // FanClubFragment : ChildRegistry
                FanClubFragment fragment = (FanClubFragment) target;
                ChildRegistry it = (ChildRegistry) payload;
                // An open popup is dismissed first, so it does not stay behind the confirmation
                // dialog.
                DispatchHolder popup = fragment.popup;
                if (popup != null) {
                    popup.dismissDialog();
                }

                // The post and its index are read now and captured by the delete button's
                // listener, which receives them along with the fragment.
                FanClubPost post = it.value;
                int position = it.index;
                Dialog dialog = (new AlertDialog.Builder(fragment.requireContext())).setTitle(R.string.delete)
                        .setMessage(R.string.r_u_sure_to_delete_post)
                        .setNegativeButton(R.string.cancel, new DialogClickListener6(5))
                        .setPositiveButton(R.string.delete,
                                new DialogClickListener2(position, 0, fragment, post)).create();
                dialog.getClass();
                dialog.show();
                return;
            }
            case 9: { // FanClubPostCommentsAdapter : FanClubComment
                FanClubPostCommentsAdapter adapter = (FanClubPostCommentsAdapter) target;
                FanClubComment it = (FanClubComment) payload;
                // The comment goes straight to the adapter's callback, so whoever set that
                // callback decides what the click does.
                adapter.callback.invoke(it);
                return;
            }
            case 10: { // FansListActivity : UserProfile
                FansListActivity activity = (FansListActivity) target;
                UserProfile profile = (UserProfile) payload;
                Logger4.d("on itemView clicked.");
                // A null profile still opens the podcaster center, with user id 0, and a missing
                // id tag is replaced by an empty string.
                int userId = 0;
                if (profile != null) {
                    userId = profile.getId();
                }

                String idTag;
                if (profile == null || (idTag = profile.getId_tag()) == null) {
                    idTag = "";
                }

                PodcasterCenterActivity.launch(activity, userId, idTag);
                return;
            }
            case 11: { // BaseViewHolder : FollowedUsersListActivity
                RecyclerView.ViewHolder helper = (BaseViewHolder) target;
                FollowedUsersListActivity activity = (FollowedUsersListActivity) payload;
                Logger4.d(StringFormatter2.withPrefix(helper.getBindingAdapterPosition(), "on common click: pos = "));
                BaseQuickAdapter adapter = activity.mAdapter;
                // Same lateinit guard as in kind 1.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }

                // The item is looked up by the holder's current position, and a null item is
                // skipped.
                UserProfile item = (UserProfile) adapter.getItem(helper.getBindingAdapterPosition());
                if (item != null) {
                    activity.getViewModel().fetchProfile(activity, item);
                }

                return;
            }
            case 12: { // FolderDropdownAdapter : FolderItem
                FolderDropdownAdapter adapter = (FolderDropdownAdapter) target;
                FolderItem item = (FolderItem) payload;
                // Forwards the chosen folder to the adapter's listener without changing the
                // adapter itself.
                adapter.listener.invoke(item);
                return;
            }
            // Kind 13 (AllCategoriesAdapter : EntireCategory) has no caller and no declared adapter.
            case 14: { // DialogHolder : LiveGiftTabsSupplier
                DialogHolder holder = (DialogHolder) target;
                LiveGiftTabsSupplier showCallback = (LiveGiftTabsSupplier) payload;
                // Any exception while dismissing or clearing the dialog is swallowed, so
                // showCallback below always runs.
                try {
                    AlertDialog dialog = holder.dialog;
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // The reference is cleared even when the dialog was already hidden, so
                        // later checks see no dialog.
                        holder.dialog = null;
                    }

                } catch (Exception ignored) {
                    // failures while dismissing are ignored
                }

                showCallback.invoke();
                return;
            }
            case 15: { // LiveAudioPermissionCallback : MultiTypeHolder2
                LiveAudioPermissionCallback callback = (LiveAudioPermissionCallback) target;
                MultiTypeHolder2 holder = (MultiTypeHolder2) payload;
                // The message is read from the holder's input before the holder is dismissed at
                // the end of this case.
                EditText input = holder.secondary;
                String message = String.valueOf(input != null ? input.getText() : null);
                LiveAudioViewModel viewModel = callback.activity.mVM;
                // Kotlin lateinit guard for the activity's view model.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }

                // Sends the message through a coroutine in the view model's scope, so the work
                // lives as long as the view model rather than the holder, which is dismissed right
                // after launch.
                TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel),
                        null,
                        null,
                        new LiveChatActionCoroutine(viewModel, message, null, 0),
                        3);
                holder.dismiss();
                return;
            }
            case 16: { // TextView : LiveInviteCoHostFragment
                View textView = (TextView) target;
                Fragment fragment = (LiveInviteCoHostFragment) payload;
                int flag = CommonWebViewActivity.DEFAULT_FLAG;
                // The context comes from the clicked text view, and the page is opened with
                // R.string.faq and the fragment's live_invite_co_host_faq string.
                Context context = textView.getContext();
                context.getClass();
                AbstractAppUtils.openWebView(context,
                        R.string.faq,
                        fragment.getString(R.string.live_invite_co_host_faq));
                return;
            }
            case 17: { // ChatMsgInteractionCallback : ChatMessageViewHolder
                // Target is a callback that may be null, in which case the click is ignored; when
                // it is set it must be the LiveAudioActivity, which opens the sender profile for
                // the holder's current position.
                Object callback = target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) payload;
                if (callback != null) {
                    int position = holder.getBindingAdapterPosition();
                    ((LiveAudioActivity) callback).openMessageSenderProfile(position);
                }

                return;
            }
            case 18: { // LiveAudioMessageAdapter : LiveRoomItemHolder
                // Kinds 18, 19 and 21 to 25 share one action for different message row holders:
                // when the adapter's activity is attached, it opens the sender profile for the
                // holder's current position.
                LiveAudioMessageAdapter adapter = (LiveAudioMessageAdapter) target;
                RecyclerView.ViewHolder holder = (LiveRoomItemHolder) payload;
                LiveAudioActivity activity = adapter.activity;
                if (activity != null) {
                    activity.openMessageSenderProfile(holder.getBindingAdapterPosition());
                }

                return;
            }
            case 19: { // LiveAudioMessageAdapter : UserProfileViewHolder
                LiveAudioMessageAdapter adapter = (LiveAudioMessageAdapter) target;
                RecyclerView.ViewHolder holder = (UserProfileViewHolder) payload;
                LiveAudioActivity activity = adapter.activity;
                if (activity != null) {
                    activity.openMessageSenderProfile(holder.getBindingAdapterPosition());
                }

                return;
            }
            case 20: { // ChatMsgInteractionCallback : ProfileViewHolder
                // Same null-tolerant cast to LiveAudioActivity as kind 17, here for a profile row
                // holder.
                Object callback = target;
                RecyclerView.ViewHolder holder = (ProfileViewHolder) payload;
                if (callback != null) {
                    int position = holder.getBindingAdapterPosition();
                    ((LiveAudioActivity) callback).openMessageSenderProfile(position);
                }

                return;
            }
            case 21: { // LiveAudioMessageAdapter : FollowUserViewHolder
                LiveAudioMessageAdapter adapter = (LiveAudioMessageAdapter) target;
                RecyclerView.ViewHolder holder = (FollowUserViewHolder) payload;
                LiveAudioActivity activity = adapter.activity;
                if (activity != null) {
                    activity.openMessageSenderProfile(holder.getBindingAdapterPosition());
                }

                return;
            }
            case 22: { // LiveAudioMessageAdapter : FollowUserViewHolder2
                LiveAudioMessageAdapter adapter = (LiveAudioMessageAdapter) target;
                RecyclerView.ViewHolder holder = (FollowUserViewHolder2) payload;
                LiveAudioActivity activity = adapter.activity;
                if (activity != null) {
                    activity.openMessageSenderProfile(holder.getBindingAdapterPosition());
                }

                return;
            }
            case 23: { // LiveAudioMessageAdapter : LiveMessageViewHolder
                LiveAudioMessageAdapter adapter = (LiveAudioMessageAdapter) target;
                RecyclerView.ViewHolder holder = (LiveMessageViewHolder) payload;
                LiveAudioActivity activity = adapter.activity;
                if (activity != null) {
                    activity.openMessageSenderProfile(holder.getBindingAdapterPosition());
                }

                return;
            }
            case 24: { // LiveAudioMessageAdapter : LiveRoomViewHolder
                LiveAudioMessageAdapter adapter = (LiveAudioMessageAdapter) target;
                RecyclerView.ViewHolder holder = (LiveRoomViewHolder) payload;
                LiveAudioActivity activity = adapter.activity;
                if (activity != null) {
                    activity.openMessageSenderProfile(holder.getBindingAdapterPosition());
                }

                return;
            }
            case 25: { // LiveAudioMessageAdapter : BindingViewHolder3
                LiveAudioMessageAdapter adapter = (LiveAudioMessageAdapter) target;
                RecyclerView.ViewHolder holder = (BindingViewHolder3) payload;
                LiveAudioActivity activity = adapter.activity;
                if (activity != null) {
                    activity.openMessageSenderProfile(holder.getBindingAdapterPosition());
                }

                return;
            }
            case 26: { // LiveTask : HeaderAdapter
                LiveTask item = (LiveTask) target;
                PodcastActivity activity = ((HeaderAdapter) payload).activity;
                // A status equal to "schedule" in any letter case, such as "SCHEDULE", shows the
                // details dialog; any other status, null included, goes to check-and-payment.
                if ("schedule".equalsIgnoreCase(item.getStatus())) {
                    (new LiveItemDetailsDialog(activity)).show(item);
                    return;
                }

                int flag = CheckAndPaymentActivity.defaultFlag;
                // Both the task id and the whole task are passed on.
                AppUtils4.startCheckAndPayment(activity, item.getLiveTaskId(), item);
                return;
            }
            case 27: { // MixedVideoAdapter : VideoViewHolder
                MixedVideoAdapter adapter = (MixedVideoAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) payload;
                // Single selection: clicking the selected row again does nothing. Otherwise, for
                // example moving from row 2 to row 5, both rows 2 and 5 are redrawn so the old one
                // shows as unselected.
                if (adapter.selectedPosition != holder.getBindingAdapterPosition()) {
                    // The old position must be saved before it is overwritten, or the previous row
                    // would never be notified.
                    int previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = holder.getBindingAdapterPosition();

                    adapter.notifyItemChanged(previousPosition);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                }

                return;
            }
            case 28: { // MyDraftsActivity : ArrayList
                MyDraftsActivity activity = (MyDraftsActivity) target;
                ArrayList podcastIds = (ArrayList) payload;
                int flag = MyDraftsActivity.DEFAULT_FLAG;
                // The loading indicator appears and the confirm dialog closes before the merge
                // thread starts, so the file work never blocks the UI thread.
                activity.showCircleLoading();
                activity.dismissConfirmDialog();
                new Thread(() -> { // the drafts' audio joined in list order into one new draft; the merged drafts then go
                    try {
                        // The first draft supplies the title and the folder of the merged file; an
                        // empty list throws here, and the catch below turns that into a log entry
                        // and a hidden loading indicator.
                        EpisodeDraft first = (EpisodeDraft) podcastIds.get(0);
                        ArrayList<String> paths = new ArrayList<>();
                        int seconds = 0;
                        for (Object draft : podcastIds) {
                            paths.add(((EpisodeDraft) draft).getMediaUrl());
                            // Durations are summed as whole numbers, with a null one counting as
                            // zero; for example "30", null and "45" give 75.
                            seconds += ((EpisodeDraft) draft).getDuration() == null ? 0 : Integer.parseInt(((EpisodeDraft) draft).getDuration());
                        }
                        // One millisecond timestamp serves both as the new draft's id and as part
                        // of its file name, Recording_<id>.mp3.
                        String id = String.valueOf(System.currentTimeMillis());
                        java.io.File out = new java.io.File(new java.io.File(first.getMediaUrl()).getParentFile(), "Recording_" + id + ".mp3");
                        AppUtils4.mergeMp3Files(out, paths);
                        EpisodeDraft merged = new EpisodeDraft(id, out.getAbsolutePath());
                        merged.setTitle(first.getTitle());
                        merged.setMediaSize(out.length());
                        merged.setDuration(String.valueOf(seconds));
                        // Publish time is stored in seconds, unlike the millisecond id above.
                        merged.setPublishTime(String.valueOf(System.currentTimeMillis() / 1000L));
                        new EpisodeDraftDao(0).saveDraft(merged);
                    } catch (RuntimeException e) { // a duration that is no whole number or a failed write: no merged draft is saved, and the drafts stay
                        Logger4.error("merge drafts failed: %s", e);
                        activity.runOnUiThread(activity::hideCircleLoading);
                        return;
                    }
                    // Only after a successful save does the screen switch back to NORMAL mode and
                    // delete the source drafts, on the UI thread.
                    activity.runOnUiThread(() -> {
                        activity.toggleMode("NORMAL");
                        activity.getDeleteViewModel().deleteBatch(podcastIds);
                    });
                }).start();
                return;
            }
            default: { // NavController : AppBarConfiguration
                // Every kind without its own case lands here, so target must be a NavController
                // and payload an AppBarConfiguration.
                // The toolbar's up button navigates up within the graph.
                NavigationUI.navigateUp((NavController) target, (AppBarConfiguration) payload);
                return;
            }
        }
    }
}
