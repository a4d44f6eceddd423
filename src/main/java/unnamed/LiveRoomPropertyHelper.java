package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.json.ProductListResult;

import java.io.IOException;

/**
 * The live room's requests about the signed-in user's purse: the user property (golden beans)
 * and the bean products. They block, so they run off the main thread; the bean count is kept in
 * the preferences for the next room.
 */
public final class LiveRoomPropertyHelper {

    public static LiveRoomUserProperty getUserProperty() {
        try {
            return ApiClient.getApi().requestUserProperty().execute().body();
        } catch (IOException e) {
            LiveRoomUserProperty property = new LiveRoomUserProperty(null, null, null);
            property.setError(e.getLocalizedMessage());
            return property;
        }
    }

    public static void updateBeans(long beans, Context context) {
        TokenStorage.putLong(context, "spkey_golden_beans", beans);
    }

    public static ProductListResult fetchProductList() throws IOException {
        return ApiClient.getApi().reqProducts().execute().body();
    }
}
