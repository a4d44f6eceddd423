package unnamed;

import com.elrinix.app.podcast.ui.downloads.DownloadedPdcFragment;

public final class FragmentViewModelFactoryLambda3 extends LambdaBase implements NoArgFunction {
    public final DownloadedPdcFragment fragment;

    public FragmentViewModelFactoryLambda3(DownloadedPdcFragment downloadedPdcFragment) {
        super(0);
        this.fragment = downloadedPdcFragment;
    }

    /**
     * The fragment's ViewModels get the hosting activity's default factory. requireActivity throws
     * IllegalStateException when the fragment is not attached.
     */
    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
