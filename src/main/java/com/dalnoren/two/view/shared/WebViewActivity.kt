/*
 * In-app browser screen that loads a URL from the launching Intent into a WebView with JavaScript
 * and DOM storage enabled. The toolbar title and the analytics screen name also come from Intent
 * extras. The INTENT_EXTRA_OPEN_IN_EXT_BROWSER flag chooses between two WebView clients. Both
 * clients report back through WebViewLoadListener: onWebViewLoaded hides the spinner, and
 * openInExternalBrowser hands a URI to an external viewer. Setup runs once in onCreate, while
 * screen tracking runs on every onStart.
 */
package com.dalnoren.two.view.shared

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.dalnoren.two.R
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.features.termsandconditions.FundaWebViewClient
import com.dalnoren.two.features.termsandconditions.InterceptorWebViewClient
import com.dalnoren.two.features.termsandconditions.WebViewLoadListener
import com.dalnoren.two.utils.extensions.openInExternalViewer
import com.dalnoren.two.view.shared.base.BaseFundaActivity

/**
 * In-App browser Activity.
 *
 * Can optionally forward links to an external browser.
 */
@SuppressLint("SetJavaScriptEnabled")
open class WebViewActivity : BaseFundaActivity(), WebViewLoadListener {

    private var webViewProgressBar: ProgressBar? = null
    private val segmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }

    override fun getLayoutRes() = R.layout.activity_web_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView()
    }

    private fun setupWebView() {
        // Loading progress bar
        webViewProgressBar = findViewById(R.id.webViewProgressBar)
        // Tints the indeterminate spinner with the app's loading color; SRC_IN keeps the
        // drawable's shape and replaces only its color.
        webViewProgressBar?.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.loading_progress_bar_color),
                BlendModeCompat.SRC_IN
            )

        val title = intent.getStringExtra(INTENT_EXTRA_TITLE)
        // A missing title extra gives an empty toolbar title.
        setToolbar(findViewById<View>(R.id.default_funda_toolbar) as Toolbar, title ?: "", true, false)

        val webView = findViewById<WebView>(R.id.webView)

        // Settings for the WebView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        val shouldOpenInExternalBrowser = intent.getBooleanExtra(INTENT_EXTRA_OPEN_IN_EXT_BROWSER, false)

        // Without a URL extra nothing is loaded and no client is set, so onWebViewLoaded never
        // fires and the spinner stays visible.
        val url = intent.getStringExtra(INTENT_EXTRA_URL) ?: return
        webView.apply {
            // Each client gets this activity as its listener, which is how loading and
            // external-link events come back here.
            webViewClient = if (shouldOpenInExternalBrowser) {
                InterceptorWebViewClient(
                    webViewLoadListener = this@WebViewActivity
                )
            } else {
                FundaWebViewClient(
                    webViewLoadListener = this@WebViewActivity

                )
            }

            loadUrl(url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button finishes this activity rather than navigating to a parent
            // screen.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // The extra must equal the name of a SegmentScreenName constant, because valueOf throws
        // IllegalArgumentException for any other string. A missing extra falls back to UNKNOWN.
        val extraScreenName = intent.getStringExtra(SCREEN_NAME) ?: SegmentScreenName.UNKNOWN.name
        segmentAnalyticsPresenter.trackScreen(SegmentScreenName.valueOf(extraScreenName))
    }

    override fun onWebViewLoaded() {
        webViewProgressBar?.visibility = View.GONE
    }

    override fun openInExternalBrowser(uri: Uri) {
        openInExternalViewer(this@WebViewActivity, uri)
    }

    companion object {
        const val INTENT_EXTRA_URL = "url"
        const val INTENT_EXTRA_TITLE = "title"
        const val SCREEN_NAME = "screen_name"
        const val INTENT_EXTRA_OPEN_IN_EXT_BROWSER = "shouldOpenInExternalBrowser"
    }
}
