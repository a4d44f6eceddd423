package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

/**
 * Holds the tv_msg text view, looked up once when the holder is created.
 */
public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public MessageViewHolder(View view) {
        super(view);
        this.messageView = (TextView) view.findViewById(R.id.tv_msg);
    }
    public final TextView messageView;
}
