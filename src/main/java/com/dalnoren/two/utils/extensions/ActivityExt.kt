/*
 * Activity helpers for window layout and navigation: reading the status bar height, drawing
 * content under a transparent status bar, opening a URL in WebViewActivity or a Custom Tab, and
 * opening the app's notification settings. makeStatusBarTransparent uses the private setWindowFlag
 * helper to clear the translucent status flag before it sets the bar colour.
 */
package com.dalnoren.two.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.browser.customtabs.CustomTabsIntent
import com.dalnoren.two.analytics.segment.constants.SegmentScreenName
import com.dalnoren.two.utils.FundaTextUtils
import com.dalnoren.two.view.shared.WebViewActivity

fun Activity.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when no such dimension exists, so the height then falls back to 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val result = if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
    return result
}

fun Activity.makeStatusBarTransparent() {
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    // The status bar colour set below only takes effect while FLAG_TRANSLUCENT_STATUS is cleared.
    setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
    window.statusBarColor = Color.TRANSPARENT
}

private fun Activity.setWindowFlag(bits: Int, on: Boolean) {
    val win = window
    val winParams = win.attributes
    if (on) {
        winParams.flags = winParams.flags or bits
    } else {
        // Clears just the given bits, e.g. flags 0b1100 with bits 0b0100 becomes 0b1000.
        winParams.flags = winParams.flags and bits.inv()
    }
    // The edited attributes are assigned back so the window applies them.
    win.attributes = winParams
}

fun Activity.openInAppLink(url: String?,
                           title: String?,
                           screen: SegmentScreenName? = SegmentScreenName.UNKNOWN) {

    // A null, empty or blank URL returns without starting anything.
    if (FundaTextUtils.isNullOrEmptyOrWhitespace(url)) {
        return
    }

    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra("url", url)
    intent.putExtra("title", title)
    // The screen name defaults to UNKNOWN, but an explicit null argument stores a null extra.
    intent.putExtra("screen_name", screen?.name)

    startActivity(intent)
}

fun Activity.openInExternalViewer(context: Context, uri: Uri?) {

    // A null URI does nothing.
    uri?.let {
        val builder = CustomTabsIntent.Builder()
        val intent = builder.build()
        intent.launchUrl(this, uri)
    }
}

fun Activity.openPushNotificationSettings() {
    val intent = Intent()
    // Above API 25 the app's notification settings screen is opened for this package; older
    // versions open the app details page through a package: URI.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra("android.provider.extra.APP_PACKAGE", this.packageName)
    } else {
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + this.packageName)
    }
    this.startActivity(intent)
}
