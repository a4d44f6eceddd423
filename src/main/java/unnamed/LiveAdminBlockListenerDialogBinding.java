package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/**
 * View binding of live_admin_block_listener_dialog_layout, the sheet of the live room's admin and
 * blocked-user lists: close button, count text, list, loading bar and the content box whose height
 * the dialogs set.
 */
public final class LiveAdminBlockListenerDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivClose;
    /** One count text: the block list writes the blocked count, the admin list the admin count. */
    public final TextView tvBlockCount;
    public final TextView tvAdminCount;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final LinearLayout layoutContent;
    public final LinearLayout container;

    private LiveAdminBlockListenerDialogBinding(ConstraintLayout root) {
        this.rootView = root;
        this.ivClose = root.findViewById(R.id.iv_close);
        this.tvBlockCount = root.findViewById(R.id.tv_count);
        this.tvAdminCount = this.tvBlockCount;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.progressBar = root.findViewById(R.id.pb_loading);
        this.layoutContent = root.findViewById(R.id.layout_content);
        this.container = this.layoutContent;
    }

    public static LiveAdminBlockListenerDialogBinding inflate(LayoutInflater inflater) {
        return new LiveAdminBlockListenerDialogBinding((ConstraintLayout) inflater.inflate(R.layout.live_admin_block_listener_dialog_layout, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
