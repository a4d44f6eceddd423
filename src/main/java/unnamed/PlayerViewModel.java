/*
 * View model for a player screen that also observes a lifecycle. It keeps the title and subtitle,
 * a lazily created pending state, and a state flow that starts from InitialState. Every onResume
 * launches a new TaskCoroutine in the view model's scope.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

public final class PlayerViewModel extends ViewModelBase implements DefaultLifecycleObserver {
    public boolean ready;
    public final String title;
    public final String subtitle;
    public final LazyValue pendingState;
    public final MutableStateFlow scope;
    public int volume;

    public PlayerViewModel(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        new LazyValue(new StateFactory(7));
        this.pendingState = new LazyValue(new StateFactory(8));
        this.scope = AppUtils2.wrapOrNull(InitialState.INSTANCE);
        // Starts at -100 until some other code assigns a volume.
        this.volume = -100;
    }

    public final MutableStateFlow getScope() {
        return this.scope;
    }

    public final void markReady() {
        this.ready = true;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
        // Runs on every resume, so returning to the screen several times launches several
        // TaskCoroutine instances.
        TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(this), null, null, new TaskCoroutine(this, null, 3), 3);
    }
}
