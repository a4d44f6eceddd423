package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Two-argument suspend lambda (scope, continuation). caseIndex picks the body: 0 emits 1 to the
 * owner's channel; any other value loads a count on the IO dispatcher and stores it in liveCount.
 */
class LiveCountCoroutine(val owner: BookmarkViewModel?, completion: Continuation<Any?>?, val caseIndex: Int) : SuspendLambda2(2, completion), (Any?, Any?) -> Any? {
    // Resume point of the coroutine: 0 = not started, 1 = after the suspending call
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            // Only owner and the case are carried into the new instance, and every non-zero case
            // becomes case 1.
            0 -> LiveCountCoroutine(owner, completion as Continuation<Any?>?, 0)
            else -> LiveCountCoroutine(owner, completion as Continuation<Any?>?, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as LiveCountCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val channel = owner!!.channel
                    // label is set before the call, so a resume after suspension lands in the
                    // label == 1 branch instead of emitting again.
                    label = 1
                    if (channel.emit(1, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                var value = result
                if (label != 0) {
                    if (label != 1) {
                        ErrorHelper.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    label = 1
                    value = TaskUtils.runSuspending(Dispatchers.IO, SuspendBlock(owner, null, 1), this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null result is stored as 0, so liveCount never holds null from this path.
                val data = value as Int?
                owner!!.bookmarkCount.value = data ?: 0
                return Unit
            }
        }
    }
}
