/*
 * Holds the invite screen's data-bound views as final fields, each set once by a subclass
 * constructor from views the library has already located. It also keeps the MainViewModel that the
 * layout's expressions read. This class does no binding itself: subclasses implement setViewModel
 * and the binding work, and this class only stores the views and the model reference.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-bound views of fragment_live_invite_co_host_list and its view model variable;
 * InviteBinding binds them (InviteBindingBase is the plain view binding of the same layout).
 */
public abstract class InviteDataBinding extends ViewDataBinding {
    public final Button btnDone;
    public final ImageView layoutLoading;
    public final Button ivCopyLink;
    public final View linkDivider;
    public final ProgressBar progressBar;
    public final RelativeLayout rlEmail;
    public final RecyclerView rvInvite;
    public final TextView tvRecently;
    public final TextView tvShareLink;
    public final View viewLine;
    public final View viewTop;
    /**
     * Protected so the concrete binding can read it when it evaluates bindings; it is null until
     * setViewModel stores a model.
     */
    protected MainViewModel mViewModel;

    protected InviteDataBinding(DataBindingComponent component, View root, Button btnDone,
            ImageView layoutLoading, Button ivCopyLink, View linkDivider, ProgressBar progressBar,
            RelativeLayout rlEmail, RecyclerView rvInvite, TextView tvRecently, TextView tvShareLink,
            View viewLine, View viewTop) {
        // Two observed LiveData fields: selectedItem and the loading flag.
        super(component, root, 2);
        this.btnDone = btnDone;
        this.layoutLoading = layoutLoading;
        this.ivCopyLink = ivCopyLink;
        this.linkDivider = linkDivider;
        this.progressBar = progressBar;
        this.rlEmail = rlEmail;
        this.rvInvite = rvInvite;
        this.tvRecently = tvRecently;
        this.tvShareLink = tvShareLink;
        this.viewLine = viewLine;
        this.viewTop = viewTop;
    }

    /**
     * The concrete binding decides how the model is stored and which of its fields it observes.
     */
    public abstract void setViewModel(MainViewModel viewModel);
}
