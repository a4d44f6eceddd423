/*
 * Handles four kinds of results for the report-violation screen, chosen by kind. Kind 0 follows a
 * loading flag, kinds 1 and 2 receive the list of violation options, and the default kind receives
 * a CommonBean result. Each path updates the activity's views, its options field or its adapter,
 * or shows the error as a toast.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.ViolationOptionResult;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;

public final class ReportViolationCallback implements Function1 {
    public final int kind;
    public final ReportViolationActivity activity;

    public ReportViolationCallback(ReportViolationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ReportViolationActivity activity = this.activity;
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // While loading, the right title button is disabled and the loading bar is shown;
                // a null Boolean throws NullPointerException when unboxed.
                Logger4.debug("loading changed: %b", bool);
                ((TextView) activity.getTitleBar().findViewById(R.id.tv_right_button)).setEnabled(!bool);
                SelectLiveThemeBinding layoutBinding = activity.binding;
                if (layoutBinding != null) {
                    layoutBinding.loadingBar.setVisibility(bool ? View.VISIBLE : View.GONE);
                    return unit;
                } else {
                    // This call always throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                ViolationOptionResult violationOptionResult = (ViolationOptionResult) obj;
                // Success means no error, and a null result counts as success: options and the
                // adapter's data both become null.
                if ((violationOptionResult != null ? violationOptionResult.getError() : null) == null) {
                    activity.options = violationOptionResult != null ? violationOptionResult.getOptions() : null;
                    BaseQuickAdapter baseQuickAdapter = activity.adapter;
                    if (baseQuickAdapter != null) {
                        baseQuickAdapter.setNewData(violationOptionResult != null ? violationOptionResult.getOptions() : null);
                        return unit;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    String error = violationOptionResult != null ? violationOptionResult.getError() : null;
                    AppUtils2.showToastIfNotNull(activity, error);
                    return unit;
                }
            case 2:
                final ViolationOptionResult bean = (ViolationOptionResult) obj;
                if ((bean != null ? bean.getError() : null) == null) {
                    activity.options = bean != null ? bean.getOptions() : null;

                    BaseQuickAdapter baseQuickAdapter2 = activity.adapter;
                    if (baseQuickAdapter2 != null) {
                        baseQuickAdapter2.setNewData(bean != null ? bean.getOptions() : null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    // bean is non-null here, because a null bean would have taken the success
                    // branch.
                    AppUtils2.showToastIfNotNull(activity, bean.getError());
                }
                return unit;
            default:
                // The right button is re-enabled whatever the outcome, before the result is
                // checked.
                CommonBean commonBean = (CommonBean) obj;
                ((TextView) activity.getTitleBar().findViewById(R.id.tv_right_button)).setEnabled(true);
                if ((commonBean != null ? commonBean.getError() : null) == null) {
                    // On success a message dialog is shown, and a DialogClickHandler handles its
                    // OK button. On error the toast is shown and the activity finishes at once.
                    new AlertDialog.Builder(activity).setMessage(R.string.success).setPositiveButton(R.string.ok, new DialogClickHandler(activity, 16)).create().show();
                } else {
                    String error2 = commonBean != null ? commonBean.getError() : null;
                    AppUtils2.showToastIfNotNull(activity, error2);
                    activity.finish();
                }
                return unit;
        }
    }

}
