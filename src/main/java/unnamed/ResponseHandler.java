/*
 * Turns the update-email request's two outcomes into one boolean for the screen's listener. invoke
 * judges the server bean and call handles a thrown failure; each ends with a single onEmailUpdated
 * call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity;

/**
 * The update-email request's answer: kind 4 takes the server's bean (no error: the email was
 * changed), kind 24 a failure; either way the screen hears whether it succeeded.
 */
public final class ResponseHandler implements Function1, Action1 {
    public final int kind;
    public final ConnectionListener callback;
    public final UpdateEmailActivity activity;

    public ResponseHandler(int kind, ConnectionListener callback, UpdateEmailActivity activity) {
        this.kind = kind;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        CommonBean bean = (CommonBean) obj;
        Logger4.debug("update email result = " + bean);
        // A null bean counts as a failure, the same as a bean carrying an error.
        boolean ok = bean != null && bean.getError() == null;
        if (!ok) {
            // The error is read only when the bean exists, so a null answer never dereferences it.
            AppUtils2.showToastIfNotNull(activity, bean != null ? bean.getError() : null);
        }
        callback.onEmailUpdated(ok);
        // Function1 must return a value, and Unit stands for none.
        return Unit.INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // The cast assumes this object only ever serves as the error action.
        Throwable e = (Throwable) obj;
        Logger4.error("update email failed: %s", e);
        AppUtils2.showToastIfNotNull(activity, e.getLocalizedMessage());
        // A thrown failure is always reported as not updated.
        callback.onEmailUpdated(false);
    }
}
