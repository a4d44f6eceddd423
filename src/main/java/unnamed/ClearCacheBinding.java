package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/**
 * View binding of activity_clear_cache: the downloads size (labelView) and the other cache's
 * size (actionView), their clear buttons, and the progress shown while downloads are measured or
 * removed (footerView).
 */
public final class ClearCacheBinding implements ViewBinding {
    public final View rootView;
    public final TextView labelView;
    public final TextView actionView;
    public final View clearDownloads;
    public final View clearOthers;
    public final ProgressBar footerView;

    private ClearCacheBinding(View root) {
        this.rootView = root;
        this.labelView = root.findViewById(R.id.tv_downloads_size);
        this.actionView = root.findViewById(R.id.tv_others_size);
        this.clearDownloads = root.findViewById(R.id.iv_clear_downloads);
        this.clearOthers = root.findViewById(R.id.iv_clear_others);
        this.footerView = root.findViewById(R.id.pb_clear_cache);
    }

    public static ClearCacheBinding inflate(LayoutInflater inflater) {
        return new ClearCacheBinding(inflater.inflate(R.layout.activity_clear_cache, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
