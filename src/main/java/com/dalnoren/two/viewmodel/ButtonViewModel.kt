/*
 * Holds the display settings for one contact button: its type, label, drawable icon, colour,
 * action strings, an optional click callback and an analytics event name.
 */
package com.dalnoren.two.viewmodel

import androidx.annotation.DrawableRes
import com.dalnoren.two.model.ContactButton

class ButtonViewModel {

    var type: ContactButton.ContactButtonType? = null
    var text: String? = null

    @DrawableRes
    var icon: Int = 0
    var backgroundColor: Int = 0
    var action: String? = null
    var resultAction: String? = null
    var clickAction: (() -> Unit)? = null
    var analyticsEventName: String = ""
}
