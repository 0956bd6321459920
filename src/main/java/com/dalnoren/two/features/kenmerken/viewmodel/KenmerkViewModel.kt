/*
 * One characteristics entry, with fields for a label line, an HTML value line, a nested subgroup,
 * an energy label and a banner. All fields start null, and renderLabelValue skips any null line.
 */
package com.dalnoren.two.features.kenmerken.viewmodel

import com.dalnoren.two.features.unifiedbanner.UnifiedBannerModel

open class KenmerkViewModel {
    var firstLine: String? = null
    var secondLine: String? = null
    var subGroupHeader: String? = null
    var subKenmerkViewModels: List<KenmerkViewModel>? = null
    var energieLabelViewModel: EnergieLabelViewModel? = null
    var textLinkBanner: UnifiedBannerModel? = null
}
