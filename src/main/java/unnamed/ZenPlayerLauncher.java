package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Opens the relaxation (zen) player: from the home banner and its link, the profile menu and the zen media id. */
public final class ZenPlayerLauncher {
    /** The screen, named by its component so that this launcher needs none of the player's classes. */
    public static final String ZEN_PLAYING_ACTIVITY = "com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity";

    private ZenPlayerLauncher() {
    }

    public static void start(Context context) {
        Intent intent = new Intent().setClassName(context, ZEN_PLAYING_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
