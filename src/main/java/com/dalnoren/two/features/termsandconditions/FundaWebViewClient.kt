/*
 * A WebView client tells its listener when each page finishes and routes navigations. Links
 * starting with mailto: open an email composer through ACTION_SENDTO. Links starting with tel:
 * open the dialer through ACTION_DIAL. Any other URL loads inside the same WebView. The string
 * overload and the request-based overload follow the same prefix checks in the same order, and
 * both always return true.
 */
package com.dalnoren.two.features.termsandconditions

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class FundaWebViewClient(private val webViewLoadListener: WebViewLoadListener) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        webViewLoadListener.onWebViewLoaded()
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when {
            url.startsWith("mailto:") -> {
                view.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                return true
            }
            url.startsWith("tel:") -> {
                view.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                return true
            }
            else -> {
                // Loading the URL explicitly and returning true keeps ordinary links inside this
                // WebView rather than leaving the choice to the default handling.
                view.loadUrl(url)
                return true
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url
        when {
            url.toString().startsWith("mailto:") -> {
                view?.context?.startActivity(Intent(Intent.ACTION_SENDTO, url))
                return true
            }
            url.toString().startsWith("tel:") -> {
                view?.context?.startActivity(Intent(Intent.ACTION_DIAL, url))
                return true
            }
            else -> {
                view?.loadUrl(url.toString())
                return true
            }
        }
    }
}
