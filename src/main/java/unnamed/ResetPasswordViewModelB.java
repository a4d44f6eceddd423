package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.json.CommonBean;

/**
 * The change-password screen's state: the three inputs (two-way bound), the message to show, the
 * loading flag and the server's answer (users/changePassword, SuspendTaskLambda 22).
 */
public final class ResetPasswordViewModelB extends AndroidViewModel {
    public final MutableLiveData<String> oldPwd = new MutableLiveData<>("");
    public final MutableLiveData<String> newPwd = new MutableLiveData<>("");
    public final MutableLiveData<String> pwdConfirm = new MutableLiveData<>("");
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>(false);
    public final MutableLiveData<CommonBean> resultData = new MutableLiveData<>();
    /** The client the request goes through. */
    public final LazyValue passwordStateData = new LazyValue(() -> ApiClient.INSTANCE);

    public ResetPasswordViewModelB(Application application) {
        super(application);
    }

    public final String getString(int resId) {
        return getApplication().getString(resId);
    }
}
