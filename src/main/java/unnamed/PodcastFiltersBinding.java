/*
 * Declares the views of the filter sheet layout as fields. A generated subclass supplies them and
 * binds the layout, while this class passes the component and root view on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Data binding of pdc_filters_dialog_layout, the podcast page's filter sheet (its generated
 * implementation is EpisodeFilterBinding).
 */
public abstract class PodcastFiltersBinding extends ViewDataBinding {
    public final NestedScrollView scrollContainer;
    public final RadioButton rbAllEpisodes;
    public final RadioButton rbDownloaded;
    public final RadioButton rbNewEpisodes;
    public final RadioButton rbNewToOld;
    public final RadioButton rbOldToNew;
    public final RadioButton rbUnplayedEpisodes;
    /**
     * The seasons container sits behind a ViewStubProxy, so its views exist only after the stub is
     * inflated.
     */
    public final ViewStubProxy seasonsContainerVs;
    public final TextView closeButton;

    public PodcastFiltersBinding(DataBindingComponent dataBindingComponent, View view, NestedScrollView scrollContainer, RadioButton rbAllEpisodes, RadioButton rbDownloaded, RadioButton rbNewEpisodes, RadioButton rbNewToOld, RadioButton rbOldToNew, RadioButton rbUnplayedEpisodes, ViewStubProxy seasonsContainerVs, TextView closeButton) {
        // The final 0 is the number of local observable fields this binding tracks. The component
        // and root view are passed to ViewDataBinding unchanged.
        super((Object) dataBindingComponent, view, 0);
        this.scrollContainer = scrollContainer;
        this.rbAllEpisodes = rbAllEpisodes;
        this.rbDownloaded = rbDownloaded;
        this.rbNewEpisodes = rbNewEpisodes;
        this.rbNewToOld = rbNewToOld;
        this.rbOldToNew = rbOldToNew;
        this.rbUnplayedEpisodes = rbUnplayedEpisodes;
        this.seasonsContainerVs = seasonsContainerVs;
        this.closeButton = closeButton;
    }
}
