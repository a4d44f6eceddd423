package com.elrinix.app.podcast.ui.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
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
import unnamed.MediaPlaybackManager;

public class SleepAlarmActivity extends BaseActivity implements TitleBar.TitleClickListener {

    /**
     * Entries pair by index with the labels in R.array.sleep_timer. Extra labels or extra values
     * beyond the shorter array are never shown. Each entry is compared with "sleep_selected" and
     * sent back as the "value" extra.
     */
    public final int[] timeValues = {0,5,10,15,30,45,60,90,120,150,180,-1};

    public ConnectionHandler2 binding;
    public SimpleAdapter adapter;

    public final ArrayList listItems = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SCREEN_ORIENTATION_USER lets the user's rotation setting decide the orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        View root = getLayoutInflater().inflate(R.layout.activity_sleep_alarm, null, false);
        // id of the view that is checked next, reported if it is missing
        int missingId = R.id.rv_time_list;
        ListView timeList = (ListView) ViewBindings.findChildViewById(root, R.id.rv_time_list);
        if (timeList != null) {
            missingId = R.id.tv_remaining_time;
            TextView remainingTime = (TextView) ViewBindings.findChildViewById(root, R.id.tv_remaining_time);
            if (remainingTime != null) {
                RelativeLayout container = (RelativeLayout) root;
                binding = new ConnectionHandler2(container, timeList, remainingTime, 5);
                addContentView(container);

                titleBar.setDisplay(5);
                titleBar.init(R.drawable.back_btn_bg, 0, R.string.sleep_alarm);
                titleBar.setListener(this);

                String[] items = getResources().getStringArray(R.array.sleep_timer);

                // This custom action is sent before the two timer queries below.
                MediaPlaybackManager.sendCustomAction("com.elrinix.app.podcast.audioplayer.check_sleep_timer", null);

                // The first query builds the selectable list and marks the current choice.
                MediaPlaybackManager.sendCommand("com.elrinix.app.podcast.get_sleep_timer", null,
                    new SleepAlarmActivity$1(this, items));

                // The second query only updates the remaining-time text, so the list and the text
                // are filled independently.
                MediaPlaybackManager.sendCommand("com.elrinix.app.podcast.get_sleep_timer", null,
                    new SleepAlarmActivity$2(this));
                return;
            }
        }
        // Reached only when a view lookup returned null. missingId then names the first view that
        // was not found.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed, so the override applies to the finishing activity.
        AppUtils2.overrideExitTransition(this);
    }

    @Override
    public void onLeftBtnClick(View leftView) {
        onBackPressed();
    }

    @Override
    public void onRightBtnClick(View rightView) {}
}
