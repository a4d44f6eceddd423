/*
 * Runs as a coroutine body. invoke starts unsubscribe in the given scope, and unsubscribe suspends
 * until Firebase has dropped the topic, then stores false under that topic's key and logs. Any
 * exception is only logged.
 */
package unnamed

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/** Leaves the push topic of an unfollowed podcast and clears its TopicSubscriber flag, so a new follow subscribes again. */
class TopicUnsubscriber(
    private val topic: String, private val context: Context, continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // startCoroutineUninterceptedOrReturn runs the block on the caller's thread until it first
        // suspends, and returns either its result or the suspended marker.
        val block: suspend CoroutineScope.() -> Unit = { unsubscribe() }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    suspend fun unsubscribe() {
        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).await()
            // This line runs only after await succeeds, so a failed unsubscribe leaves the flag
            // unchanged. For topic news the key is fcm_topics_id_news.
            TokenStorage.putBoolean(context, String.format("fcm_topics_id_%s", topic), false)
            Logger3.d("Unsubscribe one topic:%s", topic)
        } catch (e: Exception) {
            Logger3.d("Unsubscribe one topic:%s FAILED!!! ERROR=%S", topic, e)
        }
    }
}
