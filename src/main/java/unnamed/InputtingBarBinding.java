/*
 * Holds the live room's input bar views as public final fields, each set once by the constructor
 * from views a subclass has already located in the inflated layout. The reply preview row (name,
 * text, image, close button) is kept apart from the toolbar that holds the emoji button, the
 * message field and the image picker. Callers reach the views only through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.widget.LiveInputET;

/** Data binding of layout inputting_bar: the live room's message input with its reply preview. */
public abstract class InputtingBarBinding extends ViewDataBinding {
    public final LinearLayout replyLayout;
    public final TextView tvReplyName;
    public final TextView tvReplyText;
    public final ImageView ivReplyImage;
    public final ImageView ivReplyClose;
    public final LinearLayout inputToolbar;
    public final ImageView ivEmoji;
    public final LiveInputET msgInputET;
    public final ImageView ivChooseImage;

    public InputtingBarBinding(DataBindingComponent bindingComponent, View root, LinearLayout replyLayout,
            TextView tvReplyName, TextView tvReplyText, ImageView ivReplyImage, ImageView ivReplyClose,
            LinearLayout inputToolbar, ImageView ivEmoji, LiveInputET msgInputET, ImageView ivChooseImage) {
        // Zero local fields: this binding observes no observable fields or LiveData, so it
        // registers no change listeners.
        super((Object) bindingComponent, root, 0);
        this.replyLayout = replyLayout;
        this.tvReplyName = tvReplyName;
        this.tvReplyText = tvReplyText;
        this.ivReplyImage = ivReplyImage;
        this.ivReplyClose = ivReplyClose;
        this.inputToolbar = inputToolbar;
        this.ivEmoji = ivEmoji;
        this.msgInputET = msgInputET;
        this.ivChooseImage = ivChooseImage;
    }
}
