/*
 * Loads playlists on the IO dispatcher. Mode 0 also shows a loading spinner around the load and
 * refreshes the list afterwards on the caller's context.
 */
package unnamed

import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun playlistListCoroutine(pl: PlaylistListActivity, mode: Int = 0) {
    when (mode) {
        0 -> {
            pl.showCircleLoading()

            withContext(Dispatchers.IO) {
                PlaylistLoadCoroutine(pl)()
            }

            pl.loadPlaylists(true)

            pl.hideCircleLoading()
        }

        else -> {
            // Any nonzero mode loads with mode 1 and changes no UI.
            withContext(Dispatchers.IO) {
                PlaylistLoadCoroutine(pl, 1)()
            }
        }
    }
}
