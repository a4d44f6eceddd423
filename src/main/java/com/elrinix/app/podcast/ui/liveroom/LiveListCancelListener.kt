/*
 * Logs that the live list request was cancelled when the loading dialog is cancelled, then passes
 * the held subscription to RxSchedulers.unsubscribe.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.DialogInterface

import com.elrinix.app.podcast.utils.RxSchedulers

internal class LiveListCancelListener(private val ob: rx.Subscription?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        unnamed.Logger.d("request live list cancelled")
        RxSchedulers.unsubscribe(ob)
    }
}
