package unnamed

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.elrinix.app.podcast.ui.login.WelcomeActivity

/** The sign-in state the purchase pages check before buying. */
object PrefUtil {
    /** True for a signed-in account (an access token is stored) that is not a guest. */
    @JvmStatic
    fun loginOk(context: Context): Boolean =
        !TextUtils.isEmpty(TokenStorage.getAccessToken(context)) && !TokenStorage.isGuestUser(context)
}

/**
 * Sends the user to the welcome screen to sign in or sign up; [zone] names the page and button
 * that asked (carried as the "zone" extra).
 */
fun jumpToLogin(context: Context, zone: String) {
    Logger4.d("jump to login from zone %s", zone)
    val intent = Intent(context, WelcomeActivity::class.java)
    intent.putExtra("zone", zone)
    context.startActivity(intent)
}
