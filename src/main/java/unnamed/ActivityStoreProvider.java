/*
 * Supplies, on demand, either the ViewModel store or the default creation extras of a
 * CreatePostActivity, acting as a Kotlin zero-argument function. The kind fixed at construction
 * picks which one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

import com.elrinix.app.podcast.ui.liveroom.fansclub.CreatePostActivity;

public final class ActivityStoreProvider implements Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ ActivityStoreProvider(CreatePostActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final /* synthetic */ CreatePostActivity activity;

    public final Object invoke() {
        ComponentActivity activity = this.activity;
        // Kind 0 returns the activity's ViewModelStore. Every other kind takes the default branch
        // and returns the activity's default CreationExtras.
        switch (this.kind) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
