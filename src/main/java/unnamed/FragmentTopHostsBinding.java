/*
 * Holds the top hosts screen's views, each looked up once by id: the loading bar, the subtitle
 * text and the host list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of fragment_top_hosts: the loading bar, the month's subtitle and the host list. */
public final class FragmentTopHostsBinding implements ViewBinding {
    public final View rootView;
    public final ProgressBar loading;
    public final TextView subTitle;
    public final RecyclerView recyclerView;

    /**
     * findViewById searches the whole tree under root, so a missing id leaves that field null
     * rather than failing.
     */
    private FragmentTopHostsBinding(View root) {
        this.rootView = root;
        this.loading = root.findViewById(R.id.pb_loading);
        this.subTitle = root.findViewById(R.id.tv_subtitle);
        this.recyclerView = root.findViewById(R.id.rv_top_hosts);
    }

    public static FragmentTopHostsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the root itself, which the lookups need. When
        // attachToParent is true the root is added afterwards, so parent must be non-null then.
        View root = inflater.inflate(R.layout.fragment_top_hosts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentTopHostsBinding(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
