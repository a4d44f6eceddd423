/*
 * Rx error callback for two co-host requests: kind 0 handles the invite request and any other kind
 * handles the latest co-hosts request. Each branch turns the view model's loading flag off and
 * logs the error.
 */
package unnamed;

import rx.functions.Action1;

public final class ErrorLogConsumer implements Action1 {
    public final int kind;

    public final MainViewModel viewModel;

    public ErrorLogConsumer(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
    }

    @Override // unnamed.ConsumerCallback2
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable inviteError = (Throwable)obj;
                // Kind 0 sets the flag directly with setValue, while the other branch uses
                // postValue.
                this.viewModel.getLoadingData().setValue(false);
                Logger4.error("req invite one co host error = " + inviteError);
                return;
            default:
                Throwable latestError = (Throwable)obj;
                this.viewModel.getLoadingData().postValue(false);
                Logger4.error("req latest co hosts error = " + latestError);
                return;
        }
    }
}
