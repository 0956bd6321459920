/*
 * Binding adapter for the layout's baseUrl and policyHtml attributes: it shows the policy HTML in
 * a WebView with JavaScript turned off. Any link the user taps opens in an outside viewer, so the
 * WebView never leaves the policy page.
 */
package com.dalnoren.two.features.privacy

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter
import com.dalnoren.two.utils.view.Utils

@BindingAdapter("baseUrl", "policyHtml")
fun WebView.setUpWebView(
        baseUrl: String,
        @Suppress("SameParameterValue") policyHtmlText: String) {
    val webSettings = settings
    webSettings.javaScriptEnabled = false
    isScrollbarFadingEnabled = true

    // Links in the policy are opened outside of the app
    webViewClient = object : WebViewClient() {
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            Utils.openInExternalViewer(context, request.url)
            // Returning true marks the load as handled, so the WebView does not navigate away from
            // the policy.
            return true
        }

        // Older-platform overload that gets a plain string; parsing it into a Uri sends it to the
        // same external viewer call.
        @Suppress("DEPRECATION")
        @Deprecated("because of Android API changes")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Utils.openInExternalViewer(context, Uri.parse(url))
            return true
        }
    }
    loadDataWithBaseURL(baseUrl, policyHtmlText, "text/html", "UTF-8", null)
}
