/*
 * Inflates the fan-club reply row without attaching it to the parent, then looks up the avatar
 * image and the comment text by id and wraps both, with the inflated root, in one holder. The
 * avatar is looked up before the text, and the row is built only when both are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** Binding of a fan-club reply row (post_comment_item_layout): the replier's avatar and the text. */
public final class PostCommentItemLayoutBinding implements ViewBinding {
    public final View root;
    public final ImageView avatar;
    public final TextView content;

    public PostCommentItemLayoutBinding(View root, ImageView avatar, TextView content) {
        this.root = root;
        this.avatar = avatar;
        this.content = content;
    }

    public static PostCommentItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.post_comment_item_layout, parent, false);
        // id always holds the id currently being looked up, so the exception thrown below names
        // the resource of the first view that is missing.
        int id = R.id.ivUserHead;
        ImageView avatar = ViewBindings.findChildViewById(root, id);
        if (avatar != null) {
            id = R.id.tvCommentContent;
            TextView content = ViewBindings.findChildViewById(root, id);
            if (content != null) {
                return new PostCommentItemLayoutBinding(root, avatar, content);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
