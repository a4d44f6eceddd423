/*
 * Holds the binding for one received-comment row, the comment currently shown in it, and the
 * adapter passed in when the holder was created.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.model.ReceiveCommentV2;

public final class CommentViewHolder extends RecyclerView.ViewHolder
{
    public ReceiveCommentV2 comment;
    public final AudioEditBinding binding;
    public final ReceivedCommentsAdapter listener;

    public CommentViewHolder(final ReceivedCommentsAdapter listener, final AudioEditBinding binding) {
        // RecyclerView needs the row's root view as the holder's itemView, so it is taken from the
        // binding.
        super(binding.root);
        this.listener = listener;
        this.binding = binding;
    }

}
