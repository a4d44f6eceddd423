/*
 * Runs the welcome screen shown before sign-in. onCreate reads the guest and podcast_for_you flags
 * from TokenStorage, binds the welcome layout, turns two phrases of the notice into links, and
 * gives four clickable views each a WelcomeClickListener chosen by index. Google sign-in results
 * come back through activityLauncher to a MultiTaskCallback. Errors that AuthViewModel posts show
 * up as toasts. Broadcasts go through a LoginBroadcastHelper that is registered at the end of
 * onCreate and unregistered in onDestroy. Google API connection failures are logged and shown as a
 * short toast.
 */
package com.elrinix.app.podcast.ui.login

import android.app.AlertDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.ActivityContract
import unnamed.AppBroadcastReceiver
import unnamed.AppUtils2
import unnamed.AuthViewModel
import unnamed.BaseThemedActivity
import unnamed.ClientCallback
import unnamed.LoginBroadcastHelper
import unnamed.Logger3
import unnamed.MultiTaskCallback
import unnamed.ObserverDelegateWrapper
import unnamed.PlayerLayoutBinding
import unnamed.PolicyLinkSpan
import unnamed.TokenStorage
import unnamed.WelcomeClickListener
import unnamed.WelcomeLifecycleCollector

class WelcomeActivity : BaseThemedActivity(), OnConnectionFailedListener {


    /**
     * viewModels() returns a lazy handle. The AuthViewModel is created on the first read of value
     * and held in the activity's ViewModelStore, so it survives configuration changes.
     */
    val viewModel: Lazy<AuthViewModel> = viewModels<AuthViewModel>()

    lateinit var binding: PlayerLayoutBinding
    /**
     * Created and registered at the end of onCreate; onDestroy unregisters it only when it is
     * non-null.
     */
    @JvmField
    var signInHelper: LoginBroadcastHelper? = null
    @JvmField
    var dialog: AlertDialog? = null
    @JvmField
    var fromGuestSignup: Boolean = false
    @JvmField
    var podcastForYou: Boolean = false
    var inProgress: Boolean = false
    /** Set when the guest sign-up starts; a new guest goes on to the home screen. */
    @JvmField
    var initialized: Boolean = false
    /**
     * Takes a String input and delivers a Task<GoogleSignInAccount> to MultiTaskCallback index 4.
     */
    lateinit var activityLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are read before super.onCreate, so they are already set while the base
        // class's onCreate runs.
        fromGuestSignup = TokenStorage.isGuestUser(this)
        podcastForYou = TokenStorage.getBoolean(this, "podcast_for_you", false)
        Logger3.logDebug("isFromGuestSignup = %b", fromGuestSignup)

        super.onCreate(savedInstanceState)

        titleBarColor = ContextCompat.getColor(this, R.color.live_audio_live_audio_bg)
        val view = layoutInflater.inflate(R.layout.welcome_activity, null, false)
        // Bind the layout's views; a missing one ends in an exception naming its id
        var missingId = R.id.iv_background
        // Before each lookup, its id is stored in missingId. A null result makes the run block
        // yield null, so the exception names the first view not found; for example, a missing
        // ll_google leaves missingId at R.id.ll_google. The background, both guidelines, the logo
        // and your_favorite_tv are only checked for presence and are not passed to the binding.
        binding = run {
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_background) ?: return@run null
            missingId = R.id.ll_google
            val llGoogle = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.ll_google) ?: return@run null
            missingId = R.id.login
            val login = ViewBindings.findChildViewById<TextView>(view, R.id.login) ?: return@run null
            missingId = R.id.login_guest_divider
            val loginGuestDivider =
                ViewBindings.findChildViewById<View>(view, R.id.login_guest_divider) ?: return@run null
            missingId = R.id.mid_h_guide_line
            ViewBindings.findChildViewById<Guideline>(view, R.id.mid_h_guide_line) ?: return@run null
            missingId = R.id.title_bar
            val titleBarView = ViewBindings.findChildViewById<TitleBar>(view, R.id.title_bar) ?: return@run null
            missingId = R.id.top_h_guide_line
            ViewBindings.findChildViewById<Guideline>(view, R.id.top_h_guide_line) ?: return@run null
            missingId = R.id.try_as_guest
            val tryAsGuest = ViewBindings.findChildViewById<TextView>(view, R.id.try_as_guest) ?: return@run null
            missingId = R.id.tv_privacy_policy
            val privacyPolicy =
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_privacy_policy) ?: return@run null
            missingId = R.id.tvSignUpFree
            val signUpFree = ViewBindings.findChildViewById<TextView>(view, R.id.tvSignUpFree) ?: return@run null
            missingId = R.id.welcome_logo
            ViewBindings.findChildViewById<ImageView>(view, R.id.welcome_logo) ?: return@run null
            missingId = R.id.your_favorite_tv
            ViewBindings.findChildViewById<TextView>(view, R.id.your_favorite_tv) ?: return@run null
            PlayerLayoutBinding(
                view as ConstraintLayout,
                llGoogle,
                login,
                loginGuestDivider,
                titleBarView,
                tryAsGuest,
                privacyPolicy,
                signUpFree
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        setContentView(view)

        (binding.sixthView as TitleBar).visibility = View.INVISIBLE
        // Make the policy phrases in the notice clickable
        val policy = PolicyLinkSpan(this, 0)
        // Index 1 builds the Terms of Use span and index 0 the Privacy Policy span, matching where
        // each is set below.
        val terms = PolicyLinkSpan(this, 1)
        // The phrases are found by searching the resource string's text, and the target view gets
        // LinkMovementMethod so that taps reach the clickable spans.
        SpannableStringBuilder(getString(R.string.terms_of_use_and_privacy_policy)).apply {
            val index1 = toString().indexOf("Terms of Use")
            // Span lengths match the phrases: Terms of Use has 12 characters and Privacy Policy
            // has 14, so each span covers exactly its phrase.
            setSpan(terms, index1, index1 + 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val index2 = toString().indexOf("Privacy Policy")
            setSpan(policy, index2, index2 + 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            (binding.eighthView as TextView).text = it
            (binding.eighthView as TextView).movementMethod = LinkMovementMethod.getInstance()
        }
        (binding.seventhView as TextView).setOnClickListener(WelcomeClickListener(this, 0))

        (binding.secondView as TextView).setOnClickListener(WelcomeClickListener(this, 1))
        (binding.fourthView as RelativeLayout).setOnClickListener(WelcomeClickListener(this, 2))
        (binding.thirdView as TextView).setOnClickListener(WelcomeClickListener(this, 3))


        // registerForActivityResult has to run before the activity reaches STARTED, so the
        // launcher is set up in onCreate. The unchecked cast adapts MultiTaskCallback to the
        // Task<GoogleSignInAccount> result type.
        activityLauncher = registerForActivityResult(
            ActivityContract(),
            @Suppress("UNCHECKED_CAST")
            (MultiTaskCallback(this, 4) as ActivityResultCallback<Task<GoogleSignInAccount>>)
        )

        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch { WelcomeLifecycleCollector(this@WelcomeActivity).collect() }
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        // Each error message the view model posts is shown as a toast.
        viewModel.value.errorLiveData.observe(this) { AppUtils2.showToastIfNotNull(this, it) }
        // The helper is built with AppBroadcastReceiver index 3; registering here pairs with the
        // unregister in onDestroy.
        signInHelper = LoginBroadcastHelper(this, AppBroadcastReceiver(this, 3))
        signInHelper?.register()

        needsSetup = false
    }

    /**
     * Unregisters the helper before super.onDestroy, so its receiver is released together with the
     * activity.
     */
    override fun onDestroy() {
        if (null != signInHelper) {
            signInHelper?.unregister()
        }
        Logger3.logDebug("Welcome exit!!!")
        super.onDestroy()
    }

    /**
     * Logs the error code and message, then shows the same message as a short toast.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Logger3.logError(
            "on connection failed:error code=%d, error msg=%s",
            connectionResult.errorCode,
            connectionResult.errorMessage
        )
        AppUtils2.showToast(this@WelcomeActivity, Toast.LENGTH_SHORT, connectionResult.errorMessage)
    }

    companion object {
        /** Read by the welcome screen's listeners before they act; it keeps the default. */
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
