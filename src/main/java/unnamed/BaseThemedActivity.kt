/*
 * Base activity that sets up shared window behaviour for its subclasses. If the App exposes a view
 * factory, it wraps the base context in an inflater wrapper, and it enables edge-to-edge drawing
 * and sets the orientation in onCreate. It colours the system bars when a view is passed to
 * setContentView. Every status and navigation bar change goes through one lazily built insets
 * controller. Rx subscriptions added through addDisposable are collected and disposed in
 * onDestroy. The loading and info dialogs are created on first use and reused afterwards.
 */
package unnamed

import rx.subscriptions.CompositeSubscription
import rx.Subscription
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.app.App

abstract class BaseThemedActivity : AppCompatActivity() {

    /**
     * Created by the first showLoading call and reused after that; dismissLoading does nothing
     * while this is still null.
     */
    @JvmField
    var loadingDialog: ApiSessionHandler? = null

    @JvmField
    val subscriptions = CompositeSubscription()

    @JvmField
    val windowInsetsControllerLazy: Lazy<Any?> = lazy(ProviderSupplier(this, 8))

    /**
     * Read in onCreate, so a subclass must set it before calling super.onCreate.
     */
    @JvmField
    var lockPortrait = false

    @JvmField
    var infoDialog: AlertDialog? = null

    @JvmField
    var titleBarColor = 0

    /**
     * -1 means no override: the navigation bar then uses titleBarColor, and any other value is
     * used as the navigation bar colour.
     */
    @JvmField
    var statusBarColorOverride = -1

    /**
     * While true, every onStart hands the activity and its lifecycle scope to ShareLinkHelper.
     */
    @JvmField
    var needsSetup = true

    final override fun attachBaseContext(newBase: Context?) {
        // provider is null when newBase is null, the application context is not App, or the App
        // has no view factory; in those cases the context is not wrapped.
        val provider = (newBase?.applicationContext as? App)?.viewFactory?.value
        if (newBase != null && provider != null) {
            super.attachBaseContext(InflaterContextWrapper(newBase, provider))
            return
        }
        super.attachBaseContext(newBase)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AppUtils2.overrideExitTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved before any setContentView call, so setupSysBars colours the bars from the
        // resource rather than from 0.
        titleBarColor = ContextCompat.getColor(this, R.color.title_bar_bg)
        enableEdgeToEdge()
        // Locking to portrait is wrapped in try/catch and failures are only logged; the unlocked
        // path lets the user's rotation setting decide.
        if (this.lockPortrait) {
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (e: Exception) {
                Logger.logE("error: %s", e)
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the superclass tears the activity down.
        TaskUtils.disposeAll(subscriptions)
        super.onDestroy()
    }

    open fun onLayoutChanged(l: Int, t: Int, heightOrInsetsChanged: Boolean) {}

    open fun onInsetsChanged(insets: Insets) {}

    override fun onStart() {
        super.onStart()
        if (needsSetup) {
            ShareLinkHelper.handleShareLink(this, lifecycleScope)
        }
    }

    open fun addDisposable(d: Subscription?) {
        d?.let { subscriptions.add(it) }
    }

    fun dismissLoading() {
        loadingDialog?.dismissProgressDialog()
    }

    fun hideLoading() = dismissLoading()

    override fun setContentView(view: View?) {
        Logger.logD("set content view in simple base activity")
        super.setContentView(view)
        // The non-null assertion throws if a null view is passed.
        setupSysBars(view!!)
    }

    open fun setupSysBars(view: View) {
        StatusBarHelper.applyStatusBar(getWindowInsetsController(), titleBarColor)
        StatusBarHelper.applyNavigationBar(
            getWindowInsetsController(),
            if (statusBarColorOverride == -1) titleBarColor else statusBarColorOverride
        )
        // The listener returns the insets unconsumed, so child views still receive them after
        // onInsetsChanged sees the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            onInsetsChanged(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            insets
        }
    }

    fun superDispatchTouchEvent2(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    fun getWindowInsetsController(): WindowInsetsControllerCompat {
        return windowInsetsControllerLazy.value as WindowInsetsControllerCompat
    }

    fun applyStatusBarTheme() {
        val controller = getWindowInsetsController()
        // Theme mode 2 gives black, with luminance 0, so isAppearanceLightStatusBars is false; any
        // other stored value, including the default -1, gives white, with luminance 1, so it is
        // true.
        val color = if (TokenStorage.getInt2(this, -1, "elrinix_theme_mode") == 2) {
            Color.parseColor("#ff000000")
        } else {
            Color.parseColor("#ffffffff")
        }
        controller.apply {
            show(WindowInsetsCompat.Type.statusBars())
            isAppearanceLightStatusBars = ColorUtils.calculateLuminance(color) >= 0.5
        }
    }

    fun applyBlackStatusBar() {
        val color = ContextCompat.getColor(this, R.color.black)
        getWindowInsetsController().apply {
            show(WindowInsetsCompat.Type.statusBars())
            isAppearanceLightStatusBars = ColorUtils.calculateLuminance(color) >= 0.5
        }
    }

    fun showLoading(i: Int) {
        val message = resources.getString(R.string.loading)
        // Creates the helper only when none exists yet and keeps it in loadingDialog, so later
        // calls reuse it.
        val helper: ApiSessionHandler = loadingDialog ?: ApiSessionHandler().also { loadingDialog = it }
        helper.showProgressDialog(
            this,
            message,
            R.color.common_loading_color,
            null
        )
    }

    fun showMessageDialog(msg: String) {
        try {
            // A dialog that is already showing is dismissed first, and an error here is logged
            // without stopping the rebuild below.
            if (infoDialog?.isShowing == true) {
                infoDialog?.dismiss()
            }
        } catch (e: Exception) {
            Logger.logE("error: %s", e)
        }
        try {
            // The dialog is built only once; later calls only replace its message before showing
            // it again.
            if (infoDialog == null) {
                infoDialog = AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle(R.string.information)
                    .setMessage(msg)
                    .setPositiveButton(
                        R.string.ok,
                        DialogClickListener6(21)
                    )
                    .create()
            } else {
                infoDialog?.setMessage(msg)
            }
            infoDialog?.show()
        } catch (e: Exception) {
            Logger.logE("error: %s", e)
        }
    }
}
