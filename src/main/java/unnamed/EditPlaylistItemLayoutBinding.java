/*
 * Keeps the episode row's nine views, from the row's LinearLayout down to its three texts, so the
 * list's adapter can fill a row without lookups; the constructor takes views already found and
 * checks none for null.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of edit_playlist_item_layout, a selectable episode row (the batch screen's list). */
public final class EditPlaylistItemLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox checkBox;
    public final ImageView downloadedIcon;
    public final ImageView dragHandle;
    public final ImageView logoImage;
    public final ImageView explicitIcon;
    public final TextView durationText;
    public final TextView titleText;
    public final TextView publishTimeText;

    /**
     * Argument order matters: the four ImageViews and three TextViews share types, so swapped
     * arguments compile and land in the wrong fields.
     */
    public EditPlaylistItemLayoutBinding(LinearLayout rootView, CheckBox checkBox, ImageView downloadedIcon, ImageView dragHandle, ImageView logoImage, ImageView explicitIcon, TextView durationText, TextView titleText, TextView publishTimeText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.downloadedIcon = downloadedIcon;
        this.dragHandle = dragHandle;
        this.logoImage = logoImage;
        this.explicitIcon = explicitIcon;
        this.durationText = durationText;
        this.titleText = titleText;
        this.publishTimeText = publishTimeText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
