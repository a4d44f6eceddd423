/*
 * An rx Subscriber with two behaviours chosen by constructor. Mode 0 reports an API response to an
 * ApiCallback, shows a toast when offline, and turns a response whose own declared error field is
 * non-empty into a failure. Mode 1 tallies feed url import results on a SettingsActivity, updating
 * its progress dialog per item and showing the summary once the stream completes or errors. What
 * target and context hold depends on the mode.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import android.widget.Toast;
import com.elrinix.app.podcast.model.json.AddUrlCompleteResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

public class ResponseSubscriber extends rx.Subscriber<Object> {
    public final int mode;
    /**
     * An ApiCallback in mode 0, a SettingsActivity in mode 1.
     */
    public final Object target;
    /**
     * A Context in mode 0. In mode 1 it is the list being imported, and its size is the dialog's
     * total.
     */
    public final Object context;

    public ResponseSubscriber(ApiCallback callback, Context context) {
        super();
        this.mode = 0;
        this.context = context;
        this.target = callback;
    }

    @Override
    public final void onCompleted() {
        switch (this.mode) {
            case 0:
                // A null context silences the mode 0 callbacks, including onFinished here.
                if (((Context) this.context) != null) {
                    ((ApiCallback)this.target).onFinished();
                }
                break;
            default:
                SettingsActivity activity = (SettingsActivity) this.target;
                Logger.d("it is completed,suc = %d, failedNum = %d", activity.successCount, activity.failedCount);
                activity.showImportResult();
                break;
        }
    }

    @Override
    public void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                Object obj = this.context;
                if (((Context) obj) != null) {
                    // The error toast is shown only while a connection exists. When there is no
                    // connection at subscription, onStart has already shown its own toast.
                    if (AppUtils2.hasNetworkConnection((Context) obj)) {
                        AppUtils2.showToast((Context) this.context, Toast.LENGTH_LONG, "Parsing data error:" + th.toString());
                    }
                    onCompleted();
                    break;
                }
                break;

            default:
                Logger.error("error: %s", th);
                SettingsActivity activity = (SettingsActivity) this.target;
                Logger.d("it is error,sucNum = %d, total = %d", activity.successCount, activity.totalCount);
                activity.showImportResult();
                break;
        }
    }

    @Override
    public void onNext(Object obj) {
        switch (this.mode) {
            case 0:
                ApiCallback apiCallback = (ApiCallback) this.target;
                if (((Context) this.context) != null) {
                    // A response carrying a non-empty "error" field is reported as a failure
                    try {
                        // getDeclaredField looks only at the response's own class, not its
                        // superclasses. When no such field exists, or it can't be read, the
                        // response is passed to onSuccess.
                        Field field = obj.getClass().getDeclaredField("error");
                        if (field != null) {
                            field.setAccessible(true);
                            String str = (String) field.get(obj);
                            if (!TextUtils.isEmpty(str)) {
                                Logger.error("subscriber onnext, error = %s", str);
                                apiCallback.onFailure(str);
                                onCompleted();
                                break;
                            }
                        }
                    } catch (IllegalAccessException e) {
                    } catch (NoSuchFieldException unused) {
                    }

                    apiCallback.onSuccess(obj);
                    break;
                }
                break;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                if (CommonBean.isOk((AddUrlCompleteResult) obj)) {
                    // The counter is incremented before logging, so the log shows the updated
                    // count.
                    Logger.d("result add feed url success: %d", ++settingsActivity.successCount);
                } else {
                    Logger.error("result add feed url failed: %d", ++settingsActivity.failedCount);
                }

                AlertDialog alertDialog = settingsActivity.importDialog;
                if (alertDialog != null) {
                    Locale locale = Locale.ENGLISH;
                    int size = ((List)context).size();
                    // With 5 urls, 3 accepted and 1 rejected, the message is built from the size
                    // 5, the success count 3 and the labels, with the failure count 1 appended
                    // last.
                    alertDialog.setMessage(StringFormatter2.buildCounts(size, settingsActivity.successCount, "Total: ", ", Success: ", ", Failed: ").append(settingsActivity.failedCount).toString());
                }

                break;
        }
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0:
                super.onStart();
                Object obj = this.context;
                // When there is no connection at subscription time, a toast is shown and
                // onCompleted runs the callback's onFinished straight away.
                if (((Context)obj) != null && !AppUtils2.hasNetworkConnection((Context)obj)) {
                    AppUtils2.showToast((Context) this.context, Toast.LENGTH_LONG, "No network available");
                    onCompleted();
                }
                break;
            default:
                super.onStart();
                break;
        }
    }

    /**
     * The mode 1 constructor. Target is the activity whose counters and dialog are updated, and
     * context is the list of urls being imported.
     */
    public ResponseSubscriber(SettingsActivity settingsActivity, List list) {
        super();
        this.mode = 1;
        this.target = settingsActivity;
        this.context = list;
    }
}
