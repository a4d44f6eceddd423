package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.Bookmark
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.json.RelatedPodcast
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of the player screens (audio and video): the episode and podcast on screen, the
 * related podcasts, the playing and buffering flags, the bookmark count and the like toggle.
 */
class BookmarkViewModel(application: Application) : AndroidViewModelBase(application) {
    val episodeLiveData = MutableLiveData<Episode?>()
    val podcastLiveData = MutableLiveData<Podcast?>()
    val relatedPodcastsLiveData = MutableLiveData<RelatedPodcast?>()

    /** True while the session plays. */
    @JvmField val nameLiveData = MutableLiveData<Boolean>()

    /** True while the session buffers or connects. */
    @JvmField val bufferLiveData = MutableLiveData<Boolean>()

    /** True while a follow change waits for the server; the screen shows its loading dialog. */
    val dialogLoadingLiveData = MutableLiveData<Boolean>()

    /** The number of bookmarks of the episode on screen. */
    @JvmField val bookmarkCount = MutableLiveData<Int>()

    /** Bookmark changes; each emission asks the screen to read the bookmarks again. */
    val channel = MutableSharedFlow<Int>()

    /**
     * The bookmark sheet's page requests (page, extra): "bookmark_menu", "add_bookmark",
     * "bookmark_list", or "unlock_bookmark" with the label of the action tried.
     */
    val primaryChannel = MutableSharedFlow<Pair<String, String>>()
    val channelHolder get() = primaryChannel

    /** [channel] under the names the sheet's and the player's collectors use. */
    val secondaryChannel get() = channel
    val mediaPlayer get() = channel

    /** Asks the bookmark sheet for a page (see [primaryChannel]). */
    fun requestAction(page: String, extra: String) {
        viewModelScope.launch { primaryChannel.emit(page to extra) }
    }

    @JvmField
    val bookmarkDb: Lazy<BookmarkStore> = lazy { BookmarkStore() }

    @JvmField
    val followManager = PodcastFollowManager()

    /**
     * Loads the episode and its podcast (the database first, then the server) into
     * episodeLiveData and podcastLiveData; a failure sets the error message.
     */
    fun loadEpisode(episodeId: String?, episodeTag: String?) {
        viewModelScope.launch { ViewModelActionCoroutine(this@BookmarkViewModel, episodeId ?: "", episodeTag ?: "", null, 3).invoke(this) }
    }

    /** Logs an analytics event of the bookmark screens with its action. */
    fun trackEvent(event: String, action: String) {
        Analytics.logEvent(event, Param("action", action))
    }

    /** Runs after each episode load: the episode's bookmark count is read again. */
    fun onLoadFinished() {
        viewModelScope.launch(block = LiveCountCoroutine(this, null, 1))
    }

    /** Reads the podcasts related to the one on screen (cache first, then the server). */
    fun loadRelatedPodcasts(podcast: Podcast) {
        viewModelScope.launch {
            val holder = Ref.ObjectRef<Any?>()
            @Suppress("UNCHECKED_CAST")
            val loader = PodcastDataLoader(holder, this@BookmarkViewModel, podcast, null, 4) as suspend CoroutineScope.() -> Any?
            withContext(Dispatchers.IO, loader)
            relatedPodcastsLiveData.value = holder.element as RelatedPodcast?
        }
    }

    /**
     * Sends the episode's like state (already toggled on the episode) to the server after saving
     * it locally.
     */
    fun setLiked(episode: Episode) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { EpisodeActions().toggleLikeSync(episode) }
            } catch (e: Exception) {
                Logger4.error("like episode failed: %s", e)
            }
        }
    }

    /** The bookmarks of the episode last loaded, earliest first. */
    @JvmField val bookmarkLiveData = MutableLiveData<List<Bookmark>?>()

    /** Reads the episode's bookmarks (each ending where the next starts) into bookmarkLiveData and bookmarkCount. */
    suspend fun loadBookmarks(episodeId: String) {
        @Suppress("UNCHECKED_CAST")
        val list = withContext(Dispatchers.IO, ComputeBlock(this, episodeId, null, 14) as suspend CoroutineScope.() -> Any?) as List<Bookmark>?
        bookmarkLiveData.value = list
        bookmarkCount.value = list?.size ?: 0
    }

    fun reloadData(episodeId: String) {
        viewModelScope.launch { loadBookmarks(episodeId) }
    }

    /** Reads the bookmarks of the episode on screen again. */
    fun reload() {
        episodeLiveData.value?.id?.let { reloadData(it) }
    }

    /** Stores a bookmark of the episode from startTs; it ends at the episode's end until a later one follows. */
    fun saveBookmark(episodeId: String, title: String, startTs: Long, duration: Long) {
        bookmarkDb.value.db.save(Bookmark(title = title, startTs = startTs, endTs = duration, epiId = episodeId))
    }
}
