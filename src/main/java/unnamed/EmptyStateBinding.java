/*
 * Binds an inflated banner: the view given is taken as the root, and the banner row, title and
 * close icon are found beneath it by ID, or a NullPointerException names the first one not found.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * Binding of stub_view_stub_last_episode, the podcast page's "resume last played episode" banner:
 * noticeView is the stub's root, container the banner row, titleText its text, closeButton its
 * close icon.
 */
public final class EmptyStateBinding implements ViewBinding {
    public final LinearLayout noticeView;
    /**
     * A child of noticeView found by ID, not the root itself.
     */
    public final LinearLayout container;
    public final TextView titleText;
    public final ImageView closeButton;

    public EmptyStateBinding(LinearLayout noticeView, LinearLayout container, TextView titleText, ImageView closeButton) {
        this.noticeView = noticeView;
        this.container = container;
        this.titleText = titleText;
        this.closeButton = closeButton;
    }

    @Override
    public View getRoot() {
        return noticeView;
    }

    public static EmptyStateBinding bind(View view) {
        // id is reassigned before each lookup, so if the row and title are found but iv_close is
        // not, the message names iv_close.
        int id = R.id.ll_last_episode;
        LinearLayout container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.tv_epi_title;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.iv_close;
                ImageView closeButton = ViewBindings.findChildViewById(view, id);
                if (closeButton != null) {
                    // The view is cast to LinearLayout, so the root must be one; a different root
                    // throws ClassCastException.
                    return new EmptyStateBinding((LinearLayout) view, container, titleText, closeButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
