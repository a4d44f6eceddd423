/*
 * Observes the reset-password screen's LiveData, with kind choosing the role. Kind 0 shows each
 * non-null message in an info dialog, then sets the view model's message back to null. This
 * observer ignores a null value, so any dispatch of that null leaves the dialog alone. Any other
 * kind treats a null bean, or a CommonBean with no error, as success: it shows a long success
 * toast and finishes the activity. Otherwise it shows the error text as a long toast.
 */
package unnamed;

import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.settings.ResetPwdActivity;

public final class ResetPwdObserver implements Observer {
    public final int kind;
    public final ResetPwdActivity activity;

    public ResetPwdObserver(ResetPwdActivity resetPwdActivity, int i) {
        this.kind = i;
        this.activity = resetPwdActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                ResetPwdActivity resetPwdActivity = this.activity;
                int marker = ResetPwdActivity.INIT_MARKER;
                if (str != null) {
                    resetPwdActivity.showInfoDialog(str);
                    ResetPasswordViewModelB resetPwdViewModel = resetPwdActivity.viewModel;
                    if (resetPwdViewModel != null) {
                        resetPwdViewModel.message.setValue(null);
                        return;
                    } else {
                        // An unset viewModel fails with the uninitialized-property exception
                        // naming that property.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            default: {
                CommonBean commonBean = (CommonBean) obj;
                ResetPwdActivity resetPwdActivity2 = this.activity;
                int marker = ResetPwdActivity.INIT_MARKER;
                if ((commonBean != null ? commonBean.getError() : null) == null) {
                    AppUtils2.showToast(resetPwdActivity2, Toast.LENGTH_LONG, resetPwdActivity2.getString(R.string.success));
                    resetPwdActivity2.finish();
                    return;
                }
                AppUtils2.showToast(resetPwdActivity2, Toast.LENGTH_LONG, commonBean.getError());
                return;
            }
        }
    }
}
