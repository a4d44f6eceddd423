/*
 * Resumes a suspended continuation with Unit when the observed lifecycle owner dispatches its
 * start event, so a suspending caller can wait for that event.
 */
package unnamed;

import kotlin.Unit;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeOnStartObserver implements DefaultLifecycleObserver {
    public final CancellableContinuation2 continuation;

    public ResumeOnStartObserver(CancellableContinuation2 continuation) {
        this.continuation = continuation;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
