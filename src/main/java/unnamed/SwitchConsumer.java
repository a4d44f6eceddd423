package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.http.HttpCallback;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.CommonBean;

import rx.functions.Action1;

/**
 * One rx step of the sign-up requests, chosen by kind: 3 hands a TokenInfo answer to the callback
 * (access token = success, else its error), 11 stores a login from a TokenInfo answer, 12 hands a
 * guest-upgrade answer to the callback (the account is then named by its email). A Throwable
 * (ResultObserver passes request failures here) goes to the callback as a failure.
 */
public final class SwitchConsumer implements Action1<Object> {
    public final int kind;
    public final HttpCallback callback;
    public final String email;

    public SwitchConsumer(int kind, HttpCallback callback, String email) {
        this.kind = kind;
        this.callback = callback;
        this.email = email;
    }

    @Override
    public void call(Object value) {
        Context context = callback.context;
        if (value instanceof Throwable) {
            if (kind != 11) {
                callback.onFailure(((Throwable) value).getMessage());
            }
            return;
        }
        switch (kind) {
            case 3: {
                TokenInfo token = (TokenInfo) value;
                if (token.getAccess_token() != null) {
                    callback.onSuccess(token);
                } else {
                    callback.onFailure(token.getError());
                }
                return;
            }
            case 11: {
                TokenInfo token = (TokenInfo) value;
                if (token.getAccess_token() != null) {
                    UserSessionHelper.handleLogin(email, token, context);
                }
                return;
            }
            default: {
                CommonBean bean = (CommonBean) value;
                if (bean.getError() == null) {
                    TokenStorage.putString(context, "user_name", email);
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure(bean.getError());
                }
            }
        }
    }
}
