package unnamed;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.util.Consumer;

import com.google.android.gms.internal.ads.zzcex;
import com.google.android.gms.internal.ads.zzfqw;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzcs;
import com.google.android.gms.internal.play_billing.zzie;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * The fields hold different things per use: overlay placement, sort menu state, looper reference
 * count, permission results, or billing override callbacks. Only the members matching how the
 * instance was built are valid.
 */
public final class OverlayRestorer implements ItemsListener, zzcs {
    public int index;
    public Object container;
    public Object payload;
    public Object extra;

    public OverlayRestorer(zzcex webView) throws WebViewOverlayException {
        this.extra = webView.getLayoutParams();
        ViewParent parent = webView.getParent();
        this.payload = webView.zzE();
        // Throws when the parent is missing or is not a ViewGroup.
        if (parent == null || !(parent instanceof ViewGroup)) {
            throw new WebViewOverlayException("Could not get the parent of the WebView for an overlay.");
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        this.container = viewGroup;
        // The index is read before the view is removed, since indexOfChild returns -1 afterwards.
        // Together with extra (the layout params) it records where the view sat.
        this.index = viewGroup.indexOfChild(webView.zzF());
        viewGroup.removeView(webView.zzF());
        webView.zzaq(true);
    }

    /**
     * extra must hold a MenuDialog here. Any failure while dismissing is logged and swallowed.
     */
    public void dismissMenuDialog() {
        try {
            MenuDialog menuDialog = (MenuDialog) this.extra;
            if (menuDialog != null && menuDialog.isShowing()) {
                menuDialog.dismiss();
            }
        } catch (Exception e) {
            AppLog.error(StringHelper.join("following list menu dialog dismiss error = ", e));
        }
    }

    /**
     * index 1 shows the grid icon and text, and any other value shows the list ones. A null
     * container leaves the menu unchanged; payload must be a Context.
     */
    public void updateSortMenuIcon() {
        Context context = (Context) this.payload;
        if (this.index == 1) {
            ViewBindingHolder viewBindingHolder = (ViewBindingHolder) this.container;
            if (viewBindingHolder != null) {
                ((ListItemMenu) viewBindingHolder.tertiaryView).setMenuIcon(R.mipmap.icon_following_list_grid);
            }
            ViewBindingHolder viewBindingHolder2 = (ViewBindingHolder) this.container;
            if (viewBindingHolder2 != null) {
                ((ListItemMenu) viewBindingHolder2.tertiaryView).setMenuInfo(context.getString(R.string.following_list_sort_grid));
                return;
            }
            return;
        }
        ViewBindingHolder viewBindingHolder3 = (ViewBindingHolder) this.container;
        if (viewBindingHolder3 != null) {
            ((ListItemMenu) viewBindingHolder3.tertiaryView).setMenuIcon(R.mipmap.player_popmenu_podcast);
        }
        ViewBindingHolder viewBindingHolder4 = (ViewBindingHolder) this.container;
        if (viewBindingHolder4 != null) {
            ((ListItemMenu) viewBindingHolder4.tertiaryView).setMenuInfo(context.getString(R.string.following_list_sort_list));
        }
    }

    /**
     * container is the lock and must be non-null. index counts callers: the first (0) starts the
     * HandlerThread, or wakes threads waiting on the lock if it already exists. Later calls
     * require the thread to exist, and every call increments the count.
     */
    public Looper ensureLooperThread() {
        Looper looper;
        synchronized (this.container) {
            int i = this.index;
            HandlerThread handlerThread;
            try {
                handlerThread = (HandlerThread) this.payload;
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }
            if (i == 0) {
                if (handlerThread == null) {
                    AdsLogger.verbose("Starting the looper thread.");
                    HandlerThread thread = new HandlerThread("LooperProvider");
                    this.payload = thread;
                    thread.start();
                    this.extra = new zzfqw(((HandlerThread) this.payload).getLooper());
                    AdsLogger.verbose("Looper thread started.");
                } else {
                    AdsLogger.verbose("Resuming the looper thread");
                    this.container.notifyAll();
                }
            } else {
                ResultChecks.checkNotNull(handlerThread, "Invalid state: handlerThread should already been initialized.");
            }
            this.index++;
            // getLooper blocks until the thread has started its looper.
            looper = ((HandlerThread) this.payload).getLooper();
        }
        return looper;
    }

    @Override
    public void onItemsUpdated(ArrayList arrayList, boolean z) {
        List list = (ArrayList) this.payload;
        PermissionRequestFragment fragment = (PermissionRequestFragment) ((PermissionResultHandler) this.container).listener;
        if (!fragment.isAdded()) {
            return;
        }
        // Results follow the permission order in payload: -1 (denied) if listed in extra, else 0
        // (granted). index is passed as the request code.
        int[] results = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ArrayList denied = (ArrayList) this.extra;
            results[i] = PermissionLists.containsPermission((String) list.get(i), denied) ? -1 : 0;
        }
        fragment.onRequestPermissionsResult(this.index, (String[]) list.toArray(new String[0]), results);
    }

    @Override
    public void updateItems(ArrayList arrayList, boolean z) {
        List list = (ArrayList) this.payload;
        PermissionRequestFragment fragment = (PermissionRequestFragment) ((PermissionResultHandler) this.container).listener;
        // Only a true flag reports every permission as granted; otherwise nothing is delivered.
        if (z && fragment.isAdded()) {
            int[] results = new int[list.size()];
            Arrays.fill(results, 0);
            fragment.onRequestPermissionsResult(this.index, (String[]) list.toArray(new String[0]), results);
        }
    }

    @Override
    public void zza(Throwable th) {
        boolean timedOut = th instanceof TimeoutException;
        BillingReporter reporter = (BillingReporter) this.container;
        if (timedOut) {
            zzie reason = zzie.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT;
            reporter.report(28, BillingResults.OVERRIDE_ERROR, reason);
            zzc.zzo("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", th);
        } else {
            zzie reason = zzie.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION;
            reporter.report(28, BillingResults.OVERRIDE_ERROR, reason);
            zzc.zzo("BillingClientTesting", "An error occurred while retrieving billing override.", th);
        }
        ((Runnable) this.extra).run();
    }

    @Override
    public void zzb(Object obj) {
        Integer num = (Integer) obj;
        int intValue = num;
        BillingReporter reporter = (BillingReporter) this.container;
        // A positive override is reported and passed to the consumer. Zero or negative falls back
        // to extra.
        if (intValue > 0) {
            int i = this.index;
            BillingOutcome outcome = BillingResults.fromCode(num, "Billing override value was set by a license tester.");
            reporter.report(i, outcome, zzie.LICENSE_TESTER_BILLING_OVERRIDE);
            ((Consumer) this.payload).accept(outcome);
            return;
        }
        ((Runnable) this.extra).run();
    }

    public OverlayRestorer(int i, String str, ArrayList arrayList, ArrayList arrayList2) {
        this.index = i;
        this.container = str;
        this.payload = arrayList;
        this.extra = arrayList2;
    }

    public OverlayRestorer() {
    }
}
