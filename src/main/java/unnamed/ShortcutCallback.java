package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.ResolvingDataSource;

import me.leolin.shortcutbadger.ShortcutBadger;
import rx.functions.Action1;

/**
 * As an rx action (the home screen), sets the app icon's badge to the downloaded-episode count.
 * Resolves each media request of the player just before it opens: https requests to the app's own
 * hosts carry the user's access token (AppUtils.appendAccessToken); other hosts are left as they are.
 */
public final class ShortcutCallback implements ResolvingDataSource.Resolver, Action1<Object> {
    public final Context context;

    public ShortcutCallback(Context context) {
        this.context = context;
    }

    @Override
    public DataSpec resolveDataSpec(DataSpec dataSpec) {
        String url = dataSpec.uri.toString();
        String resolved = AppUtils.appendAccessToken(url, TokenStorage.getAccessToken(context));
        return resolved == null || resolved.equals(url) ? dataSpec : dataSpec.withUri(Uri.parse(resolved));
    }

    /** The home's badge refresh: the app icon shows the number of downloaded episodes. */
    @Override
    public void call(Object downloadedCount) {
        ShortcutBadger.applyCount(context, (Integer) downloadedCount);
    }
}
