/*
 * Reports whether one podcast id is premium and whether it is patron-only, working on the
 * service's background thread. For each of the two cached id tables it first reads a marker row
 * whose id is "last_update_tag"; if that row is missing or its timeout() says it is stale, and the
 * device has a network connection, PodcastUpdater refreshes that table. The podcast id is then
 * looked up in the table. Both flags are posted together as one CheckPremiumPatronEvent on the
 * default EventBus.
 */
package com.elrinix.app.podcast.bgservice;

import unnamed.DatabaseManager;

import unnamed.PodcastUpdater;

import android.app.IntentService;
import android.content.Intent;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.model.PatronPodcastsId;
import com.elrinix.app.podcast.model.PremiumPodcastsId;

import unnamed.Logger4;

import unnamed.AppUtils2;

import unnamed.CheckPremiumPatronEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class PremiumPatronService extends IntentService {


    public DbUtils db;

    public PremiumPatronService() {
        super("PremiumPatronService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // db is set here because onCreate runs before any onHandleIntent call, and every lookup
        // below depends on it.
        db = DatabaseManager.getDbUtils();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent == null) return;
        String podcastId = intent.getStringExtra("podcast_id");
        // An intent without a "podcast_id" extra posts no event, so subscribers get no reply for
        // it.
        if (podcastId == null) return;
        try {
            // Refresh the cached premium ids when missing or stale
            PremiumPodcastsId pui = db.findFirst(Selector.from(PremiumPodcastsId.class).where("id", "=", "last_update_tag"));
            if (pui == null || pui.timeout()) {
                // With no network the refresh is skipped, and the lookup below uses whatever rows
                // are already stored.
                if (AppUtils2.hasNetworkConnection(this)) PodcastUpdater.updatePremiumPodcastIds();
            }

            // The flag is true only when a row with exactly this id exists.
            boolean premium = db.findFirst(Selector.from(PremiumPodcastsId.class).where("id", "=", podcastId)) != null;

            // Refresh the cached patron ids when missing or stale
            PatronPodcastsId ppui = db.findFirst(Selector.from(PatronPodcastsId.class).where("id", "=", "last_update_tag"));
            if (ppui == null || ppui.timeout()) {
                if (AppUtils2.hasNetworkConnection(this)) PodcastUpdater.updatePatronPodcastIds();
            }

            boolean patron = db.findFirst(Selector.from(PatronPodcastsId.class).where("id", "=", podcastId)) != null;
            Logger4.d("check parton:podcast id = %s, premium = %b, patron = %b", podcastId, premium, patron);
            CheckPremiumPatronEvent event = new CheckPremiumPatronEvent();
            event.pdcId = podcastId;
            event.isPremium = premium;
            event.isPatron = patron;
            EventBus.getDefault().post(event);
        } catch (DbException e) {
            // A database error posts no event for this request.
            Logger4.e("error: %s", e);
        }
    }
}
