package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.elrinix.app.podcast.ui.login.ForgetPasswordActivity;

/**
 * kind 0 returns the activity's ViewModelStore; any other kind returns its default CreationExtras.
 * Both are read when invoke runs.
 */
public final class ActivityViewModelLambda implements Function0 {
    public final ForgetPasswordActivity activity;
    public final int kind;

    public ActivityViewModelLambda(ForgetPasswordActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ComponentActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = activity.getViewModelStore();
                return viewModelStore;
            default:
                Object invoke = activity.getDefaultViewModelCreationExtras();
                return invoke;
        }
    }
}
