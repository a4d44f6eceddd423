package unnamed

import rx.functions.Action1

/** A failed live form request (kind 0: the logo upload): logged, loading cleared, message shown. */
class LiveErrorCallback(private val viewModel: LiveRoomViewModel, private val kind: Int) : Action1<Throwable> {
    override fun call(error: Throwable) {
        Logger4.e("live form request %d failed: %s", kind, error)
        viewModel.loadingState.postValue(false)
        viewModel.handleError(error)
    }
}
