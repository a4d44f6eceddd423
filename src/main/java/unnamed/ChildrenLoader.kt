/*
 * Loads the media-browser children of parentId for the player service and hands them to the
 * waiting Result. It runs as the body of a coroutine: the loading is done by ChildrenMenuLoader on
 * Dispatchers.IO, which writes the list into a shared reference that is read back once the block
 * returns.
 */
package unnamed

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import com.elrinix.app.podcast.player.AudioPlayerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChildrenLoader(
    private val result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
    private val parentId: String,
    private val playerService: AudioPlayerService
) : suspend (CoroutineScope) -> Unit {

    /**
     * sendResult is called exactly once on every path, which MediaBrowserServiceCompat.Result
     * requires.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val childrenRef = Ref.ObjectRef<List<MediaBrowserCompat.MediaItem>?>()
        // The block stores the loaded children in childrenRef
        withContext(
            Dispatchers.IO,
            ChildrenMenuLoader(parentId, playerService, childrenRef, null) as suspend CoroutineScope.() -> Any?
        )
        val children = childrenRef.element
        // A missing list sends null; an empty list sends an empty list.
        if (children != null && children.isNotEmpty()) {
            Logger3.d("load children size: %d", children.size)
            // The list is copied into a MutableList because that is the type Result expects.
            result.sendResult(children.toMutableList())
        } else {
            result.sendResult(children?.toMutableList())
        }
    }
}
