/*
 * Lists the stored folders of followed podcasts and lets the user open, edit, delete or create
 * one. onCreate builds the list and its adapter, and every onResume reloads the folders through
 * loadFolders, so changes made in CreateFolderActivity show on return. Taps go to
 * ListenerDispatcher kind 4, while a long press looks the folder up by position in the folders
 * field and offers Edit or Delete. selectFolder starts the editor with a folder_id, and openFolder
 * stores the chosen id under following_list_selected_folder_id and then closes the screen.
 */
package com.elrinix.app.podcast.ui.home.follow

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.FollowingFolder
import com.elrinix.app.podcast.widget.TitleBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseActivity
import unnamed.ComputeBlock
import unnamed.FoldersListTitleListener
import unnamed.FollowingFolderDao
import unnamed.ImageLoader2
import unnamed.ListenerDispatcher
import unnamed.SuspendBlock
import unnamed.TokenStorage

/**
 * The folders of followed podcasts (L3): each with its name and the logo of its first podcast; a
 * tap shows that folder in the following list; a long press edits or deletes it; the title bar's
 * right button (or the empty view's) creates one (CreateFolderActivity).
 */
class FoldersListActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = -1
        const val DEFAULT_FLAG = 0
    }

    /** The list and its progress. */
    class Binding(@JvmField val recyclerView: RecyclerView, @JvmField val progressBar: ProgressBar)

    lateinit var binding: Binding
    lateinit var adapter: BaseQuickAdapter<FollowingFolder, BaseViewHolder>

    @JvmField
    val folders = ArrayList<FollowingFolder>()

    @JvmField
    val folderRepository = FollowingFolderDao()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_folders_list)
        // The !! makes a view missing from activity_folders_list fail here, at creation.
        binding = Binding(findViewById<RecyclerView>(R.id.rv_folders)!!, findViewById<ProgressBar>(R.id.pb_folders)!!)
        titleBar.init(R.drawable.back_btn_bg, R.mipmap.iv_sleep_checked, R.string.folders)
        titleBar.setListener(FoldersListTitleListener(this))

        adapter = object : BaseQuickAdapter<FollowingFolder, BaseViewHolder>(R.layout.folder_list_item) {
            override fun convert(helper: BaseViewHolder, item: FollowingFolder?) {
                item ?: return
                helper.setText(R.id.tv_folder_name, item.name)
                // A folder with no id list shows a count of 0.
                helper.setText(R.id.tv_folder_count, (item.podcastsId?.ids?.size ?: 0).toString())
                ImageLoader2.loadImage(this@FoldersListActivity, item.logo, helper.getView<ImageView>(R.id.iv_folder_logo))
            }
        }
        adapter.setOnItemClickListener(ListenerDispatcher(this, 4))
        adapter.setOnItemLongClickListener { _, _, position ->
            folders.getOrNull(position)?.let { showFolderMenu(it) }
            // Returning true consumes the long press, so no normal click is delivered after it.
            true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, so edits, new folders and deletions made
        // in CreateFolderActivity are listed on return.
        lifecycleScope.launch { loadFolders(this@FoldersListActivity) }
    }

    /** All folders with their logos (SuspendBlock 11); call off the main thread. */
    suspend fun queryFolders(): List<FollowingFolder>? = coroutineScope {
        // The block's result is cast straight to the list type; a null from it is returned as
        // null.
        @Suppress("UNCHECKED_CAST")
        (SuspendBlock(this@FoldersListActivity, null, 11) as suspend CoroutineScope.() -> Any?).invoke(this) as List<FollowingFolder>?
    }

    /** Creates a folder (-1) or edits the folder with that id. */
    fun selectFolder(folderId: Int) {
        val intent = Intent(this, CreateFolderActivity::class.java)
        // CreateFolderActivity reads this extra and treats -1 as a new folder.
        intent.putExtra("folder_id", folderId)
        startActivity(intent)
    }

    /** The following list shows this folder from now on. */
    fun openFolder(folderId: Int) {
        // The choice is stored first, and only then does the screen close.
        TokenStorage.putInt2(this, folderId, "following_list_selected_folder_id")
        finish()
    }

    private fun showFolderMenu(folder: FollowingFolder) {
        AlertDialog.Builder(this)
            .setTitle(folder.name)
            .setItems(arrayOf(getString(R.string.edit), getString(R.string.delete))) { _, which ->
                if (which == 0) {
                    selectFolder(folder.id)
                } else {
                    lifecycleScope.launch {
                        // The delete job (ComputeBlock kind 25) runs on IO; the list reloads only
                        // after it returns, so the reload no longer contains the deleted folder.
                        withContext(Dispatchers.IO) {
                            @Suppress("UNCHECKED_CAST")
                            (ComputeBlock(this@FoldersListActivity, folder, null, 25) as suspend CoroutineScope.() -> Any?).invoke(this)
                        }
                        loadFolders(this@FoldersListActivity)
                    }
                }
            }
            .show()
    }
}
