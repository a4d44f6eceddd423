package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.elrinix.app.podcast.ui.login.LauncherActivity;

/**
 * The launcher's app shortcuts (play history, downloads, search, new episodes): each opens the
 * launcher with its id as the "feature" extra, which the launcher routes to that page.
 */
public final class ShortcutFactory {
    private ShortcutFactory() {
    }

    public static ShortcutInfoCompat create(Context context, String id, int shortLabel, int longLabel, int icon) {
        Intent intent = new Intent(context, LauncherActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("feature", id);
        return new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(context.getString(shortLabel))
                .setLongLabel(context.getString(longLabel))
                .setIcon(IconCompat.createWithResource(context, icon))
                .setIntent(intent)
                .build();
    }
}
