package unnamed

import androidx.lifecycle.ViewModelProvider

/**
 * FanClubCommentsFragment's view model producers. Its view models live in the activity's store:
 * even kinds give that store, odd kinds the activity's creation extras.
 */
class ViewModelLazyProducer<T>(private val fragment: FanClubCommentsFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        (if (kind % 2 == 0) fragment.requireActivity().viewModelStore else fragment.requireActivity().defaultViewModelCreationExtras) as T
}

/** FanClubInvoker's values for the sheet: kind 0 the factory of the post owner's fan club view model. */
class CommentsFragmentLambda<T>(private val fragment: FanClubCommentsFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = FanClubInvoker(fragment, kind).invoke() as T
}

/** The comments view model comes from the activity's default factory. */
class CommentsViewModelFactoryProducer(private val fragment: FanClubCommentsFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

/** The fan club view model: the post owner's club (FanClubInvoker kind 0). */
class FanClubViewModelFactoryProducer(private val fragment: FanClubCommentsFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = FanClubInvoker(fragment, 0).invoke() as ViewModelProvider.Factory
}
