/*
 * Serves as four different callbacks for MyLiveListActivity, chosen by the action passed in.
 * Action 0 takes a CommonBean and toasts success when it has no error. Action 1 takes an Integer
 * index and removes that item from the list adapter. Action 2 takes a StartLiveShowResult and
 * either opens the live audio screen as host or reports the error. Any other action takes a
 * Boolean that switches between the list and the empty view. Every branch returns Unit.
 */
package unnamed;

import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.StartLiveShowResult;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity;

public final class MyLiveListCallback implements Function1 {
    public final int action;
    public final MyLiveListActivity activity;

    public MyLiveListCallback(MyLiveListActivity myLiveListActivity, int i) {
        this.action = i;
        this.activity = myLiveListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        MyLiveListActivity myLiveListActivity = this.activity;
        switch (i) {
            case 0:
                CommonBean commonBean = (CommonBean) obj;
                i = MyLiveListActivity.INITIAL_INDEX;
                // A non-null error gets no message here; only success is reported.
                if (commonBean.getError() == null) {
                    AppUtils2.showToast(myLiveListActivity, Toast.LENGTH_SHORT, myLiveListActivity.getString(R.string.success));
                    break;
                }
                break;
            case 1:
                Object[] objArr = new Object[1];
                Integer index = (Integer) obj;
                objArr[0] = index;
                int i2 = MyLiveListActivity.INITIAL_INDEX;
                Logger2 printer = Logger3.printer;
                printer.tag("MyLiveListActivity");
                printer.log("remove task index = %d", objArr);
                // Negative indices are logged but change nothing.
                if (index.intValue() >= 0) {
                    BaseQuickAdapter baseQuickAdapter = myLiveListActivity.adapter;
                    // adapter is a late-initialized property. If it is still unset, this throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    if (baseQuickAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    baseQuickAdapter.remove(index);
                    break;
                }
                break;
            case 2:
                Object[] objArr2 = new Object[1];
                StartLiveShowResult startLiveShowResult = (StartLiveShowResult) obj;
                objArr2[0] = startLiveShowResult;
                i = MyLiveListActivity.INITIAL_INDEX;
                Logger2 printer2 = Logger3.printer;
                printer2.tag("MyLiveListActivity");
                printer2.log("my live list activity start live task result = %s", objArr2);
                // A null error means the show started. The live audio screen opens as host of the
                // selected task's room on the activity's channel, with no room object passed. This
                // activity is then finished, so it is not left underneath.
                if (startLiveShowResult.getError() == null) {
                    int i3 = LiveAudioActivity.DEFAULT_VALUE;
                    Intent intent = new Intent(myLiveListActivity, LiveAudioActivity.class);
                    intent.putExtra("live_room_param_key", (Parcelable) null);
                    intent.putExtra("live_room_id_param_key", myLiveListActivity.selectedLiveTaskId);
                    intent.putExtra("live_channel_id_param_key", myLiveListActivity.channelId);
                    intent.putExtra("live_room_is_host", Boolean.TRUE);
                    myLiveListActivity.startActivity(intent);
                    myLiveListActivity.finish();
                    break;
                } else if (!TextUtils.isEmpty(startLiveShowResult.getLink())) {
                    final String link = startLiveShowResult.getLink();
                    String error = startLiveShowResult.getError();
                    new AlertDialog.Builder(myLiveListActivity).setTitle(R.string.message_title).setMessage(error)
                            .setPositiveButton(R.string.upgrade_disk_quota, new DialogActionListener(17, myLiveListActivity, link))
                            .setNegativeButton(R.string.later, new DialogClickListener6(10)).create().show();
                    break;
                } else {
                    // Without a link, the error text is shown as a toast.
                    AppUtils2.showToastIfNotNull(myLiveListActivity, startLiveShowResult.getError());
                    break;
                }
            default:
                Boolean bool = (Boolean) obj;
                i = MyLiveListActivity.INITIAL_INDEX;
                boolean showList = bool.booleanValue();
                SelectLiveThemeBinding layoutBinding = myLiveListActivity.binding;
                // true shows the recycler view and hides the empty view; false does the reverse.
                // The empty view is made INVISIBLE while the list is made GONE, so only the hidden
                // empty view keeps its layout space.
                if (showList) {
                    // binding must be initialized before this runs, just as adapter must be.
                    if (layoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutBinding.recyclerView.setVisibility(View.VISIBLE);
                    View view = myLiveListActivity.emptyView;
                    // emptyView may be absent; in that case only the list visibility changes.
                    if (view != null) {
                        view.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (layoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutBinding.recyclerView.setVisibility(View.GONE);
                    View view = myLiveListActivity.emptyView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        return unit;
    }
}
