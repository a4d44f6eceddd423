package com.elrinix.app.podcast.ui.liveroom

import unnamed.Logger4 as i_2

/**
 * Timer errors are only logged and the tick stream is not restarted.
 */
internal object TimerErrorHandler : rx.functions.Action1<Throwable?> {
    override fun call(throwable: Throwable?) {
        i_2.d("add music dialog timer error = $throwable")
    }
}
