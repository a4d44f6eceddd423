package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.login.WelcomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

/**
 * One class serves several callback interfaces. type picks the branch, and target must be the type
 * that branch casts it to, or a ClassCastException follows.
 */
public final class MultiTaskCallback implements OnApplyWindowInsetsListener, MetricsLoggerClient.EngagementMetricsLoggerInterface, Task3, ActivityResultCallback, OnCompleteListener {

    public final int type;
    public final Object target;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        KeyboardInsetsHandler handler = (KeyboardInsetsHandler) this.target;
        boolean visible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        // The IME bottom inset and systemBars.bottom are both passed, so the handler can compare
        // keyboard height with the bar height.
        int keyboardHeight = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        Insets systemBars = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // Top padding stays 0. The full insets, top included, are passed to applySystemBars below.
        view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
        handler.onKeyboardChanged(keyboardHeight, systemBars.bottom, visible);
        Logger4.d("is keyboard visible: " + visible + ", systemBars.top = " + systemBars.top + ", systemBars.bottom = " + systemBars.bottom + ", keyBoardHeight = " + keyboardHeight);
        handler.applySystemBars(systemBars);
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override
    public Object execute() {
        // Type 2 reads the dropped-event counts. Every other type clears them and records the
        // upload time.
        switch (this.type) {
            case 2:
                {
                    EventStore store = (EventStore) (MetricsStore) this.target;
                    int defaultId = ClientMetricsData.DEFAULT_ID;
                    // The builder starts empty, and the cursor handler fills it and the map row by
                    // row.
                    MetricsBuilder builder = new MetricsBuilder(3, false);
                    builder.timeWindow = null;
                    builder.entries = new ArrayList<>();
                    builder.globalState = null;
                    builder.namespace = "";
                    HashMap map = new HashMap<>();
                    SQLiteDatabase database = store.getDatabase();
                    // endTransaction runs in finally, so a failed query still ends the
                    // transaction. It is marked successful only after the read completes.
                    database.beginTransaction();
                    ClientMetricsData metrics;
                    try {
                        metrics = (ClientMetricsData) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorHandler(store, map, 19, builder));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return metrics;
                }
            default:
                {
                    EventStore store = (EventStore) ((UploadScheduler) this.target).metricsStore;
                    SQLiteDatabase database = store.getDatabase();
                    database.beginTransaction();
                    // The delete and the timestamp update commit together or not at all.
                    try {
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        // The clock value is a number concatenated straight into the SQL.
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
        }
    }

    @Override
    public void logEvent(byte[] bArr) {
        TransportClientModule.a((TransportEventSender) this.target, bArr);
    }

    @Override
    public void onComplete(Task task) {
        switch (this.type) {
            // Type 5 completes the holder's source with null. trySetResult does nothing if that
            // source already completed.
            case 5:
                ((TaskResultHolder) this.target).completionSource.trySetResult(null);
                break;
            // Other types cancel the scheduled future without interrupting a run in progress.
            default:
                ((ScheduledFuture) this.target).cancel(false);
                break;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        WelcomeActivity welcomeActivity = (WelcomeActivity) this.target;
        Task task = (Task) obj;
        int defaultMode = WelcomeActivity.DEFAULT_FLAG;
        Logger4.d("google login on activity result: %s", task);
        // A null result is treated as a failed login and gets the generic message.
        if (task != null) {
            Logger4.d("handleSignInResult: %s ", task);
            if (task.isSuccessful()) {
                try {
                    GoogleSignInAccount result = (GoogleSignInAccount) task.getResult(StatusException.class);
                    // Only whether an ID token exists is logged, never the token itself.
                    Logger4.d("acct id token = %s", result.getIdToken() == null ? null : "***");
                    Logger4.d("acct display name = %s", result.getDisplayName());
                    Logger4.d("acct email = %s", result.getEmail());
                    Logger4.d("acct photo url = %s", result.getPhotoUrl());
                    AuthViewModel value = (AuthViewModel) welcomeActivity.viewModel.getValue();
                    String email = result.getEmail();
                    // signUp needs both email and ID token. Either one missing throws here.
                    Objects.requireNonNull(email);
                    String idToken = result.getIdToken();
                    Objects.requireNonNull(idToken);
                    value.signUp(email, idToken);
                } catch (StatusException e) {
                    Logger4.error("error: %s", e);
                    AppUtils2.showToast(welcomeActivity, 0, e.getLocalizedMessage());
                    DialogHelper.dismissDialog(welcomeActivity.dialog);
                }
            } else {
                DialogHelper.dismissDialog(welcomeActivity.dialog);
                Exception exception = task.getException();
                AppUtils2.showToast(welcomeActivity, 0, exception.getLocalizedMessage());
            }
        } else {
            DialogHelper.dismissDialog(welcomeActivity.dialog);
            AppUtils2.showToast(welcomeActivity, 0, welcomeActivity.getString(R.string.login_failed));
        }
    }

    public MultiTaskCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
