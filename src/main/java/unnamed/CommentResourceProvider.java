/*
 * Supplies one color, string or dimension from the comment adapter's context on demand, chosen by
 * the kind number fixed at construction. Each call to invoke looks the resource up again and keeps
 * no cached value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.comments.CommentAdapterV2;

public final class CommentResourceProvider implements Function0 {
    /**
     * 0 through 5 pick a specific resource. Any other value, negatives included, returns the start
     * margin.
     */
    public final int kind;
    public final CommentAdapterV2 adapter;


    public CommentResourceProvider(CommentAdapterV2 commentAdapterV2, int i) {
        this.kind = i;
        this.adapter = commentAdapterV2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CommentAdapterV2 commentAdapterV2 = this.adapter;
        switch (i) {
            case 0:
                return ContextCompat.getColor(commentAdapterV2.context, R.color.elrinix_color);
            case 1:
                // Kinds 1 and 4 both resolve the same red color.
                return ContextCompat.getColor(commentAdapterV2.context, R.color.pb_red);
            case 2:
                return ContextCompat.getColor(commentAdapterV2.context, R.color.list_item_little);
            case 3:
                return ContextCompat.getColor(commentAdapterV2.context, R.color.white);
            case 4:
                return ContextCompat.getColor(commentAdapterV2.context, R.color.pb_red);
            case 5:
                return commentAdapterV2.context.getString(R.string.comment_stick_top_text);
            default:
                // Pixel size rounded to whole pixels and boxed as an Integer, like the colors;
                // only kind 5 returns a String.
                return commentAdapterV2.context.getResources().getDimensionPixelSize(R.dimen.comment_item_margin_start);
        }
    }
}
