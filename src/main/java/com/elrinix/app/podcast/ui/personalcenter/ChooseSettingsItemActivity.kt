/*
 * Lists the string-array entries named by the array_id extra as a single-choice list and marks the
 * entry at selectedPosition. The extras give the starting position, the setting type and the
 * title. ItemClickHandler kind 1 answers taps, and refreshItems redraws the check from
 * selectedPosition.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import butterknife.ButterKnife
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.BaseActivity
import unnamed.ItemClickHandler

/**
 * Picks one entry of a setting (extras: array_id, the entries; cur_checked_index; title; type:
 * 1 autoplay next, 2 storage location, 3 auto-delete played downloads). ItemClickHandler 1 saves
 * the tapped position.
 */
class ChooseSettingsItemActivity : BaseActivity() {
    @JvmField
    var lvMenuItems: ListView? = null

    @JvmField
    var selectedPosition = 0

    @JvmField
    var settingType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_choose_settings_item)
        ButterKnife.bind(this)
        selectedPosition = intent.getIntExtra("cur_checked_index", 0)
        settingType = intent.getIntExtra("type", 0)
        titleBar.init(R.drawable.back_btn_bg, 0, 0)
        titleBar.setTitle(intent.getStringExtra("title") ?: "")
        titleBar.setListener(TitleBar.simpleListener(this, true))
        // Without array_id the list falls back to the autoplay entries, and without
        // cur_checked_index the first entry (0) is marked.
        val entries = resources.getStringArray(intent.getIntExtra("array_id", R.array.autoplay_settings_entries))
        lvMenuItems!!.choiceMode = ListView.CHOICE_MODE_SINGLE
        lvMenuItems!!.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, entries)
        lvMenuItems!!.onItemClickListener = ItemClickHandler(this, 1)
        refreshItems()
    }

    /** Marks the chosen entry. */
    fun refreshItems() {
        // This relies on CHOICE_MODE_SINGLE, set in onCreate, so checking one position unchecks
        // the previously checked one.
        lvMenuItems!!.setItemChecked(selectedPosition, true)
    }
}
