/*
 * Shows one URL in an in-app WebView under a title bar. The companion start helpers build an
 * Intent with a "url" extra and, when nonzero, a "title" string resource. onCreate reads these
 * extras, inflates the layout and checks that the progress bar and WebView exist; it then either
 * configures the WebView and its clients or, when the URL is empty, shows a toast and finishes.
 * The WebView reference in webView is shared by back handling, which walks page history first, and
 * by onDestroy, which tears the view down.
 */
package com.elrinix.app.podcast.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import kotlinx.coroutines.launch
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.CommonWebViewClient
import unnamed.ErrorReporter
import unnamed.Logger4
import unnamed.SuspendTaskLambda
import unnamed.TaskUtils
import unnamed.WebProgressClient
import unnamed.WebViewBinding

class CommonWebViewActivity : BaseActivity(){

    lateinit var binding: WebViewBinding
    var oriUrl = ""
    private var titleResId : Int = 0
    /**
     * Set only once a nonempty URL is accepted and null otherwise, which is why back handling and
     * onDestroy test it before use.
     */
    var webView: WebView? = null
    /**
     * Back steps through the page history first; the activity closes only when there is no earlier
     * page to return to.
     */
    override fun onBackPressed() {
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
            return
        }
        super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        oriUrl = url ?: ""
        // A missing title extra falls back to R.string.elrinix: start(ctx, url, 0) puts no
        // "title", so the app's name is shown.
        titleResId = intent.getIntExtra("title", R.string.elrinix)
        intent.getIntExtra("request_code", -1)
        Logger4.d("common web view oriUrl = %s", oriUrl)

        // Inflate the layout and bind its required child views
        val root = layoutInflater.inflate(R.layout.activity_common_web_view, null, false)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.pb_loading)
        // The WebView is looked up only once the progress bar is found, so when both are absent
        // the error below names the progress bar.
        val pageView = if (progressBar != null) ViewBindings.findChildViewById<WebView>(root, R.id.webView) else null
        if (progressBar == null || pageView == null) {
            val missingId = if (progressBar == null) R.id.pb_loading else R.id.webView
            ErrorReporter.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
            return
        }
        val layout = root as RelativeLayout
        binding = WebViewBinding(layout, progressBar, pageView, 0)
        addContentView(layout)

        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, 0, titleResId)
        titleBar.setListener(
            TitleBar.simpleListener(this, true)
        )

        // A null url extra became "" above, so both null and empty take the toast-and-finish
        // branch.
        if (!TextUtils.isEmpty(oriUrl)) {
            val webView = binding.webView
            this.webView = webView
            // This switch is static and applies to every WebView in the process, not only this
            // one.
            WebView.setWebContentsDebuggingEnabled(false)
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            // With multiple windows supported, a page asking for a new window goes through the
            // chrome client's onCreateWindow instead of replacing this page.
            webView.settings.setSupportMultipleWindows(true)
            webView.settings.domStorageEnabled = true
            webView.webViewClient = CommonWebViewClient(this, webView, oriUrl)
            webView.webChromeClient = WebProgressClient(this)

            // Launched in lifecycleScope, so the task is cancelled when the activity is destroyed.
            lifecycleScope.launch { SuspendTaskLambda(9, this@CommonWebViewActivity).invokeSuspend() }
        } else {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, "Invalid url")
            finish()
        }
    }

    /**
     * Teardown order: detach the chrome client, swap out the page, clear history, remove the view
     * from its parent, then destroy, since a WebView is meant to be destroyed after it leaves the
     * view hierarchy.
     */
    override fun onDestroy() {
        webView?.let {
            it.webChromeClient = null
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            (webView?.parent as? ViewGroup)?.removeView(webView)
            it.destroy()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val INIT_MARKER = 0

        /** Opens url in the app, titled by the string titleRes (0: the app's name). */
        @JvmStatic
        fun start(context: Context, url: String?, titleRes: Int) {
            context.startActivity(intent(context, url, titleRes))
        }

        @JvmStatic
        fun start(context: Context, titleRes: Int, url: String?) = start(context, url, titleRes)

        @JvmStatic
        fun openWebView(activity: Activity, titleRes: Int, url: String?) = start(activity, url, titleRes)

        /** For a page that ends with a result (a web payment answers 1000). */
        @JvmStatic
        fun startForResult(fragment: Fragment, url: String?, titleRes: Int, requestCode: Int) {
            // The request code is put in as an extra as well as being passed as the request code,
            // so the fragment gets the answer in its onActivityResult.
            fragment.startActivityForResult(intent(fragment.requireContext(), url, titleRes).putExtra("request_code", requestCode), requestCode)
        }

        private fun intent(context: Context, url: String?, titleRes: Int): Intent {
            val intent = Intent(context, CommonWebViewActivity::class.java).putExtra("url", url)
            if (titleRes != 0) intent.putExtra("title", titleRes)
            return intent
        }
    }
}
