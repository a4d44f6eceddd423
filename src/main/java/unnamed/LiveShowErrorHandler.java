/*
 * Handles a failed live-show request for MyLiveViewModel, choosing its reaction by kind. Both
 * branches hide loading and log the throwable. Kind 0 treats it as a delete failure and posts a
 * CommonBean holding the message to taskUpdate. Every other kind treats it as a start failure and
 * posts a StartLiveShowResult with the localized message to taskSearchResult.
 */
package unnamed;

import rx.functions.Action1;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.StartLiveShowResult;

public final class LiveShowErrorHandler implements Action1 {
    public final int kind;
    public final MyLiveViewModel owner;

    public LiveShowErrorHandler(MyLiveViewModel viewModel, int i) {
        kind = i;
        owner = viewModel;
    }

    @Override
    public final void call(Object nobj) {
        switch (kind) {
            default:
                // The argument must be a Throwable, or the cast throws ClassCastException.
                Throwable err = (Throwable) nobj;
                owner.showLoading(false);
                Logger4.logError("start live show failed: " + err);
                MutableLiveData mutableLiveData = owner.taskSearchResult;
                StartLiveShowResult startLiveShowResult = new StartLiveShowResult(null);
                startLiveShowResult.setError(err.getLocalizedMessage());
                mutableLiveData.setValue(startLiveShowResult);
                break;
            case 0:
                Throwable throwable = (Throwable) nobj;
                owner.showLoading(false);
                Logger4.logWarning("del live show failed: " + throwable);
                owner.taskUpdate.setValue(new CommonBean(throwable.getMessage()));
                break;
        }
    }
}
