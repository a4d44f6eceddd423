/*
 * On each call, returns the default ViewModel provider factory of the activity that hosts the
 * fragment. requireActivity throws if the fragment is not attached at that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.elrinix.app.podcast.ui.downloads.DownloadedPdcFragment;

public final class FragmentViewModelFactoryLambda3 extends Lambda implements Function0 {
    public final DownloadedPdcFragment fragment;

    public FragmentViewModelFactoryLambda3(DownloadedPdcFragment downloadedPdcFragment) {
        super(0);
        this.fragment = downloadedPdcFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
