/*
 * Loads one of four string-array menus from the live list activity's resources, picked by the kind
 * given at construction: 0 finished, 1 scheduled, 2 live, and any other value expired.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity;

public final class LiveMenuProvider implements Function0 {
    public final int kind;
    public final MyLiveListActivity activity;

    public LiveMenuProvider(MyLiveListActivity myLiveListActivity, int i) {
        this.kind = i;
        this.activity = myLiveListActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MyLiveListActivity myLiveListActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MyLiveListActivity.INITIAL_INDEX;
                return myLiveListActivity.getResources().getStringArray(R.array.finished_live_menus);
            case 1:
                int i3 = MyLiveListActivity.INITIAL_INDEX;
                return myLiveListActivity.getResources().getStringArray(R.array.schedule_live_menus);
            case 2:
                int i4 = MyLiveListActivity.INITIAL_INDEX;
                return myLiveListActivity.getResources().getStringArray(R.array.live_menus);
            // Any kind outside 0 to 2, negatives included, falls through to the expired menu.
            default:
                int i5 = MyLiveListActivity.INITIAL_INDEX;
                return myLiveListActivity.getResources().getStringArray(R.array.expired_live_menus);
        }
    }
}
