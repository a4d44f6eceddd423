/*
 * Lets the user pick a live room theme for the channel named in the launching intent. onCreate
 * builds the view, sizes and attaches a LiveThemeAdapter, and registers three observers on
 * LiveThemeViewModel. It then starts a background theme fetch whose result is handed to the view
 * model on the main thread. A picture returned with request code 4 is uploaded in the background,
 * and its outcome is routed through DispatchingApiCallback. returnSelectedTheme hands the view
 * model's selectData back as the activity result unless that map is null or holds an error key.
 */
package com.elrinix.app.podcast.ui.liveroom.theme

import rx.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import java.io.File
import unnamed.AppLog
import unnamed.DispatchingApiCallback
import unnamed.CaseDispatcher
import com.elrinix.app.podcast.model.LiveBackgroundBean
import unnamed.BaseActivity
import unnamed.AppUtils2
import unnamed.ErrorReporter
import unnamed.LiveBackgroundUploadFunction
import unnamed.LiveThemeClickListener
import unnamed.LiveThemeViewModel
import unnamed.OfNavBarListener
import unnamed.RxJustSource
import unnamed.SchedulerProvider
import unnamed.SelectLiveThemeBinding
import unnamed.SelectLiveThemeObserver
import unnamed.ThemeErrorConsumer
import unnamed.ThemeFetchFunction
import unnamed.ThemeGridDecoration

class SelectLiveThemeActivity : BaseActivity() {
    lateinit var binding: SelectLiveThemeBinding
    lateinit var viewModel: LiveThemeViewModel
    @JvmField var themeAdapter: LiveThemeAdapter? = null
    @JvmField var channelId: String? = null
    @JvmField var currentThemeUrl: String? = null
    private val initialPosition: Int = -1
    @JvmField var selectedPosition: Int = -1
    @JvmField var pending: Boolean = false

    companion object {
        const val ZERO = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An upload starts only for a successful result with request code 4 and an existing file
        // at the path extra; every other result is ignored without feedback.
        if (resultCode == RESULT_OK && requestCode == 4) {
            val path = data?.getStringExtra("path")
            AppLog.log("upload live theme on activity result = %s", data)
            if (path != null) {
                val file = File(path)
                if (file.exists()) {
                    val name = file.name
                    val localPath = file.absolutePath
                    val size: Long = file.length()
                    AppLog.log("upload live theme image logo size = %d", size)
                    AppLog.log("upload live theme image logo path = %s", localPath)
                    showLoadingDialog(R.string.loading)
                    // Takes a copy of channelId now, so the upload uses the channel that was set
                    // when it started.
                    val currentChannelId = channelId
                    val callback = DispatchingApiCallback(this, 15)
                    val resultHolder = Ref.ObjectRef<Any?>()
                    // upload the picked image in the background and report back on the main thread
                    val upload = LiveBackgroundUploadFunction(viewModel, name, size, localPath, resultHolder, currentChannelId, callback)
                    // The map step runs the upload on the background scheduler. On the main
                    // thread, a success goes through CaseDispatcher with case 9, and an error
                    // reaches callback.onFailure with only its message.
                    viewModel.addDisposable(RxJustSource(0)
                            .map<Any?> { upload.invoke(it) }
                            .subscribeOn(SchedulerProvider.getInstance().backgroundScheduler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ CaseDispatcher(callback, 9).invoke(it) }, { callback.onFailure((it as Throwable).message) }))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelId = intent.getStringExtra("channel_id")
        currentThemeUrl = intent.getStringExtra("current_theme_url")
        AppLog.tree.tag("SelectLiveThemeActivity")
        AppLog.tree.log("channel id = %s, current url = %s", channelId, currentThemeUrl)
        val view = layoutInflater.inflate(R.layout.activity_select_live_theme, null, false)
        // id of the first required child view missing from the layout
        var missingId = R.id.pbLoading
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading)
        var recyclerView: RecyclerView? = null
        // pbLoading is checked first, so a layout missing both views reports pbLoading;
        // rvThemeList is looked up only after the progress bar is found.
        if (progressBar != null) {
            missingId = R.id.rvThemeList
            recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvThemeList)
        }
        // On a missing view the error is reported and onCreate returns before setContentLayout, so
        // binding, themeAdapter and viewModel are never assigned.
        if (progressBar == null || recyclerView == null) {
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }
        val root = view as ConstraintLayout
        binding = SelectLiveThemeBinding(root, progressBar, recyclerView, 5)
        setContentLayout(root)
        titleBar.setDisplay(7)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.live_themes)
        titleBar.setRightBtnText(getString(R.string.done))
        titleBar.setListener(OfNavBarListener(this))
        binding.recyclerView.addItemDecoration(ThemeGridDecoration(this))
        // A third of the screen width left after subtracting twice the 10 value and three times
        // the 4 value. For example, on a 1080 px screen where dpToPx gives 30 and 12, (1080 - 60 -
        // 36) / 3 = 328.
        val itemWidth = ((resources.displayMetrics.widthPixels - (AppUtils2.dpToPx(this, 10) * 2) - (AppUtils2.dpToPx(this, 4) * 3)) * 1f / 3).toInt()
        // Height keeps a 1440:2560 ratio, so a width of 328 gives 328 * 2560 / 1440 = 583.1,
        // truncated to 583.
        val itemHeight = (itemWidth * 2560 / 1440.0f).toInt()
        // The sizes are set on the adapter before it is attached to the RecyclerView, so the first
        // bind already uses them.
        themeAdapter = LiveThemeAdapter(R.layout.live_theme_item).apply {
            this.itemWidth = itemWidth
            this.itemHeight = itemHeight
        }
        themeAdapter?.onItemClickListener = LiveThemeClickListener(this)
        themeAdapter?.onItemChildClickListener = LiveThemeClickListener(this)
        binding.recyclerView.adapter = themeAdapter
        viewModel = ViewModelProvider(this).get(LiveThemeViewModel::class.java)
        // The observers are bound to this activity's lifecycle, so LiveData delivers updates to
        // them only while the activity is started.
        viewModel.themesLiveData.observe(this, SelectLiveThemeObserver(this, 0))
        viewModel.loadingState.observe(this, SelectLiveThemeObserver(this, 1))
        viewModel.selectData.observe(this, SelectLiveThemeObserver(this, 2))
        // Raised before the fetch is subscribed, so the loading state reads true while the request
        // runs.
        viewModel.loadingState.value = true
        // load the theme list in the background
        viewModel.addDisposable(RxJustSource(0)
                .map<Any?> { ThemeFetchFunction(viewModel, 1).invoke(it) }
                .subscribeOn(SchedulerProvider.getInstance().backgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ ThemeFetchFunction(viewModel, 2).invoke(it) }, { ThemeErrorConsumer(viewModel, 1).invoke(it) }))
    }

    fun returnSelectedTheme() {
        // Sets RESULT_OK with both extras only for a non-null map without an error key; otherwise
        // no result is set here, and any earlier or default result stays.
        val selectData = viewModel.selectData.value
        if (selectData != null && !selectData.containsKey("error")) {
            val intent = Intent()
            intent.putExtra("background_image", viewModel.selectData.value?.get("background_image"))
            intent.putExtra("preview_background_image", viewModel.selectData.value?.get("preview_url"))
            setResult(RESULT_OK, intent)
        }
    }
}
