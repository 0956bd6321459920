/*
 * Energy label data: badge texts, a background color string, the info link and a badge visibility
 * flag that defaults to true.
 */
package com.dalnoren.two.features.kenmerken.viewmodel

import com.dalnoren.two.model.`object`.RichText

class EnergieLabelViewModel {
    var showEnergieLabel: Boolean = true
    var energieLabel: RichText? = null
    var energieLabelIndex: RichText? = null
    var labelBackgroundColor: String? = null
    var link: String? = null
}
