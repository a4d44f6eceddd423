/*
 * Shared holder of a success flag and two untyped slots, value and extra, reused for several
 * unrelated roles. These roles are a result with message and cause, a billing flow parameter
 * builder, a one-time future handoff, a write-record filter, a message-send callback and a
 * single-item request producer. Each method casts the slots to the types its role needs, so
 * calling it on an instance built for another role throws ClassCastException. The no-argument
 * constructor starts both slots as empty lists.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzbt;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.UserWriteRecord;
import com.google.firebase.database.core.utilities.Predicate;
import com.elrinix.app.podcast.model.RtmMessageWrapper;

import io.agora.rtm.ErrorInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public class TaskResult implements RtmSendCallback, RequestProducer, Predicate {
    public static final TaskResult SUCCESS = new TaskResult(true, null, null);

    public Object value;
    public Object extra;
    public boolean success;

    public TaskResult() {
        value = new ArrayList();
        extra = new ArrayList();
    }

    public static TaskResult failure(String message) {
        return new TaskResult(false, message, null);
    }

    public static TaskResult failure(String message, Exception exception) {
        return new TaskResult(false, message, exception);
    }

    public static TaskResult success() {
        return new TaskResult(true, null, null);
    }

    public static TaskResult failure(String message, PackageManager.NameNotFoundException exception) {
        return new TaskResult(false, message, exception);
    }

    /**
     * Reads the product list from value and the purchase flags from extra. Returns null after
     * reporting when the list is null, empty or holds a null entry.
     */
    public lx buildBillingFlowParams() {
        ArrayList arrayList = (ArrayList) value;
        boolean noProducts = arrayList == null || arrayList.isEmpty();
        PurchaseUpdateInfo updateInfo = null;
        if (noProducts) {
            ErrorReporter.reportInvalid("Details of the products must be provided.");
            return null;
        } else if (arrayList != null) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((ProductParams) arrayList.get(i)) == null) {
                    ErrorReporter.reportInvalid("ProductDetailsParams cannot be null.");
                    return null;
                }
            }
        }
        lx params = new lx();
        params.a = (!noProducts && !((ProductParams) ((ArrayList) value).get(0)).details.getToken().isEmpty());
        PurchaseFlagParams purchaseFlagParams = (PurchaseFlagParams) extra;
        // With no external id, an old token or the skip flag yields update info carrying the token
        // and mode. Otherwise the missing-information error is reported and update info stays
        // null.
        boolean hasOldPurchase = !TextUtils.isEmpty((String) purchaseFlagParams.oldToken) || !TextUtils.isEmpty(null);
        boolean noExternalId = TextUtils.isEmpty(null);
        if (hasOldPurchase && !noExternalId) {
            ErrorReporter.reportInvalid("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        } else if (purchaseFlagParams.skipOldPurchaseCheck || hasOldPurchase || !noExternalId) {
            updateInfo = new PurchaseUpdateInfo(0, false);
            updateInfo.oldToken = (String) purchaseFlagParams.oldToken;
            updateInfo.updateMode = purchaseFlagParams.updateMode;
        } else {
            ErrorReporter.reportInvalid("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
        params.c = updateInfo;
        params.e = new ArrayList();
        params.b = success;
        ArrayList arrayList2 = (ArrayList) value;
        params.d = arrayList2 != null ? zzbt.zzj(arrayList2) : zzbt.zzk();
        return params;
    }

    public Future takeFuture() {
        // value is the lock shared with setFuture, so it must be non-null.
        synchronized (value) {
            success = true;
            return (Future) extra;
        }
    }


    /**
     * Stores the future only until takeFuture has run; after that, new futures are dropped.
     */
    public void setFuture(ScheduledFuture future) {
        synchronized (value) {
            if (!success) {
                this.extra = future;
            }
        }
    }

    /**
     * Valid only when value holds a String, as in the result factories.
     */
    public String getMessage() {
        return (String) value;
    }

    /**
     * Keeps a record that is visible (or any record when success is set), whose write id is not in
     * the excluded list in value, and whose path contains or is contained by the path in extra.
     */
    @Override
    public boolean evaluate(Object o) {
        UserWriteRecord userWriteRecord = (UserWriteRecord) o;
        Path path = (Path) this.extra;
        return (userWriteRecord.isVisible() || success)
                && !((List) value).contains(userWriteRecord.getWriteId())
                && (userWriteRecord.getPath().contains(path) || path.contains(userWriteRecord.getPath()));
    }

    /**
     * Logs failures only, at debug level when that is enabled for the tag, attaching the cause in
     * extra when present.
     */
    public void logDebug() {
        if (!success && Log.isLoggable("GoogleCertificatesRslt", 3)) {
            Throwable th = (Throwable) this.extra;
            if (th != null) {
                Log.d("GoogleCertificatesRslt", getMessage(), th);
            } else {
                Log.d("GoogleCertificatesRslt", getMessage());
            }
        }

    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {

    }

    @Override
    public void onSuccess() {
        Logger4.d("send mute by others message success");
        ThreadPool pool = ThreadPools2.instance;
        LiveRoomManager liveRoomManager = (LiveRoomManager) value;
        RtmMessageWrapper rtmMessageWrapper = (RtmMessageWrapper) extra;
        boolean flag = success;
        CoroutineUtils.post(new TaskRunnable(0, liveRoomManager, flag, rtmMessageWrapper));
    }

    /**
     * Emits value at most once. The first positive request delivers it to the operator in extra,
     * consumes one unit, clears active and drains; zero, negative or repeated requests return
     * early.
     */
    @Override
    public void request(long n) {
        if (this.success || n <= 0) {
            return;
        }
        // Set before delivery so that a request made re-entrantly from deliver returns early.
        this.success = true;
        SubscriptionOperator subscriptionOperator = (SubscriptionOperator) this.extra;
        subscriptionOperator.deliver(this.value);
        subscriptionOperator.arbiter.consume(1L);
        subscriptionOperator.active = false;
        subscriptionOperator.drain();
    }

    /**
     * The factory form is (success, message, cause); other roles pass their own slot types.
     */
    public TaskResult(boolean success, Object value, Object extra) {
        this.success = success;
        this.value = value;
        this.extra = extra;
    }

    public TaskResult(Object value) {
        this.value = value;
    }

    public TaskResult(int unused) {
    }

}
