/*
 * A button's string resource label and the action to run when it is clicked.
 */
package com.dalnoren.two.view.shared.whats_new.models

import androidx.annotation.StringRes

data class WhatsNewButtonModel(
    @StringRes val title: Int, val callback: () -> Unit
)
