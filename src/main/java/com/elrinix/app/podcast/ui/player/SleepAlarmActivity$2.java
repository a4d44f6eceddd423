package com.elrinix.app.podcast.ui.player;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.TextView;

import com.elrinix.app.podcast.R;

class SleepAlarmActivity$2 extends ResultReceiver {
    public final SleepAlarmActivity activity;

    public SleepAlarmActivity$2(SleepAlarmActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // The timer stores an absolute time that is compared with the wall clock.
        long current = System.currentTimeMillis();
        long sleep_clock = resultData.getLong("sleep_clock");
        SleepAlarmActivity activity = this.activity;
        // A clock at or before now means no pending timer, so the text is hidden.
        if (sleep_clock > current) {
            // This rounds the remaining milliseconds up to whole minutes. For example, 61,000 ms
            // gives (61,000 + 59,999) / 60,000 = 2, and 1 ms gives 1.
            long diff = (sleep_clock - current + 60*1000-1)/60000;
            ((TextView) activity.binding.tertiary).setText(String.format(activity.getString(R.string.remaining_time_to_sleep_timer), diff));
            ((TextView) activity.binding.tertiary).setVisibility(View.VISIBLE);

        } else {
            ((TextView) activity.binding.tertiary).setVisibility(View.GONE);
        }
    }
}
