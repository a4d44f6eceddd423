/*
 * Subscribes to each given Firebase Messaging topic once. A per-topic flag is recorded in
 * TokenStorage so later runs skip topics already done.
 */
package unnamed

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class TopicSubscriber(
    private val topics: Array<String>, private val context: Context, continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Starts subscribe as the body of a coroutine that completes into completion. It returns
     * COROUTINE_SUSPENDED if the body suspends, otherwise the body's result.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { subscribe() }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    suspend fun subscribe() {
        for (topic in topics) {
            // For example, topic "news" gives the key "fcm_topics_id_news".
            val key = String.format("fcm_topics_id_%s", topic)
            if (!TokenStorage.getBoolean2(context, key, false)) {
                // A failed subscription or flag write is only logged, and the loop moves on to the
                // next topic. A topic whose flag was not stored is tried again on a later run.
                try {
                    FirebaseMessaging.getInstance().subscribeToTopic(topic).await()
                    try {
                        TokenStorage.putBoolean(context, key, true)
                        Logger3.d("Subscribe one topic:%s", topic)
                    } catch (e: Exception) {
                        Logger3.d("Subscribe one topic:%s FAILED!!! ERROR=%S", topic, e)
                    }
                } catch (e: Exception) {
                    Logger3.d("Subscribe one topic:%s FAILED!!! ERROR=%S", topic, e)
                }
            } else {
                Logger3.d("topic %s has been subscribed", topic)
            }
        }
    }

}
