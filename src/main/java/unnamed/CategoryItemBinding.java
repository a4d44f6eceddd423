/*
 * Holds the five child views of one category tile so an adapter can fill a podcast without
 * repeated lookups. The constructor takes views already found and checks nothing, so bind is the
 * path that guarantees each field is non-null: it looks the views up in a fixed order (logo,
 * premium badge, title, author, play count) and builds the binding only when all five are present.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * One podcast tile of a recommended category row (category_1 to category_3): logo, premium badge,
 * title, author and play count.
 */
public final class CategoryItemBinding implements ViewBinding {
    public final View root;
    public final ImageView logoImage;
    public final ImageView premiumBadge;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView hitsText;

    /**
     * Takes views already found, in the same order bind looks them up.
     */
    public CategoryItemBinding(View root, ImageView logoImage, ImageView premiumBadge, TextView titleText, TextView authorText, TextView hitsText) {
        this.root = root;
        this.logoImage = logoImage;
        this.premiumBadge = premiumBadge;
        this.titleText = titleText;
        this.authorText = authorText;
        this.hitsText = hitsText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** id always names the view looked up last, so the error reports the first missing one. */
    public static CategoryItemBinding bind(View root) {
        // Each lookup searches root's descendants by id; a null at any step skips every later
        // lookup and falls through to the throw.
        int id = R.id.iv_pdc_logo;
        ImageView logoImage = ViewBindings.findChildViewById(root, id);
        if (logoImage != null) {
            id = R.id.iv_premium_label;
            ImageView premiumBadge = ViewBindings.findChildViewById(root, id);
            if (premiumBadge != null) {
                id = R.id.tv_podcast_title;
                TextView titleText = ViewBindings.findChildViewById(root, id);
                if (titleText != null) {
                    id = R.id.tv_podcaster;
                    TextView authorText = ViewBindings.findChildViewById(root, id);
                    if (authorText != null) {
                        id = R.id.tv_played_count;
                        TextView hitsText = ViewBindings.findChildViewById(root, id);
                        if (hitsText != null) {
                            return new CategoryItemBinding(root, logoImage, premiumBadge, titleText, authorText, hitsText);
                        }
                    }
                }
            }
        }
        // If the logo and badge exist but tv_podcast_title does not, id still holds
        // R.id.tv_podcast_title, and getResourceName turns it into its package:id/tv_podcast_title
        // form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
