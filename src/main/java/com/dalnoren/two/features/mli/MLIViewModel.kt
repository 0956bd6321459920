/*
 * Holds optional text, a required action and optional privacy consent text.
 */
package com.dalnoren.two.features.mli

data class MLIViewModel(val text: String? = null, val action: String, val privacyConsentText : String? = null)
