/*
 * Inflates the options menu layout and finds its back button and its guide, tips and FAQ texts by
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of live_options_menu_fragment: back button and the guide, tips and FAQ links. */
public final class LiveOptionsMenuFragmentBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivBackBtn;
    public final TextView tvGuide;
    public final TextView tvUsefulTips;
    public final TextView tvFaq;

    private LiveOptionsMenuFragmentBinding(View root) {
        this.rootView = root;
        // findViewById returns null for an id the layout lacks, and the field then stays null with
        // no error raised here.
        this.ivBackBtn = root.findViewById(R.id.iv_back_btn);
        this.tvGuide = root.findViewById(R.id.tv_guide);
        this.tvUsefulTips = root.findViewById(R.id.tv_useful_tips);
        this.tvFaq = root.findViewById(R.id.tv_faq);
    }

    public static LiveOptionsMenuFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added to parent afterwards only when asked,
        // so root is always the layout's own top view; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.live_options_menu_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LiveOptionsMenuFragmentBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
