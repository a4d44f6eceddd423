/*
 * Handles clicks on the episode detail menu, with one listener instance made per menu entry and
 * type selecting the action at click time. Each branch reads the episode, context, dialog or
 * podcast from the shared EpisodeDetailDialog. It then acts through activities, the download
 * manager, the media command channel or the event bus, and most branches finish by calling
 * holder.release(). Branches that read holder.episode without a check need it to be set when the
 * click arrives.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.publish.EditEpisodeActivity;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import java.util.List;

public final class EpisodeMenuClickListener implements View.OnClickListener {
   /**
    * Action selector: 0 playlist, 1 download, 2 like, 3 played mark, 4 play next, 5 dismiss, 6
    * share, 7 edit, and any other value the delete confirmation.
    */
   public final int type;
   public final EpisodeDetailDialog holder;

   public EpisodeMenuClickListener(
           final EpisodeDetailDialog holder,
           final int type) {
      super();
      this.type = type;
      this.holder = holder;
   }

   @Override
   public final void onClick( View view )
   {
      int type = this.type;
      EpisodeDetailDialog holder = this.holder;
      switch (type) {
      // Adding to a playlist opens the picker only when an episode is present, yet the holder is
      // released either way.
      case 0: {
         Episode episode = holder.episode;
         if (episode != null) {
            Context context = holder.context;
            String episodeId = episode.getId();
            int EMPTY_RESULT = SelectPlaylistActivity.EMPTY_RESULT;
            Intent intent = new Intent(context, SelectPlaylistActivity.class);
            intent.putExtra("episode_id", episodeId);
            context.startActivity(intent);
         }
         holder.release();
         return;
      }
      case 1: {
         Context context = holder.context;
         HttpHandler.State state = holder.episode.getState();
         // A NULL download state is handled like FAILURE and CANCELLED: a fresh download is
         // started with the flag set to true.
         if (HttpHandler.State.NULL != state) {
            switch (state) {
            // An already downloaded episode is not removed here; a confirmation dialog is shown
            // instead, whose handler is built with code 4 and the holder.
            case SUCCESS:
               AppUtils2.showConfirmDialog(context, context.getString(R.string.delete),
                       context.getString(R.string.delete_downloads_confirm), new DialogClickHandler(holder, 4));
               break;
            // A download in progress or waiting is passed to queueEpisodeDownload with a null
            // third argument.
            case LOADING:
            case STARTED:
            case WAITING: {
               DownloadManager2 manager = DownloadManager2.INSTANCE;
               DownloadManager2.queueEpisodeDownload(context, holder.episode.getId(), null);
               break;
            }
            case FAILURE:
            case CANCELLED: {
               DownloadManager2 manager = DownloadManager2.INSTANCE;
               DownloadManager2.downloadEpisode(context, holder.episode.getId(), true);
               break;
            }
            default:
               break;
            }
         } else {
            DownloadManager2 manager = DownloadManager2.INSTANCE;
            DownloadManager2.downloadEpisode(context, holder.episode.getId(), true);
         }
         holder.release();
         return;
      }
      case 2: {
         Logger4.debug("like menu");
         int isLike = holder.episode.getIsLike();
         Episode episode = holder.episode;
         // The flag is flipped locally before the request, so any non-zero value becomes 0 and 0
         // becomes 1; toggleLike then receives the already updated episode.
         if (isLike == 0) {
            episode.setIsLike(1);
         } else {
            episode.setIsLike(0);
         }
         EpisodeActions actions = new EpisodeActions(0);
         Episode likedEpisode = holder.episode;
         Context context = holder.context;
         actions.toggleLike(likedEpisode, new CommonBeanObserver(context));
         holder.release();
         return;
      }
      case 3: {
         Context context = holder.context;
         Logger4.debug("mark as played:play pos = %d, duration = %s", holder.episode.getPlayPosition(),
                 holder.episode.getDuration());
         List episodes = Collections.singletonList(holder.episode);
         Episode episode = holder.episode;
         // An episode already in the played history is marked unplayed (false); any other episode
         // is marked played (true).
         if (PatronUrlBuilder.isInPlayedHistory(episode)) {
            new PlayedEpisodeStore().markEpisodesPlayed(context, episodes, false);
         } else {
            new PlayedEpisodeStore().markEpisodesPlayed(context, episodes, true);
         }
         holder.release();
         // The change event is posted after release and carries the same episode object that was
         // just marked.
         EventBus dispatcher = EventBus.getDefault();
         Episode changedEpisode = holder.episode;
         EpisodeChangedEvent event = new EpisodeChangedEvent();
         event.episode = changedEpisode;
         dispatcher.post(event);
         return;
      }
      case 4: {
         // Play next sends the episode id as a media command extra and confirms with a toast; this
         // branch returns without releasing the holder.
         Bundle bundle = new Bundle();
         bundle.putString("episode_id", holder.episode.getId());
         MediaPlaybackManager.sendCommand("com.elrinix.app.podcast.audioplayer.play_at_next", bundle, null);
         AppUtils2.toastResId(R.string.episode_play_next_str, holder.context);
         FirebaseAnalytics analytics = GeneralUtils.analytics;
         // The shared analytics instance may be null, so the event is logged only when it exists.
         if (analytics != null) {
            analytics.logEvent("click_play_next", null);
         }
         return;
      }
      case 5:
         // Any exception from dismissing is logged and swallowed, so the click handler never
         // propagates it.
         try {
            AppCompatDialog dialog = holder.dialog;
            if (dialog != null) {
               dialog.dismiss();
            }
         } catch (Exception e) {
            Logger4.error("error:%s", e);
         }
         return;
      case 6: {
         Context context = holder.context;
         Episode episode = holder.episode;
         // Sharing needs an episode with both a title and a share link; otherwise nothing is
         // shared and the holder is not released.
         if (episode != null && episode.getTitle() != null && holder.episode.getShareLink() != null) {
            // The podcast is looked up once from the database and cached on the holder; a failed
            // lookup is logged and leaves it null, which selects the text without a podcast title.
            if (holder.podcast == null) {
               try {
                  Context appContext = DatabaseManager.context;
                  holder.podcast = DatabaseManager.findPodcast(holder.episode.getPodcastId());
               } catch (Exception e) {
                  Logger4.error("error:%s", e);
               }
            }
            Podcast podcast = holder.podcast;
            String content;
            // Three texts: an own podcast uses the published-my-episode string with title and
            // link, another podcast adds its own title first, and no podcast uses title and link
            // alone.
            if (podcast != null) {
               if (podcast.isMyOwn()) {
                  Episode episode2 = holder.episode;
                  if (episode2 == null || episode2.getTitle() == null || holder.episode.getShareLink() == null) {
                     return;
                  }
                  content = String.format(context.getString(R.string.i_published_my_new_episode_holder_please_check_it_out),
                          holder.episode.getTitle(), holder.episode.getShareLink());
               } else {
                  content = String.format(context.getString(R.string.share_episode_text), holder.podcast.getTitle(),
                          holder.episode.getTitle(), holder.episode.getShareLink());
               }
            } else {
               content = String.format(context.getString(R.string.share_episode_text_without_podcast),
                       holder.episode.getTitle(), holder.episode.getShareLink());
            }
            CoroutineUtils.share(context, content);
            holder.release();
         }
         return;
      }
      case 7: {
         Logger4.debug("on edit menu clicked:%s", holder.episode.getId());
         String episodeId = holder.episode.getId();
         // Editing requires holder.podcast to be set, since its id and id tag are passed along
         // with the episode id.
         String podcastId = holder.podcast.getId();
         String podcastIdTag = holder.podcast.getIdTag();
         Context context = holder.context;
         int INITIAL_STATE = EditEpisodeActivity.INITIAL_STATE;
         Intent intent = new Intent(context, EditEpisodeActivity.class);
         intent.putExtra("podcast_id", podcastId);
         intent.putExtra("podcast_id_tag", podcastIdTag);
         intent.putExtra("episode_id", episodeId);
         context.startActivity(intent);
         holder.release();
         return;
      }
      default: {
         Context context = holder.context;
         // Deletion is offered only from a PodcastActivity with an episode; the dialog is stored
         // on the activity before it is shown, and the holder is released in every case.
         if (context instanceof PodcastActivity) {
            PodcastActivity activity = (PodcastActivity)context;
            Episode episode = holder.episode;
            if (episode != null) {
               AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.delete)
                       .setMessage(R.string.delete_episode_confirm)
                       .setNegativeButton(R.string.cancel, new DialogClickListener6(16))
                       .setPositiveButton(R.string.delete, new DeleteConfirmListener(11, activity, episode))
                       .setOnDismissListener(new DialogDismissHandler(activity, 12)).create();
               activity.dialog = dialog;
               if (dialog != null) {
                  dialog.show();
               }
            }
         }
         holder.release();
         return;
      }
      }
   }
}
