package com.elrinix.app.podcast.ui.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import kotlinx.coroutines.launch
import unnamed.BackgroundTaskCoroutine
import unnamed.BaseActivity
import unnamed.MapFunction
import unnamed.SwitchLanguageRequest
import unnamed.UiTask
import java.util.Locale

/**
 * The app's language. The row of the current language is checked (UiTask 3), a tap moves the check
 * (MapFunction 0), and saving sends the choice to the server and applies it (BackgroundTaskCoroutine
 * 0), which restarts the home screen.
 */
class SwitchLanguageActivity : BaseActivity() {
    @JvmField
    var locales: Array<Locale> = emptyArray()

    /** The checked row; it starts on the first one until the current language is found. */
    @JvmField
    var selectedPosition = 0

    @JvmField
    var adapter: BaseQuickAdapter<Locale, BaseViewHolder>? = null

    internal val languageRepository: Lazy<SwitchLanguageRequest> = lazy { SwitchLanguageRequest() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        addContentView(list)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.app_language)
        titleBar.showTvRightBtn(R.string.save)
        titleBar.setListener(object : TitleBar.TitleClickListener {
            override fun onLeftBtnClick(v: View?) = finish()
            override fun onRightBtnClick(v: View?) = save()
        })
        locales = resources.getStringArray(R.array.app_language_tags).map { Locale.forLanguageTag(it) }.toTypedArray()
        adapter = object : BaseQuickAdapter<Locale, BaseViewHolder>(R.layout.item_choose_check, locales.toList()) {
            override fun convert(helper: BaseViewHolder, item: Locale) {
                helper.setText(R.id.tv_name, item.getDisplayLanguage(item))
                helper.setGone(R.id.iv_is_checked, false)
            }
        }
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter!!.setOnItemClickListener(MapFunction(this, 0))
        // The check mark goes on the current language once the rows are laid out.
        list.post(UiTask(this, 3))
    }

    private fun save() {
        val locale = locales.getOrNull(selectedPosition) ?: return
        showLoading(R.string.loading)
        lifecycleScope.launch { BackgroundTaskCoroutine(this@SwitchLanguageActivity, locale, 0).run() }
    }

    companion object {
        @JvmField
        val initMarker = 0
    }
}
