package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.ResolvingDataSource;

/**
 * Resolves each media request of the player just before it opens: requests to the app's own
 * hosts carry the user's access token (AppUtils.appendAccessToken); other hosts are left as they are.
 */
public final class ShortcutCallback implements ResolvingDataSource.Resolver {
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
}
