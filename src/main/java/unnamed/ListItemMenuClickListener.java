/*
 * Click listener that hands the clicked ListItemMenu view to a DownloadsToKeepFragment by calling
 * its f method. The type given at construction picks a switch branch, and each branch, default
 * included, makes that same call.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.personalcenter.downloadssettings.DownloadsToKeepFragment;

public final class ListItemMenuClickListener implements View.OnClickListener {
    /**
     * Any value other than zero to three reaches the default branch.
     */
    public final int type;
    public final DownloadsToKeepFragment fragment;

    public ListItemMenuClickListener(DownloadsToKeepFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        DownloadsToKeepFragment fragment = this.fragment;

        switch (type) {
            case 0: {
                // getClass throws NullPointerException for a null view, and the cast throws
                // ClassCastException unless the view is a ListItemMenu.
                view.getClass();
                fragment.f((ListItemMenu) view);
            }
            break;

            case 1: {
                view.getClass();
                fragment.f((ListItemMenu) view);
            }
            break;

            case 2: {
                view.getClass();
                fragment.f((ListItemMenu) view);
            }
            break;

            case 3: {
                view.getClass();
                fragment.f((ListItemMenu) view);
            }
            break;

            default: {
                view.getClass();
                fragment.f((ListItemMenu) view);
            }
        }
    }
}
