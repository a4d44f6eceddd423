/*
 * Reacts to LiveData-style changes for a downloading list, and the action code picks how the value
 * is used. Action 0 toggles the adapter's remove mode. Action 1 toggles select-all. Action 2 sends
 * the selected ids to the download manager. Any other code replaces the fragment's data list. The
 * integer value 2 is the only one that switches a mode on or triggers an action, and the
 * fragment's adapter and dataList are shared state that each branch reads or changes.
 */
package unnamed;

import android.widget.Toast;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.Observer;

import com.lidroid.xutils.db.table.DbModel;
import com.elrinix.app.podcast.ui.downloads.DownloadingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class DownloadingObserver implements Observer {
    public final int action;
    public final DownloadingFragment fragment;

    public DownloadingObserver(DownloadingFragment downloadingFragment, int i) {
        this.action = i;
        this.fragment = downloadingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int action = this.action;
        boolean z = true;
        DownloadingFragment downloadingFragment = this.fragment;
        switch (action) {
            case 0: {
                Integer it = (Integer) obj;
                DownloadingAdapter adapter = downloadingFragment.adapter;
                if (adapter != null) {
                    // Remove mode is true only when the value equals 2, and any other value turns
                    // it off, so an observer firing with 1 clears the mode.
                    boolean isRemoveMode = it.intValue() != 2 ? false : z;
                    Logger4.debug("==setRemoveMode==11");
                    adapter.removeMode = isRemoveMode;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 1:
                // Values other than 2 do nothing here, so only the value 2 triggers select-all.
                if (((Integer) obj).intValue() == 2) {
                    DownloadingAdapter adapter = downloadingFragment.adapter;
                    // Select all unless every item is already selected.
                    Iterator iterator = adapter.items.iterator();
                    // The loop stops with z still true at the first item that is not selected. It
                    // sets z to false only when the iterator runs out, which also happens for an
                    // empty list. For example, three items with one unselected gives true and all
                    // three become selected, while three selected items gives false and all are
                    // cleared.
                    do {
                        if (!iterator.hasNext()) {
                            z = false;
                            break;
                        }
                    } while (((DbModel) iterator.next()).getBoolean("is_selected"));
                    for (DbModel model : (List<DbModel>) adapter.items) {
                        model.add("is_selected", String.valueOf(z));
                    }
                    adapter.notifyDataSetChanged();
                    // The event carries the new selection state, not the previous one, so
                    // listeners get the same value that was just written to every item.
                    SelectAllEvent event = new SelectAllEvent(z);
                    EventBus.getDefault().post(event);
                    return;
                }
                return;
            case 2:
                if (((Integer) obj).intValue() == 2) {
                    Logger4.log("==deleteBatch");
                    ArrayList selectedDownloadingEpisodes = new ArrayList<>();
                    // Selection is read from the fragment's dataList rather than the adapter's
                    // items. The two stay aligned because the default branch passes dataList to
                    // updateData.
                    for (DbModel dbModel : (List<DbModel>) downloadingFragment.dataList) {
                        if (dbModel.getBoolean("is_selected")) {
                            selectedDownloadingEpisodes.add(dbModel.getString("id"));
                        }
                    }
                    // With nothing selected, only a toast is shown and the download manager is
                    // never called.
                    if (selectedDownloadingEpisodes.isEmpty()) {
                        AppUtils2.showToast(downloadingFragment.getActivity(), Toast.LENGTH_SHORT, "Please select one episode");
                    } else {
                        Object[] objArr = new Object[2];
                        // The ids are copied into a String array, and that one array is used both
                        // for the log arguments and for the manager call.
                        String[] strArr = (String[]) selectedDownloadingEpisodes.toArray(new String[0]);
                        objArr[0] = Arrays.toString(strArr);
                        objArr[1] = strArr.length;
                        Logger4.log("downloading item selected: %s, length = %d", objArr);
                        DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                        // DownloadingCallback variant 1 is bound to this fragment and receives the
                        // result of queueing the selected episode ids.
                        DownloadManager2.queueEpisodesDownload(downloadingFragment.requireContext(), strArr, new DownloadingCallback(downloadingFragment, 1));
                    }
                }
                return;
            default: {
                Object[] objArr = new Object[1];
                List data = (List) obj;
                objArr[0] = data.size();
                Logger4.debug("update downloading info:data.size = %d", objArr);
                List dataList = downloadingFragment.dataList;
                // The list is cleared and refilled in place instead of being reassigned, so any
                // holder of this same list instance sees the new contents.
                dataList.clear();
                dataList.addAll(data);
                downloadingFragment.adapter.updateData(dataList);
                // The empty view is shown exactly when the refreshed list has no elements.
                downloadingFragment.showEmptyView(dataList.isEmpty());
                return;
            }
        }
    }
}
