/*
 * Starts the OPML import once the file has been read. A non-empty URL list resets the activity's
 * counters, opens a progress dialog that cannot be cancelled, and subscribes a ResponseSubscriber
 * to a chain that adds each URL on the IO scheduler and reports on the main thread.
 */
package unnamed;

import android.app.AlertDialog;

import android.widget.Toast;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The OPML import's steps, by kind: 3 the feed URLs read from the file (each is added with
 * podcasts/addUrl, one after another, while a dialog counts them; ResponseSubscriber mode 1), 4 a
 * file that could not be read.
 */
public final class ResultHandler4 implements Action1<Object> {
    public final SettingsActivity activity;
    public final int kind;

    public ResultHandler4(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void call(Object value) {
        // Every kind other than 3 is treated as the read failure, and the value is logged as its
        // cause.
        if (kind != 3) {
            Logger4.error("import opml failed: %s", value);
            AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.failed));
            return;
        }
        List<String> urls = (List<String>) value;
        // A null or empty list is reported as a failure before any dialog opens.
        if (urls == null || urls.isEmpty()) {
            AppUtils2.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.failed));
            return;
        }
        // The counters are reset before subscribing, so for 5 URLs the subscriber starts from
        // totalCount 5 with both counts at 0.
        activity.totalCount = urls.size();
        activity.successCount = 0;
        activity.failedCount = 0;
        activity.importDialog = new AlertDialog.Builder(activity).setTitle(R.string.import_opml)
                .setMessage(activity.getString(R.string.loading)).setCancelable(false).create();
        activity.importDialog.show();
        // concatMap starts each addUrl only after the previous one ends, so URLs are added one at
        // a time in file order.
        activity.addDisposable(Observable.from(urls)
                .concatMap(url -> ApiClient.getService().addUrl(url))
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(activity, urls)));
    }
}
