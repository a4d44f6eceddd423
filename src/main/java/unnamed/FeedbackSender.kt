/*
 * Sends the feedback JSON, together with a "|"-joined string of a fixed version, the OS version
 * and the device model, through ApiRequestCoroutine on the given context, then logs the CommonBean
 * result and returns it.
 */
package unnamed

import com.elrinix.app.podcast.app.PbConf
import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class FeedbackSender {

    suspend fun sendFeedback(feedbackJson: String, callback: CoroutineContext): CommonBean {
        val params = "9.9.6|${PbConf.osVersion}|${PbConf.deviceModel}"
        val feedbackResult = withContext(callback, ApiRequestCoroutine(feedbackJson, params, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        val bean = feedbackResult as CommonBean
        LogUtils.d("feedback result = %s", *arrayOf(bean))
        return bean
    }
}
