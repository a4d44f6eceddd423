/*
 * Runs one of two live audio screen tasks as a coroutine body. Index 0 shows the emoji panel after
 * a short pause. Any other index builds a one-page guide that circles the love bubble icon and
 * shows it. invoke lets the object be started as a CoroutineScope block. The continuation passed
 * to the constructor is not stored.
 */
package unnamed

import android.view.Gravity
import android.view.View
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity
import com.elrinix.app.podcast.widget.newguide.TopLeftGuideByHighlight
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LiveAudioCollector(
    private val activity: LiveAudioActivity, continuation: Continuation<*>?, private val index: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { collect() }
        // While the delay is pending this returns COROUTINE_SUSPENDED instead of a result, and
        // completion is resumed later.
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    suspend fun collect() {
        when (index) {
            0 -> {
                // Index 0 waits 100 ms (the keyboard goes) before it shows the emoji panel.
                delay(100L)
                activity.mBinding.emotionPanel.visibility = View.VISIBLE
            }

            else -> {
                // The love bubble guide is shown once (the guide remembers its label).
                val controller = NewbieGuide.with(activity)
                controller.alwaysShow(false)
                controller.setLabel("live_audio_love_bubble")
                val page = GuidePage.newInstance()
                page.addHighLight(
                    activity.mBinding.loveBubbleLayout.ivLoveBubble,
                    HighLight.Shape.CIRCLE,
                    TopLeftGuideByHighlight(R.layout.live_audio_guide_view_5, Gravity.TOP, 0)
                )
                controller.addGuidePage(page)

                controller.show()
            }
        }
    }
}
