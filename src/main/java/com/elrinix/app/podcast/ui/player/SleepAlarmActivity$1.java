package com.elrinix.app.podcast.ui.player;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.ArrayMap;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.elrinix.app.podcast.R;

import unnamed.Logger4;

/**
 * Receives the get_sleep_timer result and builds the list rows plus the click handling for them.
 */
class SleepAlarmActivity$1 extends ResultReceiver {
    public final SleepAlarmActivity activity;
    public final String[] timeLabels;

    public SleepAlarmActivity$1(SleepAlarmActivity activity, String[] timeLabels) {
        super(null);
        this.activity = activity;
        this.timeLabels = timeLabels;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        SleepAlarmActivity activity = this.activity;
        int[] timeValues = activity.timeValues;

        // On any other code or a null bundle, no rows are added and no click listener is set, so
        // the list stays empty.
        if (resultCode == 0 && resultData != null) {
            // If the key is absent, Bundle.getLong returns 0, so the row whose value is 0 gets
            // checked.
            long selected = resultData.getLong("sleep_selected");
            Logger4.d("sleep selected: %d", selected);

            for (int i = 0; i < timeLabels.length; i++) {
                // Labels past the end of timeValues are skipped, not shown without a value.
                if (i < timeValues.length) {
                    ArrayMap item = new ArrayMap<>();
                    item.put("name", timeLabels[i]);
                    item.put("value", timeValues[i]);

                    // This is a long-to-int comparison. If no value matches, no row is checked.
                    if (timeValues[i] == selected) {
                        item.put("checked", R.mipmap.iv_sleep_checked);
                    } else {
                        item.put("checked", R.color.transparent);
                    }
                    // Rows are appended. The click handler and SleepTimerCheckRunnable index this
                    // same list by list position.
                    activity.listItems.add(item);
                }

            }

            // Only "name" and "checked" are bound to views. "value" stays in the map for the click
            // handler.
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
