/*
 * Suspends until the Lifecycle reaches STARTED, returning at once if it already has; otherwise it
 * registers a ResumeOnStartObserver holding the continuation and removes it in finally, whether
 * the wait resumes or is cancelled.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 挂起，直到生命周期至少处于 STARTED 状态
 */
suspend fun Lifecycle.awaitStarted() {
    // 当前状态： >= 开始
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }

    var observer : LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val obs = ResumeOnStartObserver(cont)
            observer = obs

            // 添加观察者
            addObserver(obs)

        }
    } finally {
        // 无论恢复还是取消，都移除观察者
        observer?.let { removeObserver(it) }
    }
}
