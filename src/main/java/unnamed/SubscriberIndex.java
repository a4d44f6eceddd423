/*
 * Builds, once at class load, a static map from subscriber classes to EventBus
 * SimpleSubscriberInfo records. Each record lists, for every handler, its method name, event type,
 * thread mode and sticky flag. Every handler here uses ThreadMode.MAIN, so delivery happens on the
 * Android main thread, and exactly one handler is sticky. EventBus resolves each entry on the
 * subscriber class by exact method name and event parameter type, so renaming a handler or
 * changing its parameter type needs the matching edit here.
 */
package unnamed;

import com.elrinix.app.podcast.model.LivePostVoted;
import com.elrinix.app.podcast.model.NewPostPublished;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;
import com.elrinix.app.podcast.ui.downloads.DownloadedFragment;
import com.elrinix.app.podcast.ui.downloads.DownloadedPdcFragment;
import com.elrinix.app.podcast.ui.downloads.DownloadingFragment;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.ILikeActivity;
import com.elrinix.app.podcast.ui.fanclub.GlobalFanClubPostsActivity;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.introoutros.IntroOutroListFragment;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;
import com.elrinix.app.podcast.ui.personalcenter.FollowedUsersListActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.player.PlayingActivity;
import com.elrinix.app.podcast.ui.player.PlayingListActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;
import com.elrinix.app.podcast.ui.playlist.EditPlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity;
import com.elrinix.app.podcast.ui.publish.NewPdcActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;
import com.elrinix.app.podcast.widget.MiniPlayerView;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Index of EventBus subscriber methods, keyed by subscriber class. */
public final class SubscriberIndex {
    /**
     * Filled in the static initializer, which the JVM finishes before other threads can read this
     * field. No class below is registered twice, so no entry overwrites another.
     */
    public static final HashMap<Class, SubscriberMethodFinder> subscriberMap = new HashMap<>();

    static {

        // Three overloads of onEventMainThread, told apart only by event type. Each one must exist
        // in SettingsActivity with exactly that parameter type.
        register(new SubscriberMethodFinder(SettingsActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", SettingsChangedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeChangedEvent2.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", ScreenRotationEvent.class, ThreadMode.MAIN, false),
        }));

        // The only handler here taking ProgressReport. Other classes use the name
        // onDownloadingEvent with DownloadProgressEvent.
        register(new SubscriberMethodFinder(IntroOutroListFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onDownloadingEvent", ProgressReport.class, ThreadMode.MAIN, false),
        }));

        // BgMusicSelectedEvent also reaches SelectBgMusicActivity, so one post of it goes to both
        // classes when both are registered.
        register(new SubscriberMethodFinder(BgMusicFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", BgMusicSelectedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", BgMusicChangedEvent.class, ThreadMode.MAIN, false),
        }));

        // The PlayerStateEvent handler is named onPlayerPlayedEvent in every class that takes that
        // event, this one included.
        register(new SubscriberMethodFinder(PlayHistoryActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onPlayerPlayedEvent", PlayerStateEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeChangedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeDeletedEvent.class, ThreadMode.MAIN, false),
        }));

        // ReportViolationActivity is the only class listed for ViolationReportedEvent.
        register(new SubscriberMethodFinder(ReportViolationActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", ViolationReportedEvent.class, ThreadMode.MAIN, false),
        }));

        // NewPdcActivity receives EntireCategoryHolder as an event type, the only class listed for
        // it.
        register(new SubscriberMethodFinder(NewPdcActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", EntireCategoryHolder.class, ThreadMode.MAIN, false),
        }));

        // EpisodeDeletedEvent arrives here under onDownloadsDeletedEvent, while most other classes
        // take it in onEventMainThread.
        register(new SubscriberMethodFinder(PlayingListActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onPlayerPlayedEvent", PlayerStateEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onDownloadsDeletedEvent", EpisodeDeletedEvent.class, ThreadMode.MAIN, false),
        }));

        // Takes FollowUserEvent in an onEventMainThread overload; FollowedUsersListActivity takes
        // the same type under onFollowUser.
        register(new SubscriberMethodFinder(LiveShowListPageFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", FollowUserEvent.class, ThreadMode.MAIN, false),
        }));

        // Four handlers: three onEventMainThread overloads plus onPlayerPlayedEvent.
        register(new SubscriberMethodFinder(DownloadedFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeDeletedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onPlayerPlayedEvent", PlayerStateEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeChangedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN, false),
        }));

        // LivePostVoted also reaches GlobalFanClubPostsActivity through a method of the same name.
        register(new SubscriberMethodFinder(FanClubPostsFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onPostVoted", LivePostVoted.class, ThreadMode.MAIN, false),
        }));

        // Five handlers, each with its own method name. The follow event here is
        // LiveFollowUserEvent, a different type from the FollowUserEvent used elsewhere.
        register(new SubscriberMethodFinder(LiveAudioActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onRecharge", RechargeResultHolder.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onHideLiveKeyboard", HideLiveKeyboardEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onFollowUser", LiveFollowUserEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onSendGift", SendGiftEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onJoinFanClubEvent", FanClubJoinedEvent.class, ThreadMode.MAIN, false),
        }));

        // Two onEventMainThread overloads for SelectAllEvent and DownloadProgressEvent.
        register(new SubscriberMethodFinder(EpisodeDownloadsActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", SelectAllEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN, false),
        }));

        // A view rather than a screen subscribes here, and it is the only class listed for
        // SeekBackEvent.
        register(new SubscriberMethodFinder(MiniPlayerView.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", SeekBackEvent.class, ThreadMode.MAIN, false),
        }));

        // ScreenRotationEvent is also taken by SettingsActivity and NewHomeActivity, each in
        // onEventMainThread.
        register(new SubscriberMethodFinder(AccountFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", ScreenRotationEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", AccountDataChangedEvent.class, ThreadMode.MAIN, false),
        }));

        // PlaylistSelectedEvent has this class as its only listed subscriber.
        register(new SubscriberMethodFinder(SelectPlaylistActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", PlaylistSelectedEvent.class, ThreadMode.MAIN, false),
        }));

        // SubtitleCueEvent goes to onEventMainThread here but to onSubtitleEvent in
        // PlayingActivity, so the two screens need different method names.
        register(new SubscriberMethodFinder(VPlayerActivityV2.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onDownloadingEvent", DownloadProgressEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEpisodeDeleted", EpisodeDeletedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onPlayerPlayedEvent", PlayerStateEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", SubtitleCueEvent.class, ThreadMode.MAIN, false),
        }));

        // NewPostPublished comes from the imported model package and is taken only here.
        register(new SubscriberMethodFinder(FanClubFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onNewPostPublished", NewPostPublished.class, ThreadMode.MAIN, false),
        }));

        // Single onEventMainThread overload for DownloadProgressEvent.
        register(new SubscriberMethodFinder(DownloadingFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN, false),
        }));

        // Six handlers, five of them onEventMainThread overloads covering two playlist event
        // types, download progress, episode change and episode deletion.
        register(new SubscriberMethodFinder(PlaylistActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", PlaylistChangedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", PlaylistChangedEvent2.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onPlayerPlayedEvent", PlayerStateEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeChangedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeDeletedEvent.class, ThreadMode.MAIN, false),
        }));

        // Shares BgMusicSelectedEvent with BgMusicFragment under the same method name.
        register(new SubscriberMethodFinder(SelectBgMusicActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", BgMusicSelectedEvent.class, ThreadMode.MAIN, false),
        }));

        // Single onEventMainThread overload for DownloadProgressEvent.
        register(new SubscriberMethodFinder(DownloadedPdcFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN, false),
        }));

        // HomeDataChangedEvent is listed only for this class.
        register(new SubscriberMethodFinder(ForYouFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onHomeDataChanged", HomeDataChangedEvent.class, ThreadMode.MAIN, false),
        }));

        // DownloadProgressEvent goes to onDownloadingEvent here and EpisodeChangedEvent goes to
        // onEpisodeChangedEvent, not the onEventMainThread overloads other classes use.
        register(new SubscriberMethodFinder(UnplayedActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onDownloadingEvent", DownloadProgressEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeDeletedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEpisodeChangedEvent", EpisodeChangedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onPlayerPlayedEvent", PlayerStateEvent.class, ThreadMode.MAIN, false),
        }));

        // Single onEventMainThread overload for DownloadProgressEvent.
        register(new SubscriberMethodFinder(EditPlaylistActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN, false),
        }));

        // The true flag on showScheduleLiveDialog is the only sticky entry in this index. On
        // registering, this activity is handed the last ScheduleLiveEvent posted with postSticky,
        // even one posted before it existed.
        register(new SubscriberMethodFinder(NewHomeActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", ScreenRotationEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeDeletedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onLiveCastFinishedEvent", LiveCastFinishedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("showScheduleLiveDialog", ScheduleLiveEvent.class, ThreadMode.MAIN, true),
            new ConnectivityCallbackHolder("onJoinFanClub", FanClubJoinedEvent.class, ThreadMode.MAIN, false),
        }));

        // Two handlers: deletions through onEventMainThread and playback state through
        // onPlayerPlayedEvent.
        register(new SubscriberMethodFinder(ILikeActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeDeletedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onPlayerPlayedEvent", PlayerStateEvent.class, ThreadMode.MAIN, false),
        }));

        // Takes both PlaylistListChangedEvent and PlaylistChangedEvent as onEventMainThread
        // overloads.
        register(new SubscriberMethodFinder(PlaylistListActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onEventMainThread", PlaylistListChangedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", PlaylistChangedEvent.class, ThreadMode.MAIN, false),
        }));

        // No PlayerStateEvent handler is listed here. Deletions go to onEpisodeDeleted, as in
        // VPlayerActivityV2, and NoPlaylistEvent and PlayerBufferingEvent have this class as their
        // only listed subscriber.
        register(new SubscriberMethodFinder(PlayingActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onDownloadingEvent", DownloadProgressEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onNoPlaylistEvent", NoPlaylistEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEpisodeDeleted", EpisodeDeletedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onPlayerBufferingEvent", PlayerBufferingEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onSubtitleEvent", SubtitleCueEvent.class, ThreadMode.MAIN, false),
        }));

        // Both handlers have distinct names, so no overloads are involved.
        register(new SubscriberMethodFinder(PlayHistoryOnFirebaseActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onPlayerPlayedEvent", PlayerStateEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onDownloadingEvent", DownloadProgressEvent.class, ThreadMode.MAIN, false),
        }));

        // Shares RechargeResultHolder and the onRecharge name with LiveAudioActivity.
        register(new SubscriberMethodFinder(BuyPremiumPodcastActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onRecharge", RechargeResultHolder.class, ThreadMode.MAIN, false),
        }));

        // Takes FollowUserEvent under onFollowUser rather than onEventMainThread.
        register(new SubscriberMethodFinder(FollowedUsersListActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onFollowUser", FollowUserEvent.class, ThreadMode.MAIN, false),
        }));

        // Same method name and event type as FanClubPostsFragment's entry.
        register(new SubscriberMethodFinder(GlobalFanClubPostsActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onPostVoted", LivePostVoted.class, ThreadMode.MAIN, false),
        }));

        // AiUpgradeEvent is listed only for AiStateActivity.
        register(new SubscriberMethodFinder(AiStateActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onAiUpgradeOk", AiUpgradeEvent.class, ThreadMode.MAIN, false),
        }));

        // IntroOutroSelectedEvent is listed only for MyDraftsActivity.
        register(new SubscriberMethodFinder(MyDraftsActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onIntroOutroSelected", IntroOutroSelectedEvent.class, ThreadMode.MAIN, false),
        }));

        // Seven handlers, the largest list here. EpisodeChangedEvent goes to an onEventMainThread
        // overload, while EpisodeChangedEvent2 has its own method, onPdcInfoChanged.
        register(new SubscriberMethodFinder(PodcastActivity.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onCheckPremiumEvent", CheckPremiumPatronEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", DownloadProgressEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeChangedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEventMainThread", EpisodeDeletedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onPlayerPlayedEvent", PlayerStateEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onEpisodeLiked", EpisodeLikedEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onPdcInfoChanged", EpisodeChangedEvent2.class, ThreadMode.MAIN, false),
        }));

        // Here DownloadProgressEvent arrives in onDownloadedSuccess, a third name used for that
        // event type.
        register(new SubscriberMethodFinder(FollowingPdcFragment.class,
                new ConnectivityCallbackHolder[] {
            new ConnectivityCallbackHolder("onFloatLivingViewEvent", FloatLivingViewEvent.class, ThreadMode.MAIN, false),
            new ConnectivityCallbackHolder("onDownloadedSuccess", DownloadProgressEvent.class, ThreadMode.MAIN, false),
        }));

    }

    /**
     * HashMap.put keys on subscriberClass, so calling this again for a class already present
     * replaces its earlier record.
     */
    public static void register(SubscriberMethodFinder info) {
        subscriberMap.put(info.subscriberClass, info);
    }

    /** EventBus's subscriber info for one class; its superclasses are checked as well. */
    public static final class SubscriberMethodFinder extends SimpleSubscriberInfo {
        /**
         * Kept as a separate field so register can key the map without going through the
         * superclass.
         */
        public final Class subscriberClass;

        public SubscriberMethodFinder(Class subscriberClass, ConnectivityCallbackHolder[] methods) {
            // Passes true for EventBus's superclass check.
            super(subscriberClass, true, methods);
            this.subscriberClass = subscriberClass;
        }
    }

    /** EventBus's subscriber method entry, at the default priority. */
    public static final class ConnectivityCallbackHolder extends SubscriberMethodInfo {
        /**
         * Every call in this index passes ThreadMode.MAIN, and sticky is true only for the
         * schedule-live handler.
         */
        public ConnectivityCallbackHolder(String methodName, Class<?> eventType, ThreadMode threadMode, boolean sticky) {
            super(methodName, eventType, threadMode, 0, sticky);
        }
    }
}
