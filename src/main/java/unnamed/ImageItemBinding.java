/*
 * View binding holding a root FrameLayout, a rounded image and a title text, plus a kind tag
 * passed in by whoever creates it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ImageItemBinding implements ViewBinding {
    public final int kind;
    public final FrameLayout rootLayout;
    public final RoundedImageView imageView;
    public final TextView titleView;

    public ImageItemBinding(FrameLayout frameLayout, RoundedImageView roundedImageView, TextView textView, int i) {
        this.kind = i;
        this.rootLayout = frameLayout;
        this.imageView = roundedImageView;
        this.titleView = textView;
    }

    @Override
    public final View getRoot() {
        // Every kind, including unknown values, returns the same rootLayout, so kind has no effect
        // on getRoot.
        switch (this.kind) {
            case 0:
                return this.rootLayout;
            case 1:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
