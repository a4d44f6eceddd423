package com.elrinix.app.podcast.ui.liveroom

import c.h.a.i_2

/**
 * Timer errors are only logged and the tick stream is not restarted.
 */
internal object TimerErrorHandler : j.m.b_2<Throwable?> {
    override fun call(throwable: Throwable?) {
        i_2.d("add music dialog timer error = $throwable")
    }
}
