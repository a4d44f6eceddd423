/*
 * Callback for the guest signup request that reports the outcome to an AuthViewModel. Errors are
 * logged and posted to its error LiveData, and a success value is stored as a TokenInfo in
 * mutableLoading.
 */
package unnamed;

import android.app.Application;

import com.elrinix.app.podcast.model.TokenInfo;

public final class GuestSignupViewModel extends ApiCallback {
    public final int kind;
    public final AuthViewModel viewModel;

    public GuestSignupViewModel(AuthViewModel authViewModel, Application application, int i) {
        super(application);
        this.kind = i;
        this.viewModel = authViewModel;
    }

    @Override
    public final void onError(String str) {
        // Both cases run the same steps, so kind does not change the result; str.getClass() throws
        // on a null message before anything is logged.
        switch (this.kind) {
            case 0:
                str.getClass();
                Logger4.error("guest signup failed:error=%s", str);
                this.viewModel.getErrorLiveData().setValue(str);
                return;
            default:
                str.getClass();
                Logger4.error("guest signup failed:error=%s", str);
                this.viewModel.getErrorLiveData().setValue(str);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.mutableLoading.setValue((TokenInfo) obj);
                return;
            default:
                this.viewModel.mutableLoading.setValue((TokenInfo) obj);
                return;
        }
    }
}
