/*
 * The code lets the user pick a theme from a three-row list of night-mode values. currentTheme
 * holds the pending choice and starts from the stored setting. The adapter marks the row equal to
 * currentTheme. save compares currentTheme with the stored value and restarts the app only when
 * the theme actually changed.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.BaseActivity
import unnamed.MapFunction
import unnamed.TokenStorage

/**
 * The app's theme: follow the system (-1), light (1) or dark (2), as AppCompat night modes. Saving
 * stores it (elrinix_theme_mode) and restarts the home screen in the new mode.
 */
class SwitchThemeActivity : BaseActivity() {
    @JvmField
    var currentTheme: Int? = null

    @JvmField
    var adapter: BaseQuickAdapter<Int, BaseViewHolder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        addContentView(list)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.theme)
        titleBar.showTvRightBtn(R.string.save)
        titleBar.setListener(object : TitleBar.TitleClickListener {
            override fun onLeftBtnClick(v: View?) = finish()
            override fun onRightBtnClick(v: View?) = save()
        })
        // When nothing is stored this is -1, so a first visit shows "system" as checked.
        currentTheme = TokenStorage.getInt(this, -1, "elrinix_theme_mode")
        val names = mapOf(-1 to R.string.theme_system, 1 to R.string.theme_light, 2 to R.string.theme_dark)
        adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_choose_check, listOf(-1, 1, 2)) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.setText(R.id.tv_name, names.getValue(item))
                // The check mark shows only on the row whose value equals currentTheme.
                helper.setGone(R.id.iv_is_checked, item == currentTheme)
            }
        }
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter!!.setOnItemClickListener(MapFunction(this, 1))
    }

    private fun save() {
        // A null currentTheme is saved as -1, the follow-system mode.
        val mode = currentTheme ?: -1
        // Saving the same mode skips the restart, and the screen simply closes.
        if (mode != TokenStorage.getInt(this, -1, "elrinix_theme_mode")) {
            TokenStorage.putInt(this, mode, "elrinix_theme_mode")
            // NEW_TASK together with CLEAR_TASK drops every activity in the task and starts the
            // home screen fresh. This lets the new night mode apply everywhere, and the extra
            // tells home that the mode changed.
            startActivity(Intent(this, NewHomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("uimode_change", true))
        }
        finish()
    }
}
