/*
 * Lets the user pick a sleep-timer length from a list and shows the minutes left before it fires.
 * onCreate checks the layout, sets up the title bar and sends the same sleep-timer query twice,
 * once to each of two ResultReceivers. One receiver builds the rows from the label array and
 * timeValues and marks the selected row. The other shows or hides the remaining-time text. Both
 * write into this activity's binding, adapter and listItems fields, and binding is set before
 * either query is sent.
 */
package com.elrinix.app.podcast.ui.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.BaseActivity;
import unnamed.ConnectionHandler2;
import unnamed.ErrorReporter;
import unnamed.Logger4;
import unnamed.MediaPlaybackManager;

public class SleepAlarmActivity extends BaseActivity implements TitleBar.TitleClickListener {

    /**
     * Value for each list row, paired by index with the sleep_timer label array; labels past the
     * end of this array get no row.
     */
    public final int[] timeValues = {0,5,10,15,30,45,60,90,120,150,180,-1};

    public ConnectionHandler2 binding;
    public SimpleAdapter adapter;

    /**
     * One map per row with keys "name", "value" and "checked"; the click listener and
     * SleepTimerCheckRunnable rewrite "checked" in place.
     */
    public final ArrayList listItems = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        View root = getLayoutInflater().inflate(R.layout.activity_sleep_alarm, null, false);
        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.rv_time_list;
        // Each view that is found advances missingId, so the error below names the first view that
        // is absent.
        ListView timeList = (ListView) ViewBindings.findChildViewById(root, R.id.rv_time_list);
        if (timeList != null) {
            missingId = R.id.tv_remaining_time;
            TextView remainingTime = (TextView) ViewBindings.findChildViewById(root, R.id.tv_remaining_time);
            if (remainingTime != null) {
                // The root is cast to RelativeLayout; SleepTimerItemClickListener later casts
                // binding.primary the same way.
                RelativeLayout container = (RelativeLayout) root;
                binding = new ConnectionHandler2(container, timeList, remainingTime, 5);
                addContentView(container);

                titleBar.setDisplay(5);
                titleBar.init(R.drawable.back_btn_bg, 0, R.string.sleep_alarm);
                titleBar.setListener(this);

                String[] items = getResources().getStringArray(R.array.sleep_timer);

                MediaPlaybackManager.sendCustomAction("com.elrinix.app.podcast.audioplayer.check_sleep_timer", null);

                // Both queries use the same command; only the receiver differs, one building the
                // list and one filling the remaining-time text.
                MediaPlaybackManager.sendCommand("com.elrinix.app.podcast.get_sleep_timer", null,
                    new SleepTimerListReceiver(this, items));

                MediaPlaybackManager.sendCommand("com.elrinix.app.podcast.get_sleep_timer", null,
                    new RemainingTimeReceiver(this));
                return;
            }
        }
        // Reached only when a view lookup returned null.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AppUtils2.overrideExitTransition(this);
    }

    @Override
    public void onLeftBtnClick(View leftView) {
        onBackPressed();
    }

    @Override
    public void onRightBtnClick(View rightView) {}

    static class SleepTimerListReceiver extends ResultReceiver {
        public final SleepAlarmActivity activity;
        public final String[] timeLabels;

        public SleepTimerListReceiver(SleepAlarmActivity activity, String[] timeLabels) {
            // No Handler is given, so onReceiveResult runs on the thread that delivers the result
            // rather than being posted to one.
            super(null);
            this.activity = activity;
            this.timeLabels = timeLabels;
        }

        @Override
        public final void onReceiveResult(int resultCode, Bundle resultData) {
            SleepAlarmActivity activity = this.activity;
            int[] timeValues = activity.timeValues;

            // Only code 0 with a bundle builds the list; otherwise the failure is logged and the
            // list stays empty.
            if (resultCode == 0 && resultData != null) {
                long selected = resultData.getLong("sleep_selected");
                Logger4.d("sleep selected: %d", selected);

                for (int i = 0; i < timeLabels.length; i++) {
                    if (i < timeValues.length) {
                        ArrayMap item = new ArrayMap<>();
                        item.put("name", timeLabels[i]);
                        item.put("value", timeValues[i]);

                        // The int is widened to long for the comparison: with sleep_selected 30,
                        // row 4 (value 30) gets the check icon and every other row gets
                        // transparent.
                        if (timeValues[i] == selected) {
                            item.put("checked", R.mipmap.iv_sleep_checked);
                        } else {
                            item.put("checked", R.color.transparent);
                        }
                        activity.listItems.add(item);
                    }

                }

                // "name" fills the row text and the "checked" resource fills the image; "value" is
                // not shown and is read on click.
                activity.adapter = new SimpleAdapter(
                    activity,
                    activity.listItems,
                    R.layout.sleep_item,
                    new String[]{"name", "checked"},
                    new int[]{R.id.sleep_name, R.id.iv_is_checked});
                ((ListView) activity.binding.secondary).setAdapter(activity.adapter);
                // click listener
                ((ListView) activity.binding.secondary).setOnItemClickListener(new SleepTimerItemClickListener(this));
            } else {
                Logger4.error("get selected value failed: %d", resultCode);
            }
        }
    }

    static class RemainingTimeReceiver extends ResultReceiver {
        public final SleepAlarmActivity activity;

        public RemainingTimeReceiver(SleepAlarmActivity activity) {
            super(null);
            this.activity = activity;
        }

        @Override
        public final void onReceiveResult(int resultCode, Bundle resultData) {
            long current = System.currentTimeMillis();
            long sleep_clock = resultData.getLong("sleep_clock");
            SleepAlarmActivity activity = this.activity;
            // A deadline in the future shows the text; a deadline now or past hides it.
            if (sleep_clock > current) {
                // Rounds up to whole minutes: 61,000 ms left gives (61,000 + 59,999) / 60,000 = 2,
                // while exactly 60,000 ms gives 1.
                long diff = (sleep_clock - current + 60*1000-1)/60000;
                ((TextView) activity.binding.tertiary).setText(String.format(activity.getString(R.string.remaining_time_to_sleep_timer), diff));
                ((TextView) activity.binding.tertiary).setVisibility(View.VISIBLE);

            } else {
                ((TextView) activity.binding.tertiary).setVisibility(View.GONE);
            }
        }
    }
}
