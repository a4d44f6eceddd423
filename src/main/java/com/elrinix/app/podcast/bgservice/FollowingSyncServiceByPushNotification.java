package com.elrinix.app.podcast.bgservice;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.e.a.i;
import com.elrinix.app.podcast.h.SyncManager;

/**
 * Handles one new-episode push at a time on the IntentService worker thread.
 */
public class FollowingSyncServiceByPushNotification extends IntentService {

    public FollowingSyncServiceByPushNotification() {
        super("Sync-Service");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            if (intent != null) {
                // Any missing extra comes back as null and is passed through unchanged.
                String podcast_id = intent.getStringExtra("podcast_id");
                String podcast_id_tag = intent.getStringExtra("podcast_id_tag");
                String episode_id = intent.getStringExtra("episode_id");
                String episode_id_tag = intent.getStringExtra("episode_id_tag");
                SyncManager syncManager = new SyncManager();
                syncManager.syncEpisode(podcast_id, podcast_id_tag, episode_id, episode_id_tag);
            } else {
                i.c("intent=null");
            }
        } catch (Exception e) {
            i.b("e = %s", e.toString());
        }
    }

}
