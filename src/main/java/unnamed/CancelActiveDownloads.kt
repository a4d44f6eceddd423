/*
 * Calls DownloadManager2.cancelAllDownloads, then finds every stored Episode whose state is
 * STARTED, LOADING or WAITING and sets all of them to CANCELLED in one updateAll call that writes
 * only the state column.
 */
package unnamed

import com.lidroid.xutils.db.sqlite.Selector
import com.lidroid.xutils.exception.DbException
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.model.Episode

suspend fun cancelActiveDownloads() {
    DownloadManager2.cancelAllDownloads()
    var selector = Selector.from(Episode::class.java)
        .where("state", "=", HttpHandler.State.STARTED)
        .or("state", "=", HttpHandler.State.LOADING)
        .or(
            "state",
            "=",
            HttpHandler.State.WAITING
        )
    try {
        val list: List<Episode>? = DownloadManager2.getDbUtils().findAll(selector)
        if (list != null && list.isNotEmpty()) {
            for (episode2 in list) {
                episode2.state = HttpHandler.State.CANCELLED
            }
            DownloadManager2.getDbUtils().updateAll(list, "state")
        }
    } catch (e: DbException) {
        // A failed query or update is only printed, so the matched episodes keep their old state
        // in the database.
        e.printStackTrace()
    }
}
