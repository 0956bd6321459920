/*
 * Plain mutable state. The renderer reads layoutRes and container to inflate the view,
 * UnifiedBannerMapper fills the remaining fields from an ad, and the data binding reads the whole
 * object as a layout variable.
 */
package com.dalnoren.two.features.unifiedbanner

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.nativead.NativeAd

class UnifiedBannerViewModel {
    /**
     * Zero means no layout has been chosen, and a layout must be set before a native ad is
     * rendered.
     */
    @LayoutRes
    var layoutRes: Int = 0

    var container: ViewGroup? = null

    var spannableText: SpannableStringBuilder? = null

    var text: CharSequence? = null
    var linkText: CharSequence? = null
    var pixelLink: CharSequence? = null

    var showLoanImage = false

    var logo: NativeAd.Image? = null

    var size: String? = null

    var maxTextLength: Int = 0
}
