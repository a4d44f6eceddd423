/*
 * Adapts single-value callbacks onto an ApiCallback's onSuccess and onError, with the mode passed
 * to the constructor deciding how the value is read. Modes 0 and 1 pass a bean, or a throwable's
 * message, and skip a null listener. Modes 2 to 5 call the listener without a null check. The
 * default mode sends a bean as success when CommonBean.isOk accepts it. Otherwise it sends the
 * bean's error text if there is one, and does nothing if there is none.
 */
package unnamed;

import com.elrinix.app.podcast.model.json.CommonBean;

import java.util.List;

public final class ResponseCallback implements ErrorAction {
    public final ApiCallback listener;
    public final int mode;

    public ResponseCallback(ApiCallback listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void call(Object value) {
        final ApiCallback listener = this.listener;

        switch (this.mode) {
            case 0:
                CommonBean commonBean = (CommonBean) value;
                if (listener != null) {
                    listener.onSuccess(commonBean);
                }
                return;

            case 1:
                Throwable throwable = (Throwable) value;
                if (listener != null) {
                    listener.onError(throwable.getMessage());
                }
                return;

            case 2:
                Throwable throwable3 = (Throwable) value;
                throwable3.getClass();
                listener.onError(throwable3.getMessage());
                return;

            case 3:
                // This mode sends getLocalizedMessage, while the other error modes send
                // getMessage.
                listener.onError(((Throwable) value).getLocalizedMessage());
                return;

            case 4:
                listener.onSuccess((List) value);
                return;

            case 5:
                listener.onError(((Throwable) value).getMessage());
                return;

            default:
                CommonBean commonBean4 = (CommonBean) value;
                if (CommonBean.isOk(commonBean4)) {
                    listener.onSuccess(commonBean4);
                } else if (commonBean4 != null && commonBean4.getError() != null) {
                    listener.onError(commonBean4.getError());
                }
                return;
        }
    }
}
