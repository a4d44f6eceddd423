package unnamed

import android.view.Gravity
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity
import com.elrinix.app.podcast.widget.newguide.TopLeftGuideByHighlight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LiveAudioCollector(private val activity: LiveAudioActivity, private val index: Int) {
    suspend fun collect() {
        when (index) {
            0 -> {
                // Index 0 waits 100 ms before it shows the love layout.
                delay(100L)
                activity.mBinding.loveLayout.visibility = View.VISIBLE
            }

            else -> {
                // The IO task decides whether the bubble guide appears; when it returns false, no
                // guide is built.
                val isToShow = withContext(
                    Dispatchers.IO,
                    ActivityIoTask(activity, null, 16) as suspend CoroutineScope.() -> Boolean
                )
                if (isToShow) {
                    val controller = GuideBuilder.with(activity).apply {
                        alwaysShow = true
                        label = "live_audio_love_bubble"
                    }

                    val highlightBuilder = HighlightBuilder.create()
                    highlightBuilder.addHighlight(
                        activity.mBinding.liveAudioCont.love as ImageFilterView,
                        1,
                        0,
                        TopLeftGuideByHighlight(R.layout.live_audio_guide_view_5, Gravity.TOP, 0)
                    )
                    controller.addPage(highlightBuilder)

                    // Shown only after the highlight page is added, so the guide opens with that
                    // page in place.
                    controller.show()
                }
            }
        }
    }
}
