/*
 * Backs the background-music screen with two observable music lists, a download queue and a media
 * player. setMusics rebuilds the lists, and the index lookups read them by list index.
 * enqueueDownload feeds a lazily built MusicDownloader and starts its worker thread only when none
 * is running. onCleared releases the player, stops the downloader and cancels its current call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.media.MediaPlayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.IntroOutroMusic;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

public final class BackgroundMusicViewModel extends AndroidViewModelBase {
   /**
    * getValue() is cast to MusicDownloader wherever it is used; the value comes from a
    * ComponentFactory2 built with this view model.
    */
   public final LazyValue downloadManager;
   public final LazyValue mediaPlayerLazy;
   public final MutableLiveData searchQuery;
   /**
    * Index 0 holds every music and index 1 only the downloaded ones, as setMusics fills them. Both
    * start as empty lists, so reads before setMusics see an empty list rather than null.
    */
   public final MutableLiveData[] musicLists;
   public final LazyValue lazyCache;
   public final MutableLiveData isDownloading;
   public final MutableLiveData progress;
   /** Set while the added intros and outros are made drafts. */
   public final MutableLiveData pendingEvents;
   /** A message to show once (a player or list error). */
   public final MutableLiveData errorMessage = new MutableLiveData<>();
   /** The id of the intro/outro being played ("" when none), and whether it plays. */
   public final MutableLiveData playingId = new MutableLiveData<>("");
   public final MutableLiveData playingState = new MutableLiveData<>(Boolean.FALSE);

   public BackgroundMusicViewModel(Application application) {
      super(application);
      ServiceConfig cacheConfig = new ServiceConfig(18);
      this.lazyCache = new LazyValue(cacheConfig);
      this.pendingEvents = new MutableLiveData<>();
      this.musicLists = new MutableLiveData[]{new MutableLiveData<>(new ArrayList()), new MutableLiveData<>(new ArrayList())};
      this.searchQuery = new MutableLiveData<>("");
      this.isDownloading = new MutableLiveData<>(Boolean.FALSE);
      this.progress = new MutableLiveData<>(Integer.valueOf(0));
      ComponentFactory2 downloaderFactory = new ComponentFactory2(this, 20);
      this.downloadManager = new LazyValue(downloaderFactory);
      ServiceConfig playerConfig = new ServiceConfig(19);
      this.mediaPlayerLazy = new LazyValue(playerConfig);
   }

   /**
    * A null music does nothing. A non-null one is queued only while the queue holds fewer than 20
    * entries. Queuing marks it state 1, reports progress, and starts a worker thread if the
    * downloader is not already running.
    */
   public final void enqueueDownload(IntroOutroMusic music) {
      if (music != null) {
         Object[] args = new Object[1];
         MusicDownloader downloader = (MusicDownloader)this.downloadManager.getValue();
         args[0] = downloader.queue.size();
         Logger4.debug("bg music downloader manager queue size = %d", args);
         // the queue holds at most 20 pending downloads
         if (downloader.queue.size() < 20) {
            downloader.queue.add(music);
            music.setDownloadState(1);
            MusicDownloader.reportProgress(music);
            if (downloader.running) {
               Logger4.debug("now is downloading");
            } else {
               new Thread(new TaggedRunnable(downloader, 5)).start();
            }
         }

         // The stats report below is launched even when the queue was full and the music was not
         // added. requireNonNull throws if the id is null.
         String id = music.getId();
         Objects.requireNonNull(id);
         TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> new MusicStatsReporter(3, id).run(continuation), 3);
      }

   }

   public final void download(IntroOutroMusic music) {
      enqueueDownload(music);
   }

   /** Fills list 0 with every intro/outro and list 1 with the downloaded ones (state 2 or 3). */
   public final void setMusics(List<IntroOutroMusic> musics) {
      ArrayList all = new ArrayList();
      ArrayList downloaded = new ArrayList();
      if (musics != null) {
         for (IntroOutroMusic music : musics) {
            all.add(music);
            if (music.getDownloadState() >= 2) {
               downloaded.add(music);
            }
         }
      }
      this.musicLists[0].setValue(all);
      this.musicLists[1].setValue(downloaded);
   }

   public final MutableLiveData[] getMusicLists() {
      return this.musicLists;
   }

   /**
    * The loop does not stop at the first match, so the last matching position wins. For ids [a, b,
    * a] and "a" the result is 2. It returns -1 when the list value is null or nothing matches.
    */
   public final int indexOfMusicId(int listIndex, String musicId) {
      Iterable musics = (List)this.musicLists[listIndex].getValue();
      int index = -1;
      if (musics != null) {
         int position = 0;
         for (IntroOutroMusic music : (Iterable<IntroOutroMusic>)musics) {
            if (Intrinsics.areEqual(music.getId(), musicId)) {
               index = position;
            }

            position++;
         }
      }

      return index;
   }

   public final MediaPlayer getMediaPlayer() {
      return (MediaPlayer)this.mediaPlayerLazy.getValue();
   }

   public final MutableLiveData getSearchQuery() {
      return this.searchQuery;
   }

   /**
    * The argument order is (position, list) here, the reverse of indexOfMusicId. A position
    * outside the list makes List.get throw; null is returned only when the list value itself is
    * null.
    */
   public final IntroOutroMusic getMusic(int index, int listIndex) {
      List musics = (List)this.musicLists[listIndex].getValue();
      if (musics != null) {
         return (IntroOutroMusic)musics.get(index);
      }

      return null;
   }

   @Override
   public final void onCleared() {
      super.onCleared();
      this.getMediaPlayer().release();
      MusicDownloader downloader = (MusicDownloader)this.downloadManager.getValue();
      if (downloader != null) {
         downloader.running = false;
         Call call = downloader.downloadCall;
         if (call != null && !call.isCanceled()) {
            downloader.downloadCall.cancel();
         }
      }

   }
}
