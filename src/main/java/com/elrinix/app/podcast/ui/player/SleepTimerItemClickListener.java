/*
 * Handles a tap on a sleep-timer row. It reads the row's "value" from the activity's listItems and
 * sends it under the key "value" with the sleep_player_timer action. It then posts
 * SleepTimerCheckRunnable to the root view, so the check mark and remaining time update in a later
 * pass on the UI thread.
 */
package com.elrinix.app.podcast.ui.player;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Map;

import unnamed.MediaPlaybackManager;

public final class SleepTimerItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Held to reach the activity and to pass on to SleepTimerCheckRunnable.
     */
    public final SleepAlarmActivity.SleepTimerListReceiver receiver;

    public SleepTimerItemClickListener(SleepAlarmActivity.SleepTimerListReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SleepAlarmActivity.SleepTimerListReceiver receiver = this.receiver;
        SleepAlarmActivity activity = receiver.activity;
        ArrayList<Map> adapterData = activity.listItems;

        // The click position indexes listItems directly, since the adapter shows that same list in
        // order.
        Map map = adapterData.get(position);
        // "value" was stored as an Integer by SleepTimerListReceiver, so this cast unboxes it.
        int value = (int) map.get("value");


        Bundle bundle = new Bundle();
        bundle.putInt("value",value);
        MediaPlaybackManager.sendCustomAction("com.elrinix.app.podcast.audioplayer.sleep_player_timer", bundle);

        ((RelativeLayout) activity.binding.primary).post(new SleepTimerCheckRunnable(receiver, position));
    }

}
