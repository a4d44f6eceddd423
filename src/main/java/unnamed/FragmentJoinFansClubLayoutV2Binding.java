/*
 * Holds the fan club join sheet's views: a LinearLayout root with the join button, its label and a
 * progress bar. inflate creates the layout, attaches it to the parent when asked, and looks up
 * each child once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** Binding of fragment_join_fans_club_layout_v2 (the fan club join sheet). */
public final class FragmentJoinFansClubLayoutV2Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnJoinNow;
    public final TextView tvJoin;
    public final ProgressBar pbLoading;

    private FragmentJoinFansClubLayoutV2Binding(LinearLayout rootView, Button btnJoinNow, TextView tvJoin, ProgressBar pbLoading) {
        this.rootView = rootView;
        this.btnJoinNow = btnJoinNow;
        this.tvJoin = tvJoin;
        this.pbLoading = pbLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentJoinFansClubLayoutV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the root itself, which is then cast. When
        // attachToParent is true the root is added by hand, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.fragment_join_fans_club_layout_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // No null check follows these lookups, so a layout missing one of these ids yields a
        // binding with that field null.
        return new FragmentJoinFansClubLayoutV2Binding((LinearLayout) root,
                ViewBindings.findChildViewById(root, R.id.btnJoinNow),
                ViewBindings.findChildViewById(root, R.id.tvJoin),
                ViewBindings.findChildViewById(root, R.id.pbLoading));
    }
}
