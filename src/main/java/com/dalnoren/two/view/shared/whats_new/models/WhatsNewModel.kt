/*
 * Describes one what's-new pop-up for WhatsNewDialog, where each null field hides its view;
 * waardecheck builds the only preset.
 */
package com.dalnoren.two.view.shared.whats_new.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalnoren.two.R
import com.dalnoren.two.view.shared.whats_new.WhatsNewCallback

data class WhatsNewModel(
    @StringRes val title: Int?,
    @StringRes val description: Int?,
    @DrawableRes val imgResId: Int?,
    val primaryButtons: WhatsNewButtonModel?,
    val secondaryButtons: WhatsNewButtonModel? = null,
    val isDismissible: Boolean? = true
) {
    companion object {

        /**
         * Leaves secondaryButtons null and isDismissible true by default; the button's lambda
         * holds whatsNewCallback and calls openMyHouse when clicked.
         */
        fun waardecheck(whatsNewCallback: WhatsNewCallback): WhatsNewModel {
            return WhatsNewModel(
                title = R.string.whats_new_title,
                description = R.string.whats_new_description,
                imgResId = R.drawable.my_home_campaign,
                primaryButtons = WhatsNewButtonModel(R.string.whats_new_primary_button) {
                    whatsNewCallback.openMyHouse()
                })
        }
    }
}
