/*
 * Click listener for two bookmark buttons: kind 0 asks the host's view model to add a bookmark,
 * and any other kind asks it to open the bookmark list. Premium members get the direct action.
 * Others get an "unlock_bookmark" request that carries the label of the feature they tried. Only
 * the add path logs an analytics event.
 */
package unnamed;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;

public final class BookmarkClickListener implements View.OnClickListener {
    /**
     * 0 selects the add-bookmark behaviour; any other value selects the bookmark-list behaviour.
     */
    public final int kind;
    public final BookmarkHost host;

    public BookmarkClickListener(BookmarkHost host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final BookmarkHost host = this.host;
        int i = this.kind;
        switch (i) {
            case 0:
                host.getViewModel().getClass();
                // Membership is read at click time, so a user who upgrades while the screen is
                // open gets the direct action on the next click.
                if (CouponHelper.isPremiumMember()) {
                    host.getViewModel().requestAction("add_bookmark", "");
                } else {
                    host.getViewModel().requestAction("unlock_bookmark", host.getString(R.string.add_bookmark));
                }
                // The analytics instance is a static field that may still be null, and in that
                // case the click is handled without logging.
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("click_add_bookmark", null);
                }
                return;
            default:
                host.getViewModel().getClass();
                if (CouponHelper.isPremiumMember()) {
                    host.getViewModel().requestAction("bookmark_list", "");
                } else {
                    host.getViewModel().requestAction("unlock_bookmark", host.getString(R.string.view_bookmarks));
                }
                return;
        }
    }
}
