/*
 * Supplies one of two objects from a MyDraftsActivity, chosen by the kind given at construction.
 * Kind 0 returns the activity's ViewModelStore, and any other kind returns its default ViewModel
 * creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

public final class DraftsStoreProvider implements Function0 {
    public final int kind;
    public final MyDraftsActivity activity;

    public DraftsStoreProvider(MyDraftsActivity myDraftsActivity, int i) {
        this.kind = i;
        this.activity = myDraftsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ComponentActivity) this.activity).getViewModelStore();
            default:
                return ((ComponentActivity) this.activity).getDefaultViewModelCreationExtras();
        }
    }
}
