/*
 * Base activity that wraps every screen in a shared frame of a title bar, a content container and
 * two view stubs, into which subclasses add their own layout. It also provides a reusable loading
 * dialog, a reusable alert dialog, a lazily inflated spinner and two kinds of empty-state view,
 * all shown over or in place of the container. Touches are checked so that tapping outside a
 * focused EditText hides the keyboard. RxJava subscriptions handed to addDisposable are disposed
 * in onDestroy, together with both dialogs. onCreate must finish before any content, empty-view or
 * status-bar method runs, since they all go through the binding it builds.
 */
package unnamed

import rx.subscriptions.CompositeSubscription
import rx.Subscription
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.widget.TitleBar

abstract class BaseActivity : AppCompatActivity() {
    lateinit var titleBar: TitleBar
    private lateinit var mBaseBinding: FragmentForYouBinding
    /**
     * Filled by addDisposable and passed to TaskUtils.disposeAll in onDestroy.
     */
    private val disposables by lazy { CompositeSubscription() }
    private val viewModel by viewModels<ViewModelBase>()
    /**
     * Set by both setContentLayout overloads; addContentView leaves it unchanged.
     */
    private var contentView: View? = null

    /**
     * Created on the first showLoadingDialog call and then kept, so later calls reuse the same
     * handler.
     */
    private var loadingDialog: ApiSessionHandler? = null
    /**
     * Not cleared on dismissal, so the next showAlertDialog reuses this dialog instead of building
     * a new one.
     */
    private var alertDialog: AlertDialog? = null

    @JvmField
    var isResumed = false
    private var circleLoading: ProgressBar? = null

    var commonEmptyView: ConstraintLayout? = null
    var emptyRoot: LinearLayout? = null
    var shouldCollect = true

    private var emptyIconView: ImageView? = null
    @JvmField
    var emptyMsgView: TextView? = null
    private var emptyDesView: TextView? = null
    private var emptyButton: Button? = null

    /**
     * The four resource fields default to -1, and showCommonEmptyView applies only values above
     * zero, so a field left at -1 keeps whatever the inflated layout already shows.
     */
    @JvmField
    var emptyIconRes = -1
    @JvmField
    var emptyMsgRes = -1
    @JvmField
    var emptyDesRes = -1
    var emptyButtonRes = -1

    /**
     * Read only in onCreate, so a subclass must set it before super.onCreate runs; a field
     * initializer is early enough.
     */
    @JvmField
    var isPortrait = false

    private val insetsController: WindowInsetsControllerCompat by lazy {
        WindowCompat.getInsetsController(window, window.decorView)
    }

    companion object {
        @JvmStatic
        fun isEmptyText(text: String?): Boolean {
            // True for null as well as for the empty string.
            return text == null || TextUtils.isEmpty(text)
        }
    }

    fun showLoadingDialog(
        str: String,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The colour is fixed; callers choose only the text and the cancel listener.
        val colorRes = R.color.common_loading_color
        val dialog = loadingDialog ?: ApiSessionHandler().also { loadingDialog = it }
        dialog.showProgressDialog(this, str, colorRes, cancelListener)
    }

    /**
     * The view model behind the insets listener, which records there whether the keyboard shows.
     */
    fun getBaseViewModel(): ViewModelBase = viewModel

    fun showInfoDialog(resId: Int) {
        showInfoDialog(getString(resId))
    }

    fun showInfoDialog(message: String) {
        showAlertDialog(
            getString(R.string.information),
            message,
        )
    }

    fun showAlertDialog(title: String, message: String) {
        try {
            // The current dialog is closed first, so at most one alert shows at a time.
            dismissAlertDialog()
            // An existing dialog is reused, and its title and message are updated.
            alertDialog = alertDialog?.also { dialog ->
                dialog.setTitle(title)
                dialog.setMessage(message)
            } ?: AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, DialogClickListener6(2))
                .create()
            alertDialog!!.show()
        } catch (error: Exception) {
            // Failures while building or showing the dialog are logged rather than thrown.
            Logger4.error("error: %s", error)
        }
    }

    fun setContentLayout(layoutResId: Int) {
        // Inflated with no parent; the -1, -1 passed to addView is MATCH_PARENT for both width and
        // height.
        val view = layoutInflater.inflate(layoutResId, null)
        contentView = view
        (mBaseBinding.secondaryView as LinearLayout).addView(view, -1, -1)
    }

    /** The same for a view the caller has already inflated (and bound). */
    fun setContentLayout(view: View) {
        contentView = view
        (mBaseBinding.secondaryView as LinearLayout).addView(view, -1, -1)
    }

    /**
     * Appends the view after any views already in the container without touching contentView, so
     * several views can be added.
     */
    fun addContentView(view: View) {
        (mBaseBinding.secondaryView as LinearLayout).addView(view, -1, -1)
    }

    /** The manual sort screen's name for [addContentView]. */
    fun setContentLayoutView(view: View) = addContentView(view)

    fun applyStatusBarColor(color: Int?) {
        // A null colour selects title_bar_bg, and the same colour is then applied to both the
        // status bar and the navigation bar.
        val barColor = color ?: ContextCompat.getColor(this, R.color.title_bar_bg)
        StatusBarHelper.applyStatusBar(insetsController, barColor)
        StatusBarHelper.applyNavigationBar(insetsController, barColor)
        // Each call installs the listener on the root layout again, replacing the one set before.
        ViewCompat.setOnApplyWindowInsetsListener(
            mBaseBinding.rootView as RelativeLayout,
            MultiplexedCallback(this, 5)
        )
    }

    fun showCircleLoading() {
        // A ViewStub can inflate only once, so the first call inflates it and caches the
        // ProgressBar; later calls only change visibility.
        val loading = circleLoading ?: run {
            val stub = findViewById<ViewStub>(R.id.vs_circle_loading)!!
            val view = stub.inflate()
            val pb = view.findViewById<ProgressBar>(R.id.base_circle_loading)!!
            circleLoading = pb
            pb
        }
        loading.visibility = View.VISIBLE
    }

    open fun setStatusBarLight() {
        // Open hook; the base version only calls AppUtils2.overrideEnterTransition.
        AppUtils2.overrideEnterTransition(this)
    }

    open fun setStatusBarDark() {
        // Open hook, also run after a back press; the base version calls
        // AppUtils2.overrideExitTransition.
        AppUtils2.overrideExitTransition(this)
    }

    /**
     * Empty hook for subclasses that react to system bar and keyboard changes.
     */
    open fun onSystemUiChanged(height: Int, navBarHeight: Int, keyboardShown: Boolean) {
    }

    override fun attachBaseContext(context: Context?) {
        // The context is wrapped only when its application is App and viewFactory holds a non-null
        // value; otherwise it is passed on unchanged.
        val appContext = context?.applicationContext as? App
        val profiler = appContext?.viewFactory?.value
        if (profiler != null) {
            super.attachBaseContext(InflaterContextWrapper(context!!, profiler))
        } else {
            super.attachBaseContext(context)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        try {
            // ACTION_DOWN is the only event that checks the keyboard. Other actions go
            // straight to the window and fall back to onTouchEvent, which is also reached after an
            // exception.
            if (event.action == MotionEvent.ACTION_DOWN) {
                val currentFocusView = currentFocus
                // The keyboard is hidden only when shouldHideKeyboard reports a tap outside the
                // focused EditText, which also guarantees currentFocusView is not null here.
                if (shouldHideKeyboard(currentFocusView, event)) {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(currentFocusView!!.windowToken, 0)
                }
                return super.dispatchTouchEvent(event)
            }
            if (window.superDispatchTouchEvent(event)) {
                return true
            }
        } catch (exception: Exception) {
            Logger4.error("error: %s", exception)
        }
        return onTouchEvent(event)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setStatusBarDark()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (isPortrait) {
            // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, set only if not already requested;
            // otherwise 2, SCREEN_ORIENTATION_USER, is applied on every create.
            if (requestedOrientation != 1) {
                requestedOrientation = 1
            }
        } else {
            requestedOrientation = 2
        }
        // The frame is inflated with no parent, then each required child is checked in turn: title
        // bar, container, empty-view stub and spinner stub.
        val view = layoutInflater.inflate(R.layout.base_activity, null, false)
        val layout = view as RelativeLayout
        // missingId always holds the ID being checked, so the exception names the first child that
        // is absent.
        var missingId = R.id.base_title_bar
        val bar = ViewBindings.findChildViewById<TitleBar>(view, R.id.base_title_bar)
        if (bar != null) {
            missingId = R.id.ll_root_container
            val container = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_root_container)
            if (container != null) {
                missingId = R.id.viewstub_placeholder
                if (ViewBindings.findChildViewById<ViewStub>(view, R.id.viewstub_placeholder) != null) {
                    missingId = R.id.vs_circle_loading
                    if (ViewBindings.findChildViewById<ViewStub>(view, R.id.vs_circle_loading) != null) {
                        // The binding has to exist before setContentView, before titleBar is read
                        // from it and before applyStatusBarColor installs the insets listener on
                        // its root.
                        this.mBaseBinding = FragmentForYouBinding(layout, bar, 1, container)
                        setContentView(layout)
                        this.titleBar = this.mBaseBinding.primaryView as TitleBar
                        applyStatusBarColor(null)
                        return
                    }
                }
            }
        }
        // Reached only when one of the checks above failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Subscriptions are disposed when the activity is destroyed.
        TaskUtils.disposeAll(disposables)
        // Both dialogs are closed before super.onDestroy so that neither stays attached to the
        // window of a destroyed activity.
        dismissLoadingDialog()
        dismissAlertDialog()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart while shouldCollect is true, so each return to the activity
        // handles the share link again, scoped to its lifecycle.
        if (shouldCollect) {
            val pathPrefixes = ShareLinkHelper.podcastPathPrefixes
            intent
            ShareLinkHelper.handleShareLink(this, lifecycleScope)
        }
    }

    open fun addDisposable(subscription: Subscription?) {
        // Null subscriptions are ignored.
        if (subscription != null) {
            disposables.add(subscription)
        }
    }

    fun hideCircleLoading() {
        if (circleLoading != null) {
            circleLoading!!.visibility = View.GONE
        }
    }

    open fun dismissLoadingDialog() {
        loadingDialog?.dismissProgressDialog()
    }

    fun dismissAlertDialog() {
        try {
            val current = alertDialog
            if (current != null && current.isShowing) {
                current.dismiss()
            }
        } catch (error: Exception) {
            Logger4.error("error: %s", error)
        }
    }

    /**
     * The container becomes INVISIBLE rather than GONE, so it keeps its layout space under the
     * empty view.
     */
    fun showCommonEmptyView() {
        (mBaseBinding.secondaryView as LinearLayout).setVisibility(View.INVISIBLE)
        if (commonEmptyView == null) {
            // The first call inflates the placeholder stub and caches its child views; later calls
            // only refresh the content and visibility.
            val stub = findViewById<ViewStub>(R.id.viewstub_placeholder)!!
            val view = stub.inflate()
            commonEmptyView = view.findViewById(R.id.common_empty_view)
            emptyIconView = view.findViewById(R.id.iv_empty)
            emptyMsgView = view.findViewById(R.id.tv_empty_msg)
            emptyDesView = view.findViewById(R.id.tv_empty_des)
            emptyButton = view.findViewById(R.id.btn_click)
        }
        if (emptyIconRes > 0) {
            emptyIconView!!.setImageResource(emptyIconRes)
        }
        if (emptyMsgRes > 0) {
            emptyMsgView!!.setText(emptyMsgRes)
        }
        if (emptyDesRes > 0) {
            // The description and the button are made visible only when a resource is set for
            // them.
            emptyDesView!!.setVisibility(View.VISIBLE)
            emptyDesView!!.setText(emptyDesRes)
        }
        if (emptyButtonRes > 0) {
            emptyButton!!.setVisibility(View.VISIBLE)
            emptyButton!!.setText(emptyButtonRes)
            // The button gets its text, but any earlier click listener is removed.
            emptyButton!!.setOnClickListener(null as View.OnClickListener?)
        }
        commonEmptyView!!.setVisibility(View.VISIBLE)
    }

    fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { manager.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * The placeholder's layout is switched to empty_view_with_colorful_btn_layout before
     * inflating. The icon, texts and listeners are applied only on the first call; later calls
     * just show the existing view again, ignoring their arguments.
     */
    open fun showEmptyView(
        iconRes: Int,
        messageRes: Int,
        buttonTextRes: Int,
        learnMoreTextRes: Int,
        buttonClickListener: View.OnClickListener,
        learnMoreClickListener: View.OnClickListener
    ) {
        (mBaseBinding.secondaryView as LinearLayout).setVisibility(View.INVISIBLE)
        if (emptyRoot == null) {
            val stub = findViewById<ViewStub>(R.id.viewstub_placeholder)!!
            stub.setLayoutResource(R.layout.empty_view_with_colorful_btn_layout)
            val view = stub.inflate()
            emptyRoot = view.findViewById(R.id.ll_empty_root)
            val iconView = view.findViewById<ImageView>(R.id.iv_empty_view)!!
            val textView = view.findViewById<TextView>(R.id.tv_empty_text)!!
            val button = view.findViewById<TextView>(R.id.tv_click_button)!!
            val learnMore = view.findViewById<TextView>(R.id.tv_learn_more)!!
            iconView.setImageResource(iconRes)
            textView.setText(messageRes)
            button.setText(buttonTextRes)
            learnMore.setText(learnMoreTextRes)
            button.setOnClickListener(buttonClickListener)
            learnMore.setOnClickListener(learnMoreClickListener)
        }
        emptyRoot!!.setVisibility(View.VISIBLE)
    }

    fun showLoadingDialog(messageRes: Int) {
        showLoadingDialog(resources.getString(messageRes), null as DialogInterface.OnCancelListener?)
    }

    // Callers also use these names for the loading dialog.
    fun showLoading(messageRes: Int) = showLoadingDialog(messageRes)

    fun showLoading(str: String, cancelListener: DialogInterface.OnCancelListener?) = showLoadingDialog(str, cancelListener)

    fun hideLoading() = dismissLoadingDialog()

    /**
     * Restores the content container and hides both kinds of empty view: the common one becomes
     * INVISIBLE and the other becomes GONE.
     */
    open fun hideEmptyView() {
        (mBaseBinding.secondaryView as LinearLayout).setVisibility(View.VISIBLE)
        commonEmptyView?.setVisibility(View.INVISIBLE)
        emptyRoot?.setVisibility(View.GONE)
    }

    /**
     * Compares the touch with the EditText's bounds in window coordinates. For example, a field at
     * (100, 200) that is 300×80 spans x 100–400 and y 200–280, so a tap at (50, 250) returns true.
     * Any other kind of focused view returns false.
     */
    open fun shouldHideKeyboard(
        targetView: View?,
        event: MotionEvent
    ): Boolean {
        if (targetView is EditText) {
            val location = intArrayOf(0, 0)
            val view = targetView
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = view.height + top
            val right = view.width + left
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !((event.x > left && event.x < right) && (event.y > top && event.y < bottom))
        }
        return false
    }
}
