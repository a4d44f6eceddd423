/*
 * Moves the check mark to the tapped row and refreshes the remaining-time text.
 * SleepTimerItemClickListener posts it after sending the new timer value. It rewrites "checked" on
 * every map in the activity's listItems, tells the adapter, then runs the sleep-timer query again
 * into a fresh RemainingTimeReceiver.
 */
package com.elrinix.app.podcast.ui.player;

import com.elrinix.app.podcast.R;

import java.util.ArrayList;
import java.util.Map;

import unnamed.LazyValue;
import unnamed.MediaPlaybackManager;

public final class SleepTimerCheckRunnable implements Runnable {

    public final SleepAlarmActivity.SleepTimerListReceiver receiver;
    public final int position;

    public SleepTimerCheckRunnable(SleepAlarmActivity.SleepTimerListReceiver receiver, int position) {
        this.receiver = receiver;
        this.position = position;
    }

    @Override
    public final void run() {
        SleepAlarmActivity activity = this.receiver.activity;
        int defaultIndex = SleepAlarmActivity.DEFAULT_INDEX;
        ArrayList adapterData = activity.listItems;
        int itemCount = adapterData.size();

        // Only the row at position gets the icon; a position outside the list leaves every row
        // transparent.
        for(int index = 0; index < itemCount; ++index) {
            if (position == index) {
                ((Map)adapterData.get(index)).put("checked", R.mipmap.iv_sleep_checked);
            } else {
                ((Map)adapterData.get(index)).put("checked", R.color.transparent);
            }
        }

        // The maps were changed in place, so the adapter must be told to rebind them.
        activity.adapter.notifyDataSetChanged();
        LazyValue dispatcher = MediaPlaybackManager.dispatcher;
        // Reads the deadline again after the change so the label can follow it.
        MediaPlaybackManager.sendCommand("com.elrinix.app.podcast.get_sleep_timer", null,
            new SleepAlarmActivity.RemainingTimeReceiver(activity));
    }
}
