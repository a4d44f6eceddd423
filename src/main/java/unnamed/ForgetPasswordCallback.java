/*
 * A single Function1 whose kind selects one of two observers for a ForgetPasswordActivity. Kind 0
 * takes a Boolean and shows or hides the loading indicator. Any other kind takes a CommonBean and
 * shows its text in an alert dialog titled with the message title.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.app.AlertDialog;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.login.ForgetPasswordActivity;

/**
 * Returns Unit for every kind.
 */
public final class ForgetPasswordCallback implements Function1 {
    public final int kind;
    public final ForgetPasswordActivity activity;

    public ForgetPasswordCallback(ForgetPasswordActivity forgetPasswordActivity, int i) {
        this.kind = i;
        this.activity = forgetPasswordActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ForgetPasswordActivity forgetPasswordActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Unboxing throws if obj is null or isn't a Boolean.
                boolean loading = ((Boolean) obj).booleanValue();
                int i = ForgetPasswordActivity.DEFAULT_STATE;
                if (loading) {
                    forgetPasswordActivity.showLoading(R.string.loading);
                } else {
                    forgetPasswordActivity.dismissLoading();
                }
                break;
            default:
                CommonBean commonBean = (CommonBean) obj;
                int i2 = ForgetPasswordActivity.DEFAULT_STATE;
                // A null bean shows no dialog, and Unit is still returned.
                if (commonBean != null) {
                    String error = commonBean.getError();
                    // The error text takes precedence over msg. If both are null, the dialog is
                    // built with a null message.
                    if (error == null) {
                        error = commonBean.getMsg();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(forgetPasswordActivity);
                    builder.setMessage(error);
                    builder.setTitle(R.string.message_title);
                    // The OK button gets a DialogClickListener6 built with 6.
                    builder.setPositiveButton(android.R.string.ok, new DialogClickListener6(6));
                    builder.create().show();
                }
                break;
        }
        return unit;
    }
}
