/*
 * Dispatches topic and follow-list work by intent action on the worker thread. "subscribe" passes
 * a topics array to TopicSubscriber, and "unsubscribe" passes a single topic.
 * "sync_following_list" hands podcast id and tag arrays to FollowManager.syncFollowingList. The
 * first two actions match case-insensitively; the last must match exactly.
 */
package com.elrinix.app.podcast.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.e.a.i;
import com.elrinix.app.podcast.h.FollowManager;

public class SubscribeService extends IntentService {
    public SubscribeService() {
        super("SubscribeService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            if (intent != null) {
                if (intent.getAction() != null) {
                    if (intent.getAction().equalsIgnoreCase("subscribe")) {
                        TopicSubscriber.subscribe(this, intent.getStringArrayExtra("topics"));
                    } else if (intent.getAction().equalsIgnoreCase("unsubscribe")) {
                        TopicSubscriber.unsubscribe(this, intent.getStringExtra("topic"));
                    } else if (intent.getAction().equals("sync_following_list")) {
                        String podcast_ids[] = intent.getStringArrayExtra("podcast_ids");
                        String podcast_id_tags[] = intent.getStringArrayExtra("podcast_id_tags");
                        // A missing "podcast_ids" array throws here, and the catch below swallows
                        // it, so no sync happens.
                        for (int index = 0 ; index < podcast_ids.length ; ++index) {
                            i.c("podcast id = %s", podcast_ids[index]);
                        }

                        FollowManager followManager = new FollowManager(null);
                        followManager.syncFollowingList(podcast_ids, podcast_id_tags);
                    }
                }
            }
        } catch (Exception e) {
            // Every failure, including one from TopicSubscriber or FollowManager, is only logged.
            i.b("e=%s", e.toString());
        }
    }
}
