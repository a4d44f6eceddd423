/*
 * Implements seven callback interfaces and reuses the same two stored objects for all of them.
 * Which method runs depends on the interface the instance was registered with. Only
 * openUpgradePage, callForResult and invoke branch on kind. The other four methods always cast
 * first and second to fixed types. If the stored objects don't match the branch that runs, the
 * casts fail with ClassCastException at that point.
 */
package unnamed;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import rx.functions.Action1;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.Gson;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AudioEffect;
import com.elrinix.app.podcast.model.Bookmark;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.FollowUsersList;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;
import com.elrinix.app.podcast.model.json.PodcastsList;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public final class SwitchedCallback implements ActivityResultHandler, BaseQuickAdapter.OnItemLongClickListener, ResultCallback4, PopupMenu.OnMenuItemClickListener, Action1, ListenerSet.Event, ConsentInfoUpdateListener {

    /**
     * Branch selector whose meaning differs by method. For example, 5 means the live-room upgrade
     * in openUpgradePage but the background-music import in callForResult.
     */
    public final int kind;
    /**
     * Untyped payloads that each branch casts to its own types, so a mismatched pair fails only
     * when its branch runs.
     */
    public final Object first;
    public final Object second;

    public SwitchedCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void openUpgradePage() {
        Object argument = this.second;
        Object target = this.first;
        // Kind 3 treats `first` as AudioMakerActivity and kind 5 as the live room's check result.
        // Every other kind treats it as BgMusicFragment.
        switch (this.kind) {
            case 3:
                AudioMakerActivity audioMakerActivity = (AudioMakerActivity) target;
                NewEpisodeCheckResult newEpisodeCheckResult = (NewEpisodeCheckResult) argument;
                int i = AudioMakerActivity.INITIAL_STATUS;
                // The upgrade source from the check result is turned into the URL that
                // CommonWebViewActivity loads.
                String strBuildUpgradeUrl = CallInController.buildUpgradeUrl(audioMakerActivity, newEpisodeCheckResult.getAppUpgradeSource());
                Intent intent = new Intent(audioMakerActivity, (Class<?>) CommonWebViewActivity.class);
                intent.putExtra("url", strBuildUpgradeUrl);
                intent.putExtra("title", 0);
                // Request code 300 is passed both as an extra and to startActivityForResult, so
                // the web page and the returned result carry the same code.
                intent.putExtra("request_code", 300);
                // The slide-animation bundle from AppUtils2 is used as the launch options.
                audioMakerActivity.startActivityForResult(intent, 300, AppUtils2.getSlideAnimationBundle(audioMakerActivity));
                return;
            case 5: {
                // The live room's upgrade offer: first is the check result, second the room.
                LiveAudioActivity liveAudioActivity = (LiveAudioActivity) argument;
                // Same URL building as kind 3, but the page is opened through
                // AbstractAppUtils.openWebViewForResult from the live room.
                String upgradeUrl = CallInController.buildUpgradeUrl(liveAudioActivity, ((NewEpisodeCheckResult) target).getAppUpgradeSource());
                AbstractAppUtils.openWebViewForResult(liveAudioActivity, upgradeUrl);
                return;
            }
            default:
                BgMusicFragment bgMusicFragment = (BgMusicFragment) target;
                String appUpgradeSource = ((NewEpisodeCheckResult) argument).getAppUpgradeSource();
                // The URL is built with the fragment's context and opened from its host activity.
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // isn't attached.
                String strBuildUpgradeUrl2 = CallInController.buildUpgradeUrl(bgMusicFragment.requireContext(), appUpgradeSource);
                FragmentActivity fragmentActivityRequireActivity = bgMusicFragment.requireActivity();
                int i2 = CommonWebViewActivity.DEFAULT_FLAG;
                AbstractAppUtils.openWebViewForResult(fragmentActivityRequireActivity, strBuildUpgradeUrl2);
                return;
        }
    }

    @Override
    public final Object callForResult(Object obj) {
        Object argument = this.second;
        Object target = this.first;
        // Kinds 0 and 5 have their own branches. Any other kind treats `first` as EpisodeDetailDialog
        // and `second` as Episode.
        switch (this.kind) {
            case 0: {
                BgMusicService bgMusicService = (BgMusicService) target;
                String id = (String) argument;
                String input = (String) obj;
                bgMusicService.getClass();
                // The cache key is a fixed prefix followed by the id, so id 42 reads the entry
                // ending in .key.42.
                String key = "com.elrinix.app.podcast.followerlist.key." + id;
                String json = Analytics.getInstance().getString(key);
                Type type = new FollowUsersListType().getType();
                // Gson parses the stored JSON with the FollowUsersListType token. A null JSON
                // string yields null rather than an empty list.
                return (FollowUsersList) new Gson().fromJson(json, type);
            }
            case 5: {
                BgMusicFragment bgMusicFragment = (BgMusicFragment) target;
                String name = (String) argument;
                String path = (String) obj;
                // Without an attached activity, the picked path is returned unchanged and no file
                // is copied.
                if (bgMusicFragment.getActivity() != null) {
                    int dotIndex = path.lastIndexOf(".");
                    // The extension keeps its dot: song.mp3 gives .mp3, and a path with no dot
                    // gives an empty extension.
                    String extension = dotIndex >= 0 ? path.substring(dotIndex) : "";
                    StringBuilder sb = new StringBuilder();
                    Context context = bgMusicFragment.getActivity();
                    File file = new File(context.getFilesDir(), "bg_music_dir");
                    // The folder under the app's files directory is created only when it is
                    // missing or isn't a directory. The mkdirs result is only logged.
                    if (!file.exists() || !file.isDirectory()) {
                        AppLog.debug("su get bg music dir = %b, path = %s", Boolean.valueOf(file.mkdirs()), file.getPath());
                    }
                    sb.append(file.getPath());
                    sb.append(File.separator);
                    sb.append("imported_bg_");
                    // The millisecond timestamp keeps import names distinct, for example
                    // imported_bg_123456.mp3 inside bg_music_dir.
                    sb.append(System.currentTimeMillis());
                    sb.append(extension);
                    String destPath = sb.toString();
                    AppLog.debug("bg music fragment handle choose bg: name = %s, dest = %s", name, destPath);
                    FileUtils.copyFile(path, destPath);
                    // The caller receives the path of the copy, not the path of the picked file.
                    path = destPath;
                }
                return path;
            }
            default: {
                EpisodeDetailDialog detailDialog = (EpisodeDetailDialog) target;
                Episode episode = (Episode) argument;
                Integer num = (Integer) obj;
                // getClass() below is a null check on the dialog's EpisodeActions. The episode is
                // then reloaded by its id and id tag through the static loadSingleEpisode.
                EpisodeActions dataSource = detailDialog.disposable;
                String id = episode.getId();
                String idTag = episode.getIdTag();
                dataSource.getClass();
                return EpisodeActions.loadSingleEpisode(id, idTag);
            }
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Runs as a media3 ListenerSet event. obj is each registered AnalyticsListener, first is
        // the EventTime, and second is the payload of the event that kind names. Kinds 13 to 22
        // each map to one callback. Kind 20 uses the List form of onCues, and any other kind uses
        // the CueGroup form.
        switch (this.kind) {
            case 13:
                ((AnalyticsListener) obj).onPlaybackParametersChanged((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second);
                break;
            case 14:
                ((AnalyticsListener) obj).onTrackSelectionParametersChanged((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second);
                break;
            case 15:
                ((AnalyticsListener) obj).onAvailableCommandsChanged((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second);
                break;
            case 16:
                ((AnalyticsListener) obj).onAudioAttributesChanged((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second);
                break;
            case 17:
                ((AnalyticsListener) obj).onMetadata((AnalyticsListener.EventTime) this.first, (Metadata) this.second);
                break;
            case 18:
                ((AnalyticsListener) obj).onTracksChanged((AnalyticsListener.EventTime) this.first, (Tracks) this.second);
                break;
            case 19:
                ((AnalyticsListener) obj).onDrmKeysLoaded((AnalyticsListener.EventTime) this.first, (KeyRequestInfo) this.second);
                break;
            case 20:
                ((AnalyticsListener) obj).onCues((AnalyticsListener.EventTime) this.first, (List) this.second);
                break;
            case 21:
                ((AnalyticsListener) obj).onDeviceInfoChanged((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second);
                break;
            case 22:
                ((AnalyticsListener) obj).onVideoSizeChanged((AnalyticsListener.EventTime) this.first, (VideoSize) this.second);
                break;
            default:
                ((AnalyticsListener) obj).onCues((AnalyticsListener.EventTime) this.first, (CueGroup) this.second);
                break;
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Both casts are fixed, so this callback is only valid for objects built with an Activity
        // and a ValueCallback.
        Activity activity = (Activity) this.first;
        ValueCallback consentActivityRef = (ValueCallback) this.second;
        // If ads can already be requested, the helper completes at once with null and no form is
        // loaded. The form result goes to the same helper, so both paths end in a single onResult.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> consentActivityRef.onValue(formError == null ? null : new StatusCodeMessage(formError.getErrorCode(), formError.getMessage())));
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        DialogHolder dialogHolder = (DialogHolder) this.first;
        Function1 audioMakerCallback3 = (Function1) this.second;
        // Position i indexes the holder's effects list, so an index outside it throws.
        // item.getClass() is a null check before the cast.
        Object item = dialogHolder.effects.get(i);
        item.getClass();
        AudioEffect audioEffect = (AudioEffect) item;
        // Only effects of type 1 reach the callback. True is still returned for every item, so the
        // long click is reported as handled even when nothing happens.
        if (audioEffect.getType() == 1) {
            AppLog.debug("uploaded effect is clicked.");
            audioMakerCallback3.invoke(audioEffect);
        }
        return true;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        BookmarkListFragment bookmarkListFragment = (BookmarkListFragment) this.first;
        Bookmark bookmark = (Bookmark) this.second;
        menuItem.getClass();
        // The item is matched by its title against the localized delete string, so any other item
        // does nothing.
        if (Intrinsics.areEqual(menuItem.getTitle(), bookmarkListFragment.getString(R.string.delete))) {
            BookmarkViewModel bookmarkViewModel = bookmarkListFragment.getViewModel();
            // getClass() checks the view model is non-null. invokeOnCompletion on the launched job
            // calls reload however the job ends, including failure or cancellation.
            bookmarkViewModel.getClass();
            // The list is read again once the delete finished.
            TaskUtils.launch(ViewModelKt.getViewModelScope(bookmarkViewModel), null, null, new ComputeBlock(bookmarkViewModel, bookmark, null, 12), 3).invokeOnCompletion(cause -> { bookmarkViewModel.reload(); return Unit.INSTANCE; });
        }
        // Returns true for every item, so each click counts as handled.
        return true;
    }

    @Override
    public final void call(Object obj) {
        BgMusicService bgMusicService = (BgMusicService) this.first;
        String str = (String) this.second;
        PodcastsList podcastsList = (PodcastsList) obj;
        bgMusicService.getClass();
        // The response is cached only when CommonBean.isOk accepts it and it holds at least one
        // podcast. Otherwise the stored copy is left as it was.
        if (CommonBean.isOk(podcastsList)) {
            try {
                // The key ends with the topic id and _v2. For example, id news writes the entry
                // ending in outdate.news_v2, and a second key stores the save time in milliseconds
                // as a string.
                String key = "com.elrinix.topic.podcasts.outdate." + str + "_v2";
                if (podcastsList != null && podcastsList.getPodcasts() != null && podcastsList.getPodcasts().size() > 0) {
                    Gson jsonHelper = new Gson();
                    String json = jsonHelper.toJson(podcastsList);
                    Analytics.getInstance().putString(key, json);
                    Analytics.getInstance().putString("com.elrinix.topic.podcasts.updatetime." + str, "" + System.currentTimeMillis());
                }
            } catch (Exception e) {
                AppLog.error("error: %s", e);
            }
        }
    }
}
