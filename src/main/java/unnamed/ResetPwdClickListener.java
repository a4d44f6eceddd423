/*
 * A click listener for the reset-password screen. Kind 0 validates the old, new and confirmation
 * passwords held in the view model, then either sets an error message or launches the reset task
 * in the view model scope. Any other kind opens ForgetPasswordActivity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.login.ForgetPasswordActivity;
import com.elrinix.app.podcast.ui.settings.ResetPwdActivity;

public final class ResetPwdClickListener implements View.OnClickListener {
    
    public final int kind;
    
    public final ResetPwdActivity activity;

    public ResetPwdClickListener(ResetPwdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResetPwdActivity resetPwdActivity = this.activity;
        switch (this.kind) {
            case 0:
                Timber.d("new pwd submitted");
                ResetPasswordViewModelB viewModel = resetPwdActivity.viewModel;
                LiveData pwdConfirmLive = viewModel.pwdConfirm;
                LiveData newPwdLive = viewModel.newPwd;
                MutableLiveData messageLiveData = viewModel.message;
                // Checks stop at the first failure, in this order: empty old password, then a new
                // or confirmation value that fails isStrongPassword, then a mismatch between the
                // two.
                if (TextUtils.isEmpty(viewModel.oldPwd.getValue())) {
                    messageLiveData.setValue(viewModel.getString(R.string.invalid_pwd));
                    return;
                }
                // Strength is checked before equality, so two weak passwords that match get
                // reset_password_rules rather than the mismatch message.
                if (AppUtils2.isStrongPassword((String) newPwdLive.getValue()) && AppUtils2.isStrongPassword((String) pwdConfirmLive.getValue())) {
                    if (!Intrinsics.areEqual(newPwdLive.getValue(), pwdConfirmLive.getValue())) {
                        messageLiveData.setValue(viewModel.getString(R.string.new_pwd_is_not_consistent));
                        return;
                    } else {
                        // The reset runs as a SuspendTaskLambda launched in viewModelScope; this
                        // click handler does not wait for it.
                        TaskUtils.launchTask(ViewModelKt.getViewModelScope(viewModel), null, null, (kotlin.jvm.functions.Function2) new SuspendTaskLambda(22, viewModel, 0), 3);
                        return;
                    }
                }
                messageLiveData.setValue(viewModel.getString(R.string.reset_password_rules));
                return;
            default:
                int i = ResetPwdActivity.stable;
                resetPwdActivity.startActivity(new Intent(resetPwdActivity, ForgetPasswordActivity.class));
                return;
        }
    }
}
