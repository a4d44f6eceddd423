/*
 * A WebView for layout inflation whose single helper readies a transparent, JavaScript-enabled
 * view with a bridge object and loads a page.
 */
package com.elrinix.app.podcast.ui.common

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.elrinix.app.podcast.R
import unnamed.JsBridge

class WebViewCommon(
        context: Context,
        attrs: AttributeSet?
    ) : WebView(context, attrs, 0) {

        /**
         * JsBridge is exposed to page scripts as "bridge" before loadUrl, so the loaded page can
         * reach it; bridgeTarget is handed to it unchanged.
         */
        fun loadPageWithBridge(bridgeTarget: String?, url: String) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            settings.javaScriptEnabled = true
            addJavascriptInterface(JsBridge(context, bridgeTarget), "bridge")
            setNestedScrollingEnabled(true);
            loadUrl(url)
        }
    }
