/*
 * Shows the stored notifications in a vertical list, or an empty view when the notification
 * service returns null, and opens a podcaster's page when a PodcasterEvent arrives. onCreate binds
 * the views, sets up the title bar and empty view, loads the list, calls
 * NotificationService.onNotificationsShown, then registers with EventBus. onDestroy unregisters
 * again, so events are only handled while the activity exists.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.event.PodcasterEvent;
import com.elrinix.app.podcast.model.Notification;
import com.elrinix.app.podcast.service.NotificationService;
import unnamed.BaseActivity;
import com.elrinix.app.podcast.ui.adapter.NotificationAdapter;
import com.elrinix.app.podcast.widget.TitleBar;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NotificationActivity extends BaseActivity {
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;

    private LinearLayoutManager layoutManager;
    private NotificationAdapter adapter;
    private List<Notification> notifications;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_notification);
        // Binding must follow setContentLayout so that rvNotification can be found in the inflated
        // layout; initNotificationList uses it right after.
        ButterKnife.bind(this);
        initTitleBar();
        setEmptyView(R.mipmap.no_notification_icon, R.string.no_notifications);
        initNotificationList();
        // Called only after initNotificationList has read the list from the service.
        NotificationService.onNotificationsShown();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initNotificationList() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNotification.setLayoutManager(layoutManager);
        adapter = new NotificationAdapter(this);
        rvNotification.setAdapter(adapter);
        notifications = NotificationService.getNotifications();
        LogUtils.e("in notification activity notifications = " + notifications);
        adapter.setNotifications(notifications);
        // Only a null list chooses the empty view; an empty but non-null list still shows the
        // content area with no rows.
        if (notifications == null) {
            showEmpty();
        } else {
            showContent();
        }
    }


    private void initTitleBar() {
        getTitleBar().setDisplay(5);
        titleBar.init(R.drawable.icon_left_bg, 0, R.string.notifications);
        titleBar.setListener(new TitleBar.TitleClickListener() {
            @Override
            public void onLeftBtnClick(View v) {
                // The left button closes the screen; the right button has no action.
                finish();
            }

            @Override
            public void onRightBtnClick(View v) {

            }
        });
    }

    /**
     * EventBus delivers this on the main thread for each PodcasterEvent posted between onCreate
     * and onDestroy; a null event is ignored.
     */
    public void onEventMainThread(PodcasterEvent podcasterEvent) {
        if (podcasterEvent != null) {
            PodcasterCenterActivity.start(this, podcasterEvent.getPodcasterId(), podcasterEvent.getPodcasterName());
        }
    }
}
