/*
 * Shows two switches for cellular use and keeps them in step with stored flags. onCreate binds the
 * views with ButterKnife and reads allow_cellular (default false) and allow_cellular_stream
 * (default true) from TokenStorage into the switches. Only after that does it attach
 * CellularSwitchListener kinds 0 and 1.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import android.widget.ToggleButton
import butterknife.ButterKnife
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.BaseActivity
import unnamed.CellularSwitchListener
import unnamed.TokenStorage

/**
 * Whether downloads and streaming may use cellular data (CellularSwitchListener stores each).
 */
class CellularControlSettingsActivity : BaseActivity() {
    @JvmField
    var tbCellDownload: ToggleButton? = null

    @JvmField
    var tbCellStream: ToggleButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_cellular_control_settings)
        ButterKnife.bind(this)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.cellular_data)
        titleBar.setListener(TitleBar.simpleListener(this, true))
        // The checked state is set before the listeners are attached, so restoring it does not
        // fire a listener and store the same value again.
        tbCellDownload!!.isChecked = TokenStorage.getBoolean(this, "allow_cellular", false)
        tbCellStream!!.isChecked = TokenStorage.getBoolean(this, "allow_cellular_stream", true)
        tbCellDownload!!.setOnCheckedChangeListener(CellularSwitchListener(this, 0))
        tbCellStream!!.setOnCheckedChangeListener(CellularSwitchListener(this, 1))
    }

    companion object {
        @JvmField
        val INIT_MARKER = 0
    }
}
