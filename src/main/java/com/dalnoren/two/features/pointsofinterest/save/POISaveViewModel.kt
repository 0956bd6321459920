/*
 * Holds mutable values for saving a place; only customLabel is an ObservableField, and the rest
 * are plain properties.
 */
package com.dalnoren.two.features.pointsofinterest.save

import androidx.databinding.ObservableField

class POISaveViewModel {
    var title : String = ""
    var listener: SaveClickListener? = null
    var customLabel: ObservableField<String> = ObservableField("")
    var labelHint: String = ""
    var mainIconBgColor: String = ""
    var mainIcon: String = ""
}
