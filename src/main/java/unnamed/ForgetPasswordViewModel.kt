/*
 * Starts the forgotten-password request for an email in the view model's scope and exposes its
 * loading state and the server's answer as LiveData.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrinix.app.podcast.model.json.CommonBean
import kotlinx.coroutines.launch

/**
 * The forgotten-password request (BackgroundTaskCoroutine2 task 2): its loading state and the
 * server's answer.
 */
class ForgetPasswordViewModel(application: Application) : AndroidViewModelBase(application) {
    @JvmField
    val forgetPasswordResult = MutableLiveData<CommonBean>()

    fun loadingState(): MutableLiveData<Boolean> = getLoadingState()

    fun forgetPassword(email: String) {
        // The launch is tied to viewModelScope, so the coroutine is cancelled when the view model
        // is cleared.
        viewModelScope.launch { BackgroundTaskCoroutine2(2, receiver = this@ForgetPasswordViewModel, argument = email).invokeSuspend() }
    }
}
