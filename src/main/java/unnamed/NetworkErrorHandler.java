/*
 * Coroutine exception handler that turns a failure into a message and publishes it to the owning
 * view model. The constructor picks the branch: an AppDataManager owner gets caseId 0, an
 * AppDataViewModel owner gets caseId 1, and handleException casts owner back to that type.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.elrinix.app.podcast.model.GreetingResult;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NetworkErrorHandler extends BaseContextElement implements CoroutineExceptionHandler {
    public final int caseId;
    public final ViewModel owner;

    public NetworkErrorHandler(AppDataManager manager) {
        super(ExceptionHandlerKey.INSTANCE);
        this.caseId = 0;
        this.owner = manager;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {
        int i = this.caseId;
        ViewModel viewModel = this.owner;
        switch (i) {
            case 0:
                AppDataManager manager = (AppDataManager) viewModel;
                Logger.debug("errorHandler = %s", exception);
                String message;
                // Known network failures map to fixed messages, and a SocketTimeoutException gives
                // "Time out" here. Anything else uses its localized message, which can be null.
                if (exception instanceof ConnectException) {
                    message = "Failed to connect";
                } else if (exception instanceof UnknownHostException) {
                    message = "Failed to resolve host";
                } else if (exception instanceof SocketTimeoutException) {
                    message = "Time out";
                } else {
                    message = exception.getLocalizedMessage();
                }
                // Clears the loading flag first, then posts the message wrapped in a CommonBean to
                // liveData.
                manager.getLoading().setValue(Boolean.FALSE);
                manager.liveData.setValue(new CommonBean(message));
                return;
            // Any caseId other than 0 takes this path. There is no timeout message here, so a
            // SocketTimeoutException falls through to getMessage.
            default:
                String message2;
                if (exception instanceof ConnectException) {
                    message2 = "Failed to connect";
                } else if (exception instanceof UnknownHostException) {
                    message2 = "Failed to resolve host";
                } else {
                    message2 = exception.getMessage();
                }
                Logger.error("live greet error handler = " + exception + ", msg = " + message2);
                ((AppDataViewModel) viewModel).errorMsgData.setValue(new GreetingResult(null, message2, null, 5, null));
                return;
        }
    }

    public NetworkErrorHandler(AppDataViewModel viewModel) {
        super(ExceptionHandlerKey.INSTANCE);
        this.caseId = 1;
        this.owner = viewModel;
    }
}
