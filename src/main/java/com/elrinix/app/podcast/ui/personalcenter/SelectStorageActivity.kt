/*
 * The code lets the user choose where downloads are stored. onCreate reads both storage paths,
 * checks whether the SD card path is writable, and seeds the selection from the saved location.
 * The two row taps change only the in-memory selection and the check marks. onChoose is the one
 * step that writes the choice to TokenStorage before finishing, so leaving by other means saves
 * nothing.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import com.elrinix.app.podcast.R
import unnamed.AppUtils3
import unnamed.BaseActivity
import unnamed.SelectStorageClickListener
import unnamed.TokenStorage

/**
 * Where downloads go: internal storage (0) or the SD card (1), stored as storage_location. Choosing
 * returns RESULT_OK so the settings screen redraws its storage row.
 */
class SelectStorageActivity : BaseActivity() {
    @JvmField
    var tvExternalStorage: TextView? = null

    @JvmField
    var tvInternalStorage: TextView? = null

    @JvmField
    var ivExternalStorage: ImageView? = null

    @JvmField
    var ivInternalStorage: ImageView? = null

    @JvmField
    var btnChooseStorage: Button? = null

    @JvmField
    var tvCurStorage: TextView? = null

    @JvmField
    var tvSdcardLimit: TextView? = null

    @JvmField
    var disableColor = 0

    @JvmField
    var enableColor = 0

    private var selected = 0
    /**
     * Set once in onCreate and never rechecked, so a card inserted while the screen is open stays
     * unavailable until the screen is reopened.
     */
    private var externalAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_select_storage)
        ButterKnife.bind(this)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.storage_location)
        // Back returns RESULT_OK as well, so the settings row always redraws.
        titleBar.setListener(SelectStorageClickListener(this))
        val internalPath = AppUtils3.getInternalStoragePath(this)
        val externalPath = AppUtils3.getSecondaryStoragePath2(this)
        tvInternalStorage!!.text = internalPath
        externalAvailable = AppUtils3.isWritableStorage(externalPath)
        // Without a writable SD card its row is greyed out and the limit note shows.
        if (externalAvailable) {
            // The SD path text is set only when the card is writable; otherwise the row keeps
            // whatever text the layout gives it.
            tvExternalStorage!!.text = externalPath
            tvExternalStorage!!.setTextColor(enableColor)
            tvSdcardLimit!!.visibility = View.GONE
        } else {
            tvExternalStorage!!.setTextColor(disableColor)
            tvSdcardLimit!!.visibility = View.VISIBLE
        }
        // A saved choice of 1 counts only when the card is writable. If the saved value is 1 and
        // the card is missing, selected becomes 0 and the internal check shows, but nothing is
        // stored until onChoose.
        selected = if (TokenStorage.getStorageLocation(this) == 1 && externalAvailable) 1 else 0
        updateChecks()
    }

    private fun updateChecks() {
        ivInternalStorage!!.visibility = if (selected == 0) View.VISIBLE else View.INVISIBLE
        ivExternalStorage!!.visibility = if (selected == 1) View.VISIBLE else View.INVISIBLE
        // The current-path line comes from AppUtils3, not from selected.
        tvCurStorage!!.text = AppUtils3.getDownloadStoragePath(this)
    }

    fun onInternal(view: View?) {
        selected = 0
        updateChecks()
    }

    fun onExternal(view: View?) {
        // Ignoring taps here keeps selected from ever becoming 1 while the card is unavailable.
        if (externalAvailable) {
            selected = 1
            updateChecks()
        }
    }

    fun onChoose(view: View?) {
        // The choice is written even when it is unchanged.
        TokenStorage.setStorageLocation(selected, this)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
