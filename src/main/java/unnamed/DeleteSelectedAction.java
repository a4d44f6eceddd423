/*
 * Kotlin no-argument callback bound to a DownloadingFragment. Mode 0 calls perform on the
 * fragment's action controller. Any other mode deletes every entry flagged is_selected from the
 * fragment's data list, refreshes the adapter and shows the empty view when no entries are left.
 * invoke always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.lidroid.xutils.db.table.DbModel;
import com.elrinix.app.podcast.ui.downloads.DownloadingFragment;

import java.util.Iterator;

public final class DeleteSelectedAction implements Function0 {
    public final int mode;
    public final DownloadingFragment fragment;

    public DeleteSelectedAction(DownloadingFragment downloadingFragment, int i) {
        this.mode = i;
        this.fragment = downloadingFragment;
    }

    @Override
    public final Object invoke() {
        DownloadingFragment downloadingFragment;
        switch (this.mode) {
            case 0:
                this.fragment.actionController.perform();
                break;
            default:
                // removes the selected entries from the list
                downloadingFragment = this.fragment;
                // Removing through the iterator keeps the traversal valid; removing from dataList
                // directly inside the loop would make the next iterator call throw
                // ConcurrentModificationException.
                Iterator it = downloadingFragment.dataList.iterator();
                int i = 0;
                while (it.hasNext()) {
                    if (((DbModel) it.next()).getBoolean("is_selected")) {
                        AppLog.debug("is_selected = %b", Boolean.TRUE);
                        it.remove();
                        i++;
                    } else {
                        AppLog.info("is_selected = %b", Boolean.FALSE);
                    }
                }
                // Example: with five entries of which two are selected, this logs a count of 2 and
                // leaves three entries, so the empty view is not shown.
                AppLog.info("has deleted count = %d", Integer.valueOf(i));
                downloadingFragment.adapter.notifyDataSetChanged();
                if (downloadingFragment.dataList.isEmpty()) {
                    downloadingFragment.showEmptyView(true);
                    break;
                }
                break;
        }
        return null;
    }
}
