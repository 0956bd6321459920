/*
 * Holds the ad unit, built request, template ids and ad sizes that one native ad load needs.
 */
package com.dalnoren.two.features.unifiedbanner

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class UnifiedBannerLoaderParameters(
    val adUnit: String,
    val adRequest: AdManagerAdRequest,
    val templateIds: List<String>,
    val networkAdSizes: Array<AdSize>
)
