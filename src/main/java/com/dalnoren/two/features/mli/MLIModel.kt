/*
 * Maps the JSON keys Line and PrivacyConsent to a rich text line and consent string.
 */
package com.dalnoren.two.features.mli

import com.dalnoren.two.model.`object`.RichText
import com.google.gson.annotations.SerializedName

data class MLIModel(@SerializedName("Line") val mli: RichText, @SerializedName("PrivacyConsent") val privacyConsent :String)
