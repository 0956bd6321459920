package com.dalnoren.two.utils.view

import android.view.View
import com.dalnoren.two.features.compactresultlist.ResultListModel
import com.dalnoren.two.utils.NetworkUtils

/**
 * Picks the listing photo that suits the screen: the smallest one at least as wide as needed, so
 * images are sharp without downloading more than necessary. Off WiFi a somewhat smaller image is
 * accepted to save data.
 *
 * @param screenWidth width in pixels that the photo is shown at, normally the screen width.
 * @param isWiFiConnected whether the device was on WiFi when the provider was made.
 */
class AdaptativeImageProvider(private val screenWidth: Int, private val isWiFiConnected: Boolean) {

    /**
     * Returns the link of the narrowest photo at least as wide as the target, or of the widest
     * photo when none is wide enough. Photos without a link are skipped, and when no photo states
     * its width the first link is used. An empty list gives null.
     */
    fun getImageUrlSuitableForScreen(fotos: List<ResultListModel.Foto>): String? {
        val withLink = fotos.filter { !it.link.isNullOrBlank() }
        if (withLink.isEmpty()) {
            return null
        }
        val withWidth = withLink.filter { (it.width ?: 0) > 0 }
        if (withWidth.isEmpty()) {
            return withLink.first().link
        }
        val target = targetWidth(screenWidth, isWiFiConnected)
        val sorted = withWidth.sortedBy { it.width }
        return (sorted.firstOrNull { it.width!! >= target } ?: sorted.last()).link
    }

    companion object {

        /**
         * Off WiFi a photo three quarters of the shown width is enough.
         */
        private const val MOBILE_DATA_WIDTH_FACTOR = 0.75f

        /**
         * The size variants a photo URL can name, smallest first, with the width in pixels each
         * one is assumed to have. A URL names one of them, for example "..._klein.jpg"; swapping
         * the word gives the same photo in another size.
         */
        private val SIZE_VARIANTS = listOf(
            "klein" to 180,
            "middel" to 360,
            "groot" to 720,
            "grotere" to 1080
        )

        /**
         * The largest variant, used only on WiFi, as in the result list.
         */
        private const val WIFI_ONLY_VARIANT = "grotere"

        /**
         * A variant word standing on its own, not part of a longer word.
         */
        private val SIZE_VARIANT_PATTERN =
            Regex("(?<![A-Za-z])(" + SIZE_VARIANTS.joinToString("|") { it.first } + ")(?![A-Za-z])")

        private fun targetWidth(width: Int, isWiFiConnected: Boolean): Int =
            if (isWiFiConnected) width else (width * MOBILE_DATA_WIDTH_FACTOR).toInt()

        /**
         * Rewrites a photo URL to the size variant that fits the view's width (the screen width
         * while the view is not laid out yet). The last variant word in the URL is replaced. A
         * URL without one, or a null or blank URL, is returned as it is.
         */
        @JvmStatic
        fun getUrlForWidth(view: View, url: String?): String? {
            if (url.isNullOrBlank()) {
                return url
            }
            val match = SIZE_VARIANT_PATTERN.findAll(url).lastOrNull() ?: return url

            val isWiFiConnected = NetworkUtils.isConnectedToWifi(view.context)
            val viewWidth = if (view.width > 0) view.width else view.resources.displayMetrics.widthPixels
            val target = targetWidth(viewWidth, isWiFiConnected)

            val allowed = SIZE_VARIANTS.filter { isWiFiConnected || it.first != WIFI_ONLY_VARIANT }
            val variant = (allowed.firstOrNull { it.second >= target } ?: allowed.last()).first

            return url.replaceRange(match.range, variant)
        }
    }
}
