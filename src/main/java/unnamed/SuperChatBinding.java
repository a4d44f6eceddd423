/*
 * Holds the super chat send dialog's views in final fields that the constructor sets once, so
 * callers reach each view without looking it up. getRoot hands back the outer ConstraintLayout,
 * which is what the dialog shows.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_live_send_super_chat: the text field, back button, golden-bean row and price,
 * the sender header (super_chat_top), the length counter and the send button.
 */
public final class SuperChatBinding implements ViewBinding {
    public final ConstraintLayout holder;
    public final EditText inputText;
    public final ImageView backButton;
    public final LinearLayout beanRow;
    /**
     * The sender header is a nested binding, not a single view, so its own views are reached
     * through this field.
     */
    public final AddBookmarkBinding topBinding;
    public final TextView curLengthText;
    public final TextView priceText;
    public final TextView sendButton;
    public final View divider;

    public SuperChatBinding(ConstraintLayout holder, EditText inputText, ImageView backButton, LinearLayout beanRow, AddBookmarkBinding topBinding, TextView curLengthText, TextView priceText, TextView sendButton, View divider) {
        this.holder = holder;
        this.inputText = inputText;
        this.backButton = backButton;
        this.beanRow = beanRow;
        this.topBinding = topBinding;
        this.curLengthText = curLengthText;
        this.priceText = priceText;
        this.sendButton = sendButton;
        this.divider = divider;
    }

    /**
     * The root is the same holder passed to the constructor, never another view of the layout.
     */
    @Override
    public View getRoot() {
        return holder;
    }
}
