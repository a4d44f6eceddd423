/*
 * Turns Firebase Cloud Messaging data messages into Android notifications and local cache and
 * database updates. onMessageReceived drops a message when no access token is stored or when it
 * carries a notification payload. Otherwise it unwraps a JSON-encoded "data" field if needed and
 * branches on the "action" value, applying user settings, follow checks and duplicate suppression
 * before calling showNotification. showNotification maps the action to title, text, artwork and
 * channel, loads the artwork synchronously, packs routing extras into a Bundle for
 * DispatcherActivity and posts the notification. onNewToken stores the refreshed token in a shared
 * static field that getFcmToken returns, and records in storage that the token changed.
 */
package com.elrinix.app.podcast.fcm;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.FollowingUser;
import com.elrinix.app.podcast.model.json.PushEpisodeIds;
import com.elrinix.app.podcast.ui.common.DispatcherActivity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.AppUtils;
import unnamed.DatabaseManager;
import unnamed.TokenStorage;
import unnamed.Logger2;
import unnamed.GeneralUtils;
import unnamed.EmptyMediaMetadata;
import unnamed.StringFormatter2;
import unnamed.TaskCoroutine;
import unnamed.PodcastUpdater;
import unnamed.Param;
import unnamed.LazyHolder;
import unnamed.AppUtils5;
import unnamed.TaskUtils;
import unnamed.Logger;
import unnamed.Analytics;
import unnamed.LazyValue;

public class FcmMsgService
  extends FirebaseMessagingService
{
  /**
   * Starts at the uptime truncated to int and is pre-incremented before each PendingIntent, so
   * every intent built here gets a new request code and does not match or replace an earlier
   * PendingIntent for the same activity.
   */
  public static int pendingIntentRequestCode = (int)SystemClock.elapsedRealtime();
  /**
   * Holds the empty string until onNewToken runs in this process; volatile lets other threads see
   * the newest token.
   */
  public static volatile String fcmToken = "";
  
  public FcmMsgService()
  {
    Logger.debug("fcm message service");
  }
  
  /**
   * Returns whatever onNewToken last stored, or "" if no token has arrived since the process
   * started.
   */
  public static String getFcmToken()
  {
    Logger.debug("get fcm token from fcm service: %s", fcmToken);
    return fcmToken;
  }
  
  /**
   * Branches on the case-insensitive action to pick title, content, logo, channel id and channel
   * name, then builds and posts one notification. episodeIds is read only for "PBAPP-newEpisode";
   * other callers pass null. The artwork load blocks the calling thread for up to 6 seconds.
   */
  public static void showNotification(FcmMsgService service, Map<String, String> map, List<PushEpisodeIds> episodeIds)
  {
    Logger.debug("send notification is called...");
    String action = map.get("action");
    Intent intent = new Intent(service, DispatcherActivity.class);
    Bundle bundle = new Bundle();
    String channelId = "new_episodes_channel";
    String title;
    String content;
    String logo;
    String channelName;
    // Example: podcast_title "Daily" gives content "New episode from Daily", while the title and
    // artwork come from the first decoded episode entry.
    if ("PBAPP-newEpisode".equalsIgnoreCase(action))
    {
      // A new-episode push with no decoded entries has no title source, so nothing is posted.
      if (AppUtils.isNullOrEmpty(episodeIds)) {
        return;
      }
      title = episodeIds.get(0).getTitle();
      content = String.format("New episode from %s", map.get("podcast_title"));
      logo = episodeIds.get(0).getLogo();
      channelName = "New Episodes";
    }
    else if ("showEpisode".equalsIgnoreCase(action) || "PBAPP-hotEpisode".equalsIgnoreCase(action))
    {
      title = map.get("title");
      content = map.get("podcast_title");
      logo = map.get("episode_logo");
      channelName = "New Episodes";
    }
    else if ("new_comment_received".equalsIgnoreCase(action))
    {
      title = map.get("message");
      // Falls back to the "title" key when "message" is absent or empty.
      if (TextUtils.isEmpty(title)) {
        title = map.get("title");
      }
      channelName = "New Comments";
      channelId = "new_comment_channel";
      logo = null;
      content = null;
    }
    else if ("PBAPP-liveAudioStart-v2".equalsIgnoreCase(action))
    {
      content = map.get("title");
      title = "There is a new live cast";
      channelName = "Castwave Livecast";
      channelId = "live_room_notification_channel_id";
      logo = null;
    }
    else if ("PBAPP-live_host_invite".equalsIgnoreCase(action))
    {
      title = map.get("title");
      content = map.get("content");
      channelName = "Castwave Livecast";
      channelId = "live_room_notification_channel_id";
      logo = null;
    }
    else if ("new_category_received".equalsIgnoreCase(action))
    {
      title = map.get("title");
      content = map.get("message");
      // Category pushes keep the default new-episodes channel and add the category id and title to
      // the extras for the dispatcher.
      bundle.putString("id", map.get("id"));
      bundle.putString("title", map.get("title"));
      channelName = "New Episodes";
      logo = null;
    }
    else
    {
      // Every sub-case below posts with null content text, because content is set to null after
      // the inner if/else. An unknown action still posts, with a null title on the new-episodes
      // channel.
      if ("PBAPP-newLivePost".equalsIgnoreCase(action))
      {
        title = map.get("title");
        bundle.putString("channel_id", map.get("channel_id"));
        bundle.putString("live_post_id", map.get("live_post_id"));
        bundle.putString("host_id", map.get("host_id"));
        bundle.putString("host_id_tag", map.get("host_id_tag"));
        channelName = "New Episodes";
        logo = null;
      }
      else if ("new_live_post_comment_received".equalsIgnoreCase(action))
      {
        title = map.get("message");
        bundle.putString("live_channel_id", map.get("live_channel_id"));
        bundle.putString("live_post_id", map.get("live_post_id"));
        channelName = "New Comments";
        channelId = "new_comment_channel";
        logo = null;
      }
      else if ("PBAPP-aiEpisode".equalsIgnoreCase(action))
      {
        bundle.putString("podcast_id", map.get("podcast_id"));
        bundle.putString("podcast_id_tag", map.get("podcast_id_tag"));
        title = map.get("message");
        channelName = "New Episodes";
        logo = null;
      }
      else
      {
        channelName = "New Episodes";
        logo = null;
        title = null;
      }
      content = null;
    }
    Bitmap bitmap;
    // Kept outside the try so the Glide request can be cleared after the notification is posted.
    FutureTarget<Bitmap> target = null;
    if (logo != null)
    {
      Logger.debug("episode logo = %s", logo);
      // Loads the artwork synchronously, waiting at most 6 seconds
      try
      {
        RequestBuilder<Bitmap> request = Glide.with(service).asBitmap().load(logo);
        target = request.submit(300, 300);
        bitmap = target.get(6L, TimeUnit.SECONDS);
      }
      catch (ExecutionException | InterruptedException | TimeoutException e)
      {
        Logger.error("error: %s", e);
        // A failed, interrupted or timed-out load only drops the large icon; the notification is
        // still posted.
        bitmap = null;
      }
    }
    else
    {
      bitmap = null;
    }
    Logger.debug("send notification = %s", map);
    // Keys shared by all actions are written after the action-specific ones. A key missing from
    // the map becomes a null extra, and the whole Bundle travels under "data".
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    bundle.putString("action", action);
    bundle.putString("live_task_id", map.get("live_task_id"));
    bundle.putString("episode_id", map.get("episode_id"));
    bundle.putString("episode_id_tag", map.get("episode_id_tag"));
    bundle.putString("notification_log_id", map.get("notification_log_id"));
    bundle.putString("invite_id", map.get("invite_id"));
    bundle.putString("invite_signature", map.get("invite_signature"));
    intent.putExtra("data", bundle);
    // So a tap on the body fires only once.
    PendingIntent contentIntent = PendingIntent.getActivity(service, ++pendingIntentRequestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    Logger.debug("notification: title = %s, content = %s, channelId = %s", title, content, channelId);
    NotificationCompat.Builder builder = new NotificationCompat.Builder(service, channelId)
        .setSmallIcon(R.drawable.notification_small_ic).setContentTitle(title).setContentText(content)
        .setColor(ContextCompat.getColor(service, R.color.elrinix_color)).setAutoCancel(true).setDefaults(1)
        .setContentIntent(contentIntent);
    // New-episode notifications get three buttons: play, details and settings. Each is its own
    // DispatcherActivity intent with its own action string and request code.
    if ("PBAPP-newEpisode".equalsIgnoreCase(action))
    {
      Intent playIntent = new Intent(service, DispatcherActivity.class);
      playIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // Play reuses the "PBAPP-newEpisode" action but carries only the two episode keys, not the
      // full extras of the content intent.
      Bundle playBundle = StringFormatter2.bundleOf("action", "PBAPP-newEpisode");
      playBundle.putString("episode_id", map.get("episode_id"));
      playBundle.putString("episode_id_tag", map.get("episode_id_tag"));
      playIntent.putExtra("data", playBundle);
      PendingIntent playPendingIntent = PendingIntent.getActivity(service, ++pendingIntentRequestCode, playIntent, PendingIntent.FLAG_IMMUTABLE);
      NotificationCompat.Action playAction = new NotificationCompat.Action(0, service.getString(R.string.play), playPendingIntent);
      Logger.debug("NOTIFY_PI_REQ_CODE = %d", pendingIntentRequestCode);
      Intent detailsIntent = new Intent(service, DispatcherActivity.class);
      detailsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      Bundle detailsBundle = StringFormatter2.bundleOf("action", "details_of_new_episode");
      detailsBundle.putString("podcast_id", map.get("podcast_id"));
      // The details intent stores the podcast tag under "id_tag", not "podcast_id_tag".
      detailsBundle.putString("id_tag", map.get("podcast_id_tag"));
      detailsBundle.putString("episode_id", map.get("episode_id"));
      detailsIntent.putExtra("data", detailsBundle);
      // The pre-increment inside this log call is what gives the details intent a fresh request
      // code; removing the call would make it reuse the play intent's code.
      Logger.debug("NOTIFY_PI_REQ_CODE = %d", ++pendingIntentRequestCode);
      PendingIntent detailsPendingIntent = PendingIntent.getActivity(service, pendingIntentRequestCode, detailsIntent, PendingIntent.FLAG_IMMUTABLE);
      NotificationCompat.Action detailsAction = new NotificationCompat.Action(0, service.getString(R.string.details), detailsPendingIntent);
      Intent settingsIntent = new Intent(service, DispatcherActivity.class);
      settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      Bundle settingsBundle = new Bundle();
      settingsBundle.putString("action", "notification_settings_on_new_episode");
      settingsIntent.putExtra("data", settingsBundle);
      // Same as above: this log call advances the counter for the settings intent.
      Logger.debug("NOTIFY_PI_REQ_CODE = %d", ++pendingIntentRequestCode);
      PendingIntent settingsPendingIntent = PendingIntent.getActivity(service, pendingIntentRequestCode, settingsIntent, PendingIntent.FLAG_IMMUTABLE);
      NotificationCompat.Action settingsAction = new NotificationCompat.Action(0, service.getString(R.string.settings), settingsPendingIntent);
      builder.addAction(playAction);
      builder.addAction(detailsAction);
      builder.addAction(settingsAction);
    }
    if (bitmap != null) {
      builder.setLargeIcon(bitmap);
    }
    // The channel must exist before notify, or on Android O and
    // later the notification is not shown.
    AppUtils.createNotificationChannel(service, channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
    // "notification" is the literal value of Context.NOTIFICATION_SERVICE.
    NotificationManager notificationManager = (NotificationManager)service.getSystemService("notification");
    Logger.debug("send notification: .....");
    // Using the current time as the id makes each post a separate notification instead of updating
    // an earlier one, except when two share the same truncated millisecond value.
    notificationManager.notify((int)System.currentTimeMillis(), builder.build());
    if (target != null) {
      // Releases the Glide resource once the notification has been built from the bitmap.
      Glide.with(service).clear(target);
    }
  }
  
  @Override
  public final void onMessageReceived(RemoteMessage message)
  {
    super.onMessageReceived(message);
    // With no access token stored, the message is logged and ignored.
    if (TextUtils.isEmpty(TokenStorage.getAccessToken(this)))
    {
      Logger2 printer = Logger.printer;
      printer.tag("FcmMsgService");
      printer.info("receive one msg: but user do not login");
      return;
    }
    RemoteMessage.Notification notification = message.getNotification();
    Logger.debug("receive data from = %s", message.getFrom());
    Map<String, String> data = message.getData();
    Logger.debug("receive data = %s", data);
    // Only data messages (no notification payload) are handled. Any exception raised while
    // handling one is logged by the catch at the end and swallowed.
    if (notification == null) {
      try
      {
        if (!data.isEmpty())
        {
          String action = data.get("action");
          // The payload may be wrapped as a JSON string under "data"
          if (action == null && data.get("data") != null)
          {
            Type mapType = new StringMapTypeToken().getType();
            String json = data.get("data");
            kotlin.Lazy jsonHolder = LazyHolder.lazyInstance;
            data = (Map<String, String>)AppUtils5.fromJson(json, mapType);
            action = data.get("action");
          }
          // Recommendation and hot-episode pushes are shown only while the stored setting is 0,
          // which is also the value when it was never set. Each kind then logs its own analytics
          // event.
          if (("showEpisode".equalsIgnoreCase(action) || "PBAPP-hotEpisode".equalsIgnoreCase(action))
              && TokenStorage.getInt(this, 0, "recommend_notification_settings") == 0)
          {
            showNotification(this, data, null);
            if ("showEpisode".equalsIgnoreCase(action))
            {
              FirebaseAnalytics analytics = GeneralUtils.analytics;
              if (analytics != null) {
                analytics.logEvent("notification_recommend_received", null);
              }
            }
            else if ("PBAPP-hotEpisode".equalsIgnoreCase(action))
            {
              FirebaseAnalytics analytics = GeneralUtils.analytics;
              if (analytics != null) {
                analytics.logEvent("notification_hot_episode_received", null);
              }
            }
          }
          // Each action check below is a separate if, but only one can match a given action
          // string. A return inside one check ends the whole method.
          if ("PBAPP-newEpisode".equalsIgnoreCase(action))
          {
            Analytics.logEvent("notification_new_episode_received",
                new Param("podcast_id", data.get("podcast_id")),
                new Param("episode_id", data.get("episode_id")));
            Context dbContext = DatabaseManager.context;
            // Only pushes for followed podcasts are decoded, notified and synced; other podcasts
            // take the else branch.
            if (DatabaseManager.isFollowed(data.get("podcast_id")))
            {
              String podcastId = data.get("podcast_id");
              String podcastIdTag = data.get("podcast_id_tag");
              String episodeIdsJson = data.get("episode_ids");
              String lastPublishTime = data.get("last_publish_time");
              Logger.debug("episodeIds before = %s", episodeIdsJson);
              Type listType = new EpisodeIdListTypeToken().getType();
              List<PushEpisodeIds> episodeIds = (List<PushEpisodeIds>)AppUtils5.fromJson(episodeIdsJson, listType);
              Logger.debug("episodeIds after = %s", episodeIds);
              // An empty or undecodable "episode_ids" list stops handling without a notification
              // or sync.
              if (AppUtils.isNullOrEmpty(episodeIds)) {
                return;
              }
              String mediaType = episodeIds.get(0).getMediaType();
              MediaMetadataCompat emptyMetadata = EmptyMediaMetadata.emptyMetadata;
              boolean supported;
              // Only the first entry's media type is tested. Example: "audio" or "video" passes,
              // while any other value, or null, returns before the sync.
              if (!"audio".equals(mediaType) && !"video".equals(mediaType)) {
                supported = false;
              } else {
                supported = true;
              }
              Logger.debug("support media type = %s, %b", mediaType, supported);
              if (!supported) {
                return;
              }
              // The per-podcast switch (for podcast "p1", the key
              // "new_episode_notification_switch_p1") falls back to the global default switch,
              // which itself falls back to true.
              boolean defaultSwitch = TokenStorage.getBoolean(this, "new_episode_notification_switch_default", true);
              boolean showNotification = TokenStorage.getBoolean(this,
                  "new_episode_notification_switch_" + data.get("podcast_id"), defaultSwitch);
              // The key is per episode id, so a repeated push for the same episode finds the flag
              // set below and is not shown again while that entry remains.
              String timeoutKey = "last_episode_id_for_notification_" + data.get("episode_id");
              String timeoutFlag;
              try
              {
                timeoutFlag = Analytics.getInstance().get(timeoutKey);
              }
              catch (Exception e)
              {
                Logger.error("error: %s", e);
                // A failed lookup counts as no flag, so the notification can still be shown.
                timeoutFlag = null;
              }
              Logger.debug("timeout flag = %s, mediaType = %s, showNotification = %b", timeoutFlag, mediaType, showNotification);
              if (showNotification && timeoutFlag == null)
              {
                showNotification(this, data, episodeIds);
                // The flag is written only after a notification is shown, so pushes suppressed by
                // the switch leave no flag.
                Analytics.getInstance().put(300, timeoutKey, "timeout");
              }
              // The podcast is updated in the background with the pushed episodes, marked synced
              // and given the pushed publish time whether or not a notification was shown.
              new PodcastUpdater(this).updateOnePodcastInBg(podcastId, podcastIdTag, episodeIds);
              DatabaseManager.markPodcastSynced(podcastId);
              DatabaseManager.updateLastPublishTime(podcastId, lastPublishTime);
            }
            else
            {
              Logger.debug("xyz un follow so redirect here");
              // For an unfollowed podcast no notification is shown; the id is handed to a
              // TaskCoroutine launched on the application scope, and only when the id is present.
              String podcastId = data.get("podcast_id");
              if (podcastId != null)
              {
                int appInit = App.state;
                TaskUtils.launchCoroutineDefault(App.from(this).getApplicationScope(), null, null, new TaskCoroutine(podcastId, this, null, 26), 3);
              }
            }
          }
          if ("new_comment_received".equalsIgnoreCase(action))
          {
            Logger.debug("received one new comment notification");
            // Records a marker under the comment key before posting on the comment channel.
            Analytics.getInstance().put("new_live_post_comment_received_key", "x");
            showNotification(this, data, null);
          }
          if ("new_category_received".equalsIgnoreCase(action))
          {
            Logger.debug("received one new category notification");
            showNotification(this, data, null);
          }
          if ("PBAPP-liveAudioStart-v2".equalsIgnoreCase(action))
          {
            // Live-start pushes are shown only while the live setting is 0, its unset value.
            int liveSetting = TokenStorage.getInt(this, 0, "new_live_notification_settings");
            Logger.debug("receive one new live audio notification: %d", liveSetting);
            if (liveSetting == 0) {
              showNotification(this, data, null);
            }
            String podcastId = data.get("podcast_id");
            if (!TextUtils.isEmpty(podcastId))
            {
              // Example: podcast "42" gives the key "enable_live_stream_podcast_id_42", written as
              // "true" only when no value exists yet.
              String key = "enable_live_stream_podcast_id_" + podcastId;
              String enabled = Analytics.getInstance().get(key);
              Logger.debug("xyz isEnableLiveStream = %b,key = %s", enabled, key);
              if (enabled == null) {
                Analytics.getInstance().put(key, "true");
              }
            }
          }
          if ("PBAPP-live_host_invite".equalsIgnoreCase(action))
          {
            // Host invites follow the same live setting as live-start pushes.
            int liveSetting = TokenStorage.getInt(this, 0, "new_live_notification_settings");
            Logger.debug("receive one host invite notification: %d", liveSetting);
            if (liveSetting == 0) {
              showNotification(this, data, null);
            }
          }
          if ("PBAPP-newLivePost".equalsIgnoreCase(action))
          {
            String hostId = data.get("host_id");
            Context dbContext = DatabaseManager.context;
            boolean followed;
            try
            {
              Logger.debug("user followed id = %s", hostId);
              // The host counts as followed when a FollowingUser row with that id exists. A
              // database error counts as not followed.
              followed = (FollowingUser)DatabaseManager.getDbUtils()
                  .findFirst(Selector.from(FollowingUser.class).where("id", "=", hostId)) != null;
            }
            catch (DbException e)
            {
              e.printStackTrace();
              followed = false;
            }
            if (followed)
            {
              // A missing channel_id removes the entry under "". The cached following-posts list
              // is also removed, so both are no longer read from the cache before the notification
              // is posted.
              String channelKey = java.util.Objects.toString(data.get("channel_id"), "");
              Analytics.getInstance().remove(channelKey);
              try
              {
                Analytics.getInstance().remove("my_following_posts_list");
              }
              catch (Exception e)
              {
                Logger.error("error: " + e);
              }
              showNotification(this, data, null);
            }
            else
            {
              Logger.debug("receive one msg from one who i am not following.");
              // Posts from unfollowed hosts are not shown; "user_" plus the host id goes to a
              // TaskCoroutine instead.
              if (hostId != null)
              {
                String userKey = "user_".concat(hostId);
                int appInit = App.state;
                TaskUtils.launchCoroutineDefault(App.from(this).getApplicationScope(), null, null, new TaskCoroutine(userKey, this, null, 26), 3);
              }
            }
          }
          if ("new_live_post_comment_received".equalsIgnoreCase(action))
          {
            Analytics.getInstance().put("new_live_post_comment_received_key", "x");
            showNotification(this, data, null);
          }
          if ("PBAPP-aiEpisode".equalsIgnoreCase(action))
          {
            Logger.debug("receive one ai process notification");
            // All three values must be non-empty. They are cached under fixed keys and then the
            // notification is posted with the message as its title.
            if (!TextUtils.isEmpty(data.get("podcast_id"))
                && !TextUtils.isEmpty(data.get("podcast_id_tag"))
                && !TextUtils.isEmpty(data.get("message")))
            {
              Analytics.getInstance().put("ai_process_notification_cache_key", data.get("message"));
              Analytics.getInstance().put("ai_process_notification_pdc_id", data.get("podcast_id"));
              Analytics.getInstance().put("ai_process_notification_pdc_id_tag", data.get("podcast_id_tag"));
              showNotification(this, data, null);
            }
            else
            {
              Logger.error("params is not enough to show ai notification");
            }
          }
        }
      }
      catch (Exception e)
      {
        // Catches failures from JSON decoding, storage and notification building so that one bad
        // message does not crash the service.
        Logger.error("error: %s", e);
      }
    }
  }
  
  @Override
  public final void onNewToken(String token)
  {
    // Sets the change flag in storage first, then publishes the token to the static field under
    // the class lock.
    super.onNewToken(token);
    Logger.debug("on new token: %s", token);
    TokenStorage.putBoolean(this, "fcmtoken_changed_key", true);
    synchronized (FcmMsgService.class)
    {
      fcmToken = token;
    }
  }
}
