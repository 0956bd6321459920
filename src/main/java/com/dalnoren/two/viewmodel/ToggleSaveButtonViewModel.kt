/*
 * The data class's generated equals, hashCode and copy cover all six save-button properties.
 */
package com.dalnoren.two.viewmodel

import androidx.annotation.StringRes
import com.dalnoren.two.model.ContactButton

data class ToggleSaveButtonViewModel(
        var link: String? = null,
        var buttonType: ContactButton.ContactButtonType = ContactButton.ContactButtonType.UNKNOWN,
        var accessibilityText: CharSequence? = null,
        var googleAnalyticsEvent: String? = null,
        @StringRes var errorMessage: Int = -1,
        @StringRes var successMessage: Int = -1
)
