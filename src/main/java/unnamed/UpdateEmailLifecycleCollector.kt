/*
 * Wires the update-email screen to its view model. Every loginEvent status other than LOADING
 * shows its message as a toast. While the activity is at least STARTED, one child coroutine
 * focuses a field and opens the keyboard, and another collects verificationEvent to enable or
 * disable the login button.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity
import kotlinx.coroutines.launch

class UpdateEmailLifecycleCollector(private val activity: UpdateEmailActivity) {
    suspend fun collect(){
        // Registered before repeatOnLifecycle because that call suspends until the lifecycle is
        // destroyed, so anything placed after it would run too late.
        activity.viewModel.loginEvent().observe(activity) {
            when (it.status) {
                Resource.Status.LOADING -> {}
                else -> {
                    AppUtils2.showToast(activity, 0, "" + it.message)
                }
            }
        }
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
          // Both children are cancelled at STOPPED and relaunched at STARTED, so the focus and
          // keyboard step repeats on every return to the screen.
          launch {
              if (activity.viewModel.getEmail().isNullOrBlank()) {
                  activity.edit_email.requestFocus();
                  activity.edit_email.setFocusable(true);
                  activity.edit_email.setFocusableInTouchMode(true)
                  KeyboardUtils.showKeyboard(activity.edit_email, activity)
              } else {
                  activity.edit_pswd.requestFocus();
                  activity.edit_pswd.setFocusable(true);
                  activity.edit_pswd.setFocusableInTouchMode(true);
                  KeyboardUtils.showKeyboard(activity.edit_pswd, activity)
              }
          }

            launch {
                activity.viewModel.verificationEvent.collect() {
                    when (it) {
                        // Only ALL enables login; each invalid case disables it and shows its own
                        // toast.
                        LoginViewModel.ValidateItem.ALL -> {
                            activity.btnLogin.isEnabled = true;
                        }
                        LoginViewModel.ValidateItem.INVALID_EMAIL -> {
                            activity.btnLogin.isEnabled = false;
                            AppUtils2.toastResId(R.string.email_is_empty, activity)
                        }
                        LoginViewModel.ValidateItem.INVALID_PSWD -> {
                            activity.btnLogin.isEnabled = false;
                            AppUtils2.toastResId(R.string.pswd_is_empty, activity)
                        }
                    }
                }
            }

        }
    }
}
