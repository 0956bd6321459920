/*
 * A characteristics group: an optional header and banner plus its entries, which default to an
 * empty list rather than null.
 */
package com.dalnoren.two.features.kenmerken.viewmodel

import com.dalnoren.two.features.unifiedbanner.UnifiedBannerModel

class KenmerkGroupViewModel {
    var header: String? = null
    var categoryBanner: UnifiedBannerModel? = null
    var kenmerkViewModels: List<KenmerkViewModel> = ArrayList()
}
