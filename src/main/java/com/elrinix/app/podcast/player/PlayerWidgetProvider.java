/*
 * The last playback state and progress are kept in static fields, so any redraw, including the
 * system's onUpdate, can rebuild the whole widget from them. update stores a state, redraws every
 * instance at once, then starts a Glide load whose target redraws with the bitmap. updateProgress
 * stores a tick and changes only the progress bar through a partial update. buildRemoteViews is
 * the one place the full layout is filled.
 */
package com.elrinix.app.podcast.player;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.common.DispatcherActivity;

import unnamed.PermissionResultHandler;
import unnamed.PlayingInfo;
import unnamed.WidgetBitmapTarget;

/**
 * Home-screen player widget: the playing episode's logo, title and podcast, its progress, and
 * rewind / play-pause / forward buttons that send the player service's broadcast actions. The
 * service pushes each playback state (update) and progress tick (updateProgress).
 */
public class PlayerWidgetProvider extends AppWidgetProvider {
    /**
     * Null until the first update, which leaves the widget with empty text and the play icon.
     */
    static PermissionResultHandler lastState;
    /**
     * Null gives a bar at 0.
     */
    static PlayerProgressEvent lastProgress;

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        // Draws without a logo first; when a state exists, update then redraws and reloads the
        // logo.
        manager.updateAppWidget(ids, buildRemoteViews(context, null, lastState, lastProgress));
        if (lastState != null) {
            update(context, lastState);
        }
    }

    /**
     * Ids of every placed instance of this widget; empty when none is on the home screen.
     */
    static int[] widgetIds(Context context, AppWidgetManager manager) {
        return manager.getAppWidgetIds(new ComponentName(context, PlayerWidgetProvider.class));
    }

    /** A new playback state: redrawn at once, and again with the logo once it has loaded. */
    public static void update(Context context, PermissionResultHandler state) {
        lastState = state;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = widgetIds(context, manager);
        // The state is already stored above, so a later onUpdate still shows it.
        if (ids == null || ids.length == 0) {
            return;
        }
        manager.updateAppWidget(ids, buildRemoteViews(context, null, state, lastProgress));
        // The state's activity field carries the episode here.
        Episode episode = (Episode) state.activity;
        String logo = episode != null ? episode.getLogo() : null;
        if (!TextUtils.isEmpty(logo)) {
            // Loading at the logo view's pixel size keeps the bitmap no larger than the view
            // needs.
            int size = context.getResources().getDimensionPixelSize(R.dimen.widget_player_logo_w);
            // The application context keeps the load independent of any activity; the target gets
            // the same state, progress and ids to redraw with.
            Glide.with(context.getApplicationContext()).asBitmap().load(logo).override(size, size)
                    .into(new WidgetBitmapTarget(context.getApplicationContext(), state, lastProgress, manager, ids));
        }
    }

    /** A progress tick of the playing episode. */
    public static void updateProgress(Context context, PlayerProgressEvent event) {
        lastProgress = event;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = widgetIds(context, manager);
        if (ids == null || ids.length == 0) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.player_widget_layout);
        // A maximum of 1000 gives per-mille steps, matching progressOf.
        views.setProgressBar(R.id.widget_progress, 1000, progressOf(event), false);
        // A partial update changes only the bar and keeps the title, logo and buttons as they are.
        manager.partiallyUpdateAppWidget(ids, views);
    }

    public static void updateWidgetProgress(Context context, PlayerProgressEvent event) {
        updateProgress(context, event);
    }

    static int progressOf(PlayerProgressEvent event) {
        if (event == null) {
            return 0;
        }
        // Falls back to parsedDuration when the event's own duration is not positive.
        long duration = event.duration > 0 ? event.duration : event.parsedDuration;
        // Position 45000 of duration 180000 gives 45000 * 1000 / 180000 = 250; min caps a position
        // past the end at 1000.
        return duration > 0 ? (int) Math.min(1000, event.position * 1000 / duration) : 0;
    }

    public static RemoteViews buildRemoteViews(Context context, Bitmap logo, PermissionResultHandler state, PlayerProgressEvent event) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.player_widget_layout);
        Episode episode = state != null ? (Episode) state.activity : null;
        Podcast podcast = state != null ? (Podcast) state.podcast : null;
        PlayingInfo ad = state != null ? (PlayingInfo) state.listener : null;
        // The title is an ad's own title, else the text Advertisement, else the episode title,
        // else empty.
        String title = ad != null ? (ad.getTitle() != null ? ad.getTitle() : "Advertisement") : episode != null ? episode.getTitle() : "";
        views.setTextViewText(R.id.widget_title, title);
        // The podcast name shows only when no ad is playing.
        views.setTextViewText(R.id.widget_subtitle, ad == null && podcast != null ? podcast.getTitle() : "");
        if (logo != null) {
            views.setImageViewBitmap(R.id.widget_logo, logo);
        } else {
            // With no bitmap yet, the default logo shows until the Glide load redraws.
            views.setImageViewResource(R.id.widget_logo, R.mipmap.default_widget_logo);
        }
        // State 3 is playing, 6 buffering: the button then offers pause.
        boolean playing = state != null && (state.requestCode == 3 || state.requestCode == 6);
        views.setImageViewResource(R.id.widget_play_pause, playing ? R.drawable.ic_pause : R.drawable.ic_play);
        views.setProgressBar(R.id.widget_progress, 1000, progressOf(event), false);
        // Request codes 1 to 3 keep each button's PendingIntent separate.
        views.setOnClickPendingIntent(R.id.widget_seek_back, action(context, "com.elrinix.app.podcast.audioplayer.seekback", 1));
        views.setOnClickPendingIntent(R.id.widget_play_pause, action(context, "com.elrinix.app.podcast.audioplayer.widget.play_pause", 2));
        views.setOnClickPendingIntent(R.id.widget_seek_forward, action(context, "com.elrinix.app.podcast.audioplayer.seekforward", 3));
        // DispatcherActivity reads the action and the episode from the "data" bundle, as the media notification sends them.
        Bundle data = new Bundle();
        data.putString("action", "audio_player");
        if (episode != null) {
            data.putString("episode_id", episode.getId());
            data.putString("episode_id_tag", episode.getIdTag());
        }
        Intent open = new Intent(context, DispatcherActivity.class).putExtra("data", data);
        // Request code 4 with FLAG_UPDATE_CURRENT replaces an earlier opener's extras with this
        // episode's.
        views.setOnClickPendingIntent(R.id.widget_logo, PendingIntent.getActivity(context, 4, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return views;
    }

    static PendingIntent action(Context context, String action, int code) {
        // setPackage limits the broadcast to this app's own receivers.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // Android 12 and later require each PendingIntent to state its mutability, hence
        // FLAG_IMMUTABLE.
        return PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
