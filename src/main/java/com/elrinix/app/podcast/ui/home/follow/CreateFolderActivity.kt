/*
 * Edits an existing folder of followed podcasts or builds a new one, depending on whether the
 * launching intent carries a folder_id. onCreate reads that id, sets up the title bar and
 * listeners, and for a new folder starts a blank FollowingFolder with an empty PodcastIdList.
 * refreshPodcasts then fills the list from a ComputeBlock job on the IO dispatcher. The folder,
 * folderId and isEdit fields are shared state that the listeners and ComputeBlock jobs reach
 * through the activity reference. createFolder checks the typed name first, and the screen closes
 * only after the save job has returned.
 */
package com.elrinix.app.podcast.ui.home.follow

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.FollowingFolder
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.PodcastIdList
import com.elrinix.app.podcast.widget.TitleBar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityIntentContract
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.ComputeBlock
import unnamed.CreateFolderClickListener
import unnamed.FolderClickListener
import unnamed.FollowingFolderDao
import unnamed.ImageLoader2
import unnamed.TaggedUiCallback

/**
 * Create or edit a folder (L3; extra folder_id, -1 for a new one): its name, its podcasts (add
 * through IncludeFolderPodcastsActivity, remove with each row's button); the title bar's right
 * button saves (ComputeBlock 17: rename, or store and select the new folder).
 */
class CreateFolderActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 1307
    }

    /** The name field (secondaryView), the add button and the podcast list. */
    class Binding(@JvmField val secondaryView: EditText, @JvmField val addPodcasts: View, @JvmField val recyclerView: RecyclerView)

    /**
     * Set in onCreate from findViewById; the !! makes a view missing from activity_create_folder
     * fail there, not at first use.
     */
    lateinit var binding: Binding

    @JvmField
    var folder: FollowingFolder? = null

    @JvmField
    var folderId = -1

    @JvmField
    var isEdit = false

    @JvmField
    val folderRepository = FollowingFolderDao()

    @JvmField
    val podcastPicker: ActivityResultLauncher<Any?> =
        registerForActivityResult(ActivityIntentContract(0), TaggedUiCallback(this, 9))

    private lateinit var adapter: BaseQuickAdapter<Podcast, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch without the extra falls back to -1, so it creates a new folder.
        folderId = intent.getIntExtra("folder_id", -1)
        isEdit = folderId != -1
        setContentLayout(R.layout.activity_create_folder)
        binding = Binding(findViewById<EditText>(R.id.et_folder_name)!!, findViewById<View>(R.id.tv_add_podcasts)!!, findViewById<RecyclerView>(R.id.rv_folder_podcasts)!!)
        titleBar.init(R.drawable.back_btn_bg, R.mipmap.iv_sleep_checked, if (isEdit) R.string.edit else R.string.create_folder)
        titleBar.setListener(CreateFolderClickListener(this))
        if (!isEdit) {
            folder = FollowingFolder().apply { podcastsId = PodcastIdList() }
        }

        adapter = object : BaseQuickAdapter<Podcast, BaseViewHolder>(R.layout.folder_podcast_item) {
            override fun convert(helper: BaseViewHolder, item: Podcast?) {
                item ?: return
                helper.setText(R.id.tv_podcast_title, item.title)
                ImageLoader2.loadImage(this@CreateFolderActivity, item.logo, helper.getView<ImageView>(R.id.iv_pdc_logo))
                val remove = helper.getView<View>(R.id.iv_remove_podcast)
                // The podcast id rides on the button's tag, which is how the FolderClickListener
                // kind 2 set on the next line learns which row was tapped.
                remove.tag = item.id
                remove.setOnClickListener(FolderClickListener(this@CreateFolderActivity, 2))
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.addPodcasts.setOnClickListener(FolderClickListener(this, 0))
        binding.secondaryView.setOnClickListener(FolderClickListener(this, 1))
        // First fill of the list, for a new folder and an edited one alike.
        refreshPodcasts()
    }

    /** The folder (looked up when editing) and its podcasts in the following order (ComputeBlock 16). */
    fun refreshPodcasts() {
        lifecycleScope.launch {
            // The IO job hands its podcast list back through this holder, because the block's own
            // return value is discarded.
            val holder = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                (ComputeBlock(holder, this@CreateFolderActivity, null, 16) as suspend CoroutineScope.() -> Any?).invoke(this)
            }
            // The stored name is copied only into an empty field, so a name the user has already
            // typed is not overwritten by a later refresh.
            if (isEdit && binding.secondaryView.text.isEmpty()) {
                binding.secondaryView.setText(folder?.name)
            }
            @Suppress("UNCHECKED_CAST")
            adapter.setNewData((holder.element as List<Podcast>?)?.toMutableList() ?: ArrayList())
        }
    }

    /** The picker's ids replaced the folder's: the list follows. */
    fun updatePodcastList() {
        refreshPodcasts()
    }

    /** Saves the folder under the typed name; a name is needed. */
    fun createFolder() {
        // Trimmed, so a name made only of spaces counts as empty and gets the toast.
        val name = binding.secondaryView.text.toString().trim()
        if (name.isEmpty()) {
            AppUtils2.toastResId(R.string.folder_name_empty, this)
            return
        }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                (ComputeBlock(this@CreateFolderActivity, name, null, 17) as suspend CoroutineScope.() -> Any?).invoke(this)
            }
            // finish is reached only after the IO job completes; if lifecycleScope is cancelled
            // first, the coroutine stops before this line.
            finish()
            AppUtils2.overrideExitTransition(this@CreateFolderActivity)
        }
    }
}
