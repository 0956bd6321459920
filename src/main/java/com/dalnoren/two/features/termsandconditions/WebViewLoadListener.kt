/*
 * Callbacks for a finished web view load and for opening URIs externally.
 */
package com.dalnoren.two.features.termsandconditions

import android.net.Uri

interface WebViewLoadListener {
    fun onWebViewLoaded()
    fun openInExternalBrowser(uri: Uri)
}
