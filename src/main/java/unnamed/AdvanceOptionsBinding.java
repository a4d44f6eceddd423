/*
 * Inflates activity_advance_options and finds the season box, the episode box and the type row by
 * id, throwing if any of them is missing. primary is a second name for tvSelected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * Binding of the advance options screen (activity_advance_options): season and episode number
 * boxes and the episode type row (tvSelected, also read as primary: the popup menu's anchor).
 */
public final class AdvanceOptionsBinding implements ViewBinding {
    public final View root;
    public final EditText etSeasonNum;
    public final EditText etEpisodeNum;
    public final TextView tvSelected;
    public final TextView primary;

    public AdvanceOptionsBinding(View root, EditText etSeasonNum, EditText etEpisodeNum, TextView tvSelected) {
        this.root = root;
        this.etSeasonNum = etSeasonNum;
        this.etEpisodeNum = etEpisodeNum;
        this.tvSelected = tvSelected;
        this.primary = tvSelected;
    }

    public static AdvanceOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params because attachToRoot is false.
        View root = inflater.inflate(R.layout.activity_advance_options, parent, false);
        // id is set before each lookup so that a failure names the view that was missing. For
        // example, if et_season_num is found but et_episode_num is not, the message names
        // et_episode_num.
        int id = R.id.et_season_num;
        EditText season = ViewBindings.findChildViewById(root, id);
        if (season != null) {
            id = R.id.et_episode_num;
            EditText episode = ViewBindings.findChildViewById(root, id);
            if (episode != null) {
                id = R.id.tv_selected;
                TextView selected = ViewBindings.findChildViewById(root, id);
                if (selected != null) {
                    return new AdvanceOptionsBinding(root, season, episode, selected);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
