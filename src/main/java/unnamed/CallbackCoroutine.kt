package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Home start-up (kind 2): asks once for the deferred app link of this install, with the device
 * fingerprint of [fingerprintSource]; a link found goes to the home view model's scheduleEvent.
 */
class CallbackCoroutine(
    private val viewModel: FollowingViewModel, private val fingerprintSource: HomeLazyProvider,
    continuation: Continuation<*>?, private val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            val result = MultiRoleHelper(kind).fetchFirstAppLink(viewModel.getApplication(), fingerprintSource)
            if (result != null) {
                viewModel.scheduleEvent.value = result
            }
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}
