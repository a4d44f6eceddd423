/*
 * Reacts to a cancelled stats loading dialog by logging a message and passing the held handle to
 * RxSchedulers.unsubscribe.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.DialogInterface

import com.elrinix.app.podcast.utils.RxSchedulers

internal class StatsCancelListener(private val ob: l.k?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        e.i.a.i.c("request live stats cancelled")
        RxSchedulers.unsubscribe(ob)
    }
}
