/*
 * Turns a bitmap that Glide has loaded into an update of home-screen player widgets. When the load
 * finishes, PlayerWidgetProvider.buildRemoteViews combines the bitmap with the stored handler and
 * progress event, and the resulting views go to every widget id given at construction.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.player.PlayerWidgetProvider;

public final class WidgetBitmapTarget extends CustomTarget<Bitmap> {
    public final Context context;
    public final PermissionResultHandler stateHolder;
    public final PlayerProgressEvent progressEvent;
    public final AppWidgetManager widgetManager;
    /**
     * All ids in this array receive the same RemoteViews in a single updateAppWidget call.
     */
    public final int[] widgetIds;

    public WidgetBitmapTarget(Context context, PermissionResultHandler permissionResultHandler, PlayerProgressEvent playerProgressEvent, AppWidgetManager appWidgetManager, int[] iArr) {
        this.context = context;
        this.stateHolder = permissionResultHandler;
        this.progressEvent = playerProgressEvent;
        this.widgetManager = appWidgetManager;
        this.widgetIds = iArr;
    }
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Bitmap bitmap2 = bitmap;
        PermissionResultHandler permissionResultHandler = this.stateHolder;
        PlayerProgressEvent playerProgressEvent = this.progressEvent;
        RemoteViews remoteViews = PlayerWidgetProvider.buildRemoteViews(this.context, bitmap2, permissionResultHandler, playerProgressEvent);
        this.widgetManager.updateAppWidget(this.widgetIds, remoteViews);
    }
}
