/*
 * A WebView client signals its listener when a page finishes and passes link URLs from the string
 * overload to the listener for an external browser, returning true so the WebView never loads
 * them.
 */
package com.dalnoren.two.features.termsandconditions

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class InterceptorWebViewClient(private val webViewLoadListener: WebViewLoadListener) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) { webViewLoadListener.onWebViewLoaded() }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        webViewLoadListener.openInExternalBrowser(Uri.parse(url))
        return true
    }
}
