/*
 * Refreshes one podcast after a push message. It reads the podcast and episode ids from the intent
 * extras on the IntentService worker thread and passes them to
 * PodcastUpdater.updateOnePodcastInBg, with the single episode id wrapped in a list.
 */
package com.elrinix.app.podcast.bgservice;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import unnamed.Logger4;
import unnamed.PodcastUpdater;

import java.util.Collections;

public class FollowingSyncServiceByPushNotification extends IntentService {

    public FollowingSyncServiceByPushNotification() {
        super("Sync-Service");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            if (intent != null) {
                String podcast_id = intent.getStringExtra("podcast_id");
                String podcast_id_tag = intent.getStringExtra("podcast_id_tag");
                String episode_id = intent.getStringExtra("episode_id");
                String episode_id_tag = intent.getStringExtra("episode_id_tag");
                // Missing extras arrive as null and are passed on unchanged.
                new PodcastUpdater(this).updateOnePodcastInBg(podcast_id, podcast_id_tag, Collections.singletonList(episode_id));
            } else {
                Logger4.e("intent=null");
            }
        } catch (Exception e) {
            // Exceptions are only logged at debug level, so a failed refresh is not retried here.
            Logger4.d("e = %s", e.toString());
        }
    }

}
