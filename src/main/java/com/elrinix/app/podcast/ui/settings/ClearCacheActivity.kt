/*
 * Shows how much space downloads and other cached data take, and clears either one after a yes in
 * a confirmation dialog. Each clear runs in the activity's lifecycle scope and does its disk and
 * database work under Dispatchers.IO. It then comes back to the main thread to show a toast and
 * call loadSizes again, so both figures are refreshed. The downloads path fills downloadedEpisodes
 * before it invokes its block. The other path passes a BooleanHolder that decides which toast
 * appears.
 */
package com.elrinix.app.podcast.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.widget.TitleBar
import com.lidroid.xutils.db.sqlite.Selector
import com.lidroid.xutils.http.HttpHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.BooleanHolder
import unnamed.CacheSizeLoader
import unnamed.ClearCacheBinding
import unnamed.ComputeBlock
import unnamed.DatabaseManager
import unnamed.DialogClickHandler
import unnamed.DownloadFileManager
import unnamed.Logger4
import unnamed.SuspendBlock
import java.io.File

/**
 * Clear cache (S10 row): the size of the downloaded episodes and of everything else cached
 * (CacheSizeLoader), each with its clear button behind a confirmation. Downloads go through
 * DownloadFileManager (SuspendBlock 5); the rest (the key-value cache, the simple disk cache,
 * Glide's disk cache) through ComputeBlock 15.
 */
class ClearCacheActivity : BaseActivity() {
    companion object {
        const val REQUEST_CODE = 1306

        /** Bytes under a file or folder, all levels down; 0 for what does not exist. */
        @JvmStatic
        fun getFolderSize(file: File?): Long {
            // A null argument or a missing file counts as 0, so a deleted cache folder reads as
            // empty instead of failing.
            if (file == null || !file.exists()) return 0
            if (file.isFile) return file.length()
            // Recurses into each child, and listFiles returning null for an unreadable folder
            // becomes 0. Example: a folder with a 3-byte file and a subfolder holding a 5-byte
            // file gives 8.
            return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
        }
    }

    lateinit var binding: ClearCacheBinding

    /** The confirmation showing, if any (DialogClickHandler 3 dismisses it). */
    @JvmField
    var dialog: AppCompatDialog? = null

    @JvmField
    var downloadedEpisodes: List<Episode>? = null

    @JvmField
    val downloadFileManager = DownloadFileManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ClearCacheBinding.inflate(layoutInflater)
        addContentView(binding.root)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.clear_cache)
        titleBar.setListener(TitleBar.simpleListener(this, true))
        binding.clearDownloads.setOnClickListener { confirm(R.string.sure_to_clear_downloads) { clearDownloads() } }
        binding.clearOthers.setOnClickListener { confirm(R.string.sure_to_clear_cache) { clearOthers() } }
        loadSizes()
    }

    /**
     * Both loads run one after the other in a single coroutine, which is cancelled with the
     * activity's lifecycle.
     */
    private fun loadSizes() {
        val loader = CacheSizeLoader(this)
        lifecycleScope.launch {
            loader.loadDownloadsSize()
            loader.loadCacheSize()
        }
    }

    /**
     * The yes button runs the given action on the main thread, and that action launches the
     * background work itself.
     */
    private fun confirm(message: Int, action: () -> Unit) {
        dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setNegativeButton(R.string.no, DialogClickHandler(this, 3))
            .setPositiveButton(R.string.yes) { _, _ -> action() }
            .show()
    }

    /** Every successfully downloaded episode's file and row state goes. */
    private fun clearDownloads() {
        binding.footerView.visibility = View.VISIBLE
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A failed query is logged and leaves downloadedEpisodes null instead of stopping
                // the clear, so the block below still runs.
                downloadedEpisodes = try {
                    DatabaseManager.getDbUtils().findAll(
                        Selector.from(Episode::class.java).where("state", "=", HttpHandler.State.SUCCESS)
                    )
                } catch (e: Exception) {
                    Logger4.error("error: %s", e)
                    null
                }
                @Suppress("UNCHECKED_CAST")
                (SuspendBlock(this@ClearCacheActivity, null, 5) as suspend CoroutineScope.() -> Any?).invoke(this)
            }
            // Runs only after the IO work has returned, so the footer hides and the toast shows
            // once the clearing is done.
            binding.footerView.visibility = View.GONE
            AppUtils2.showToast(this@ClearCacheActivity, Toast.LENGTH_SHORT, getString(R.string.success))
            loadSizes()
        }
    }

    private fun clearOthers() {
        lifecycleScope.launch {
            // Starts at true, so the toast says success unless the block sets it to false.
            val result = BooleanHolder()
            result.value = true
            withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                (ComputeBlock(this@ClearCacheActivity, result, null, 15) as suspend CoroutineScope.() -> Any?).invoke(this)
            }
            AppUtils2.showToast(this@ClearCacheActivity, Toast.LENGTH_SHORT, getString(if (result.value) R.string.success else R.string.failed_try_again_later))
            loadSizes()
        }
    }
}
