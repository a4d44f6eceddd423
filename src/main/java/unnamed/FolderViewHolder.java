/*
 * Holds the folder name text and checkmark image views found in one folder row, looked up once
 * when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageView checkmark;

    public FolderViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tvFolderName);
        checkmark = (ImageView) itemView.findViewById(R.id.ivCheckmark);
    }
}
