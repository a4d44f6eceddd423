/*
 * Reloads the activity's folder list: it shows the progress bar, runs queryFolders on the IO
 * dispatcher, replaces the shared folders list, then shows either an empty view or the adapter's
 * data. View calls run outside withContext, so the caller's context must allow UI access.
 */
package com.elrinix.app.podcast.ui.home.follow

import android.view.View
import com.elrinix.app.podcast.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FolderClickListener

suspend fun loadFolders(activity: FoldersListActivity) {
    val folders = activity.folders
    activity.binding.progressBar.visibility = View.VISIBLE
    val folderList = withContext(Dispatchers.IO) {
        activity.queryFolders()
    }
    // The list is cleared even on a null result, so null ends in the empty view.
    folders.clear()
    if (folderList != null) {
        folders.addAll(folderList)
    }
    activity.binding.progressBar.visibility = View.GONE
    if (folders.isEmpty()) {
        activity.showEmptyView(
            R.mipmap.icon_empty_recording, R.string.create_folder_to_manage,
            R.string.create_folder, R.string.learn_more,
            FolderClickListener(
                activity,
                0
            ), FolderClickListener(
                activity, 1
            )
        )
    } else {
        activity.hideEmptyView()
        activity.adapter.setNewData(folders)
    }
}
