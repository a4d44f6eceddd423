/*
 * Logs any error from the sheet's one-second redraw timer; an error ends that interval's
 * subscription.
 */
package com.elrinix.app.podcast.ui.liveroom

import unnamed.Logger4

internal object TimerErrorHandler : rx.functions.Action1<Throwable?> {
    override fun call(throwable: Throwable?) {
        Logger4.d("add music dialog timer error = $throwable")
    }
}
