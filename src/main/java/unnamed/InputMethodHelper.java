package unnamed;

import java.util.ArrayList;

/**
 * Shared helper statics. cachedList is a per-user list cache, guarded by lock; a new login
 * clears and drops it (UserSessionHelper.handleLogin).
 */
public final class InputMethodHelper {
    public static final Object lock = new Object();
    public static ArrayList cachedList;

    /** Ids of the premium podcasts the user has bought (filled by the purchase flow). */
    public static java.util.Set<String> purchasedCache;

    private InputMethodHelper() {
    }

    /**
     * A premium episode plays only when its podcast has been bought; any other episode always
     * plays.
     */
    public static boolean hasAccess(com.elrinix.app.podcast.model.Episode episode, com.elrinix.app.podcast.model.Podcast podcast) {
        if (episode == null || !episode.isPremium()) {
            return true;
        }
        java.util.Set<String> purchased = purchasedCache;
        return podcast != null && purchased != null && purchased.contains(podcast.getId());
    }

    public static boolean isPlayable(com.elrinix.app.podcast.model.Episode episode, com.elrinix.app.podcast.model.Podcast podcast) {
        return hasAccess(episode, podcast);
    }

    public static boolean isEpisodeAccessible(com.elrinix.app.podcast.model.Episode episode, com.elrinix.app.podcast.model.Podcast podcast) {
        return hasAccess(episode, podcast);
    }

    /** Hides the soft keyboard shown for the window the token belongs to. */
    public static void hideSoftInput(android.os.IBinder windowToken, android.view.inputmethod.InputMethodManager inputMethodManager) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }
}
