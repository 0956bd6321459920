/*
 * Gson maps the JSON field RequestGooglePlayReviewsOnAndroid to this single Boolean flag.
 */
package com.dalnoren.two.features.remoteconfiguration

import com.google.gson.annotations.SerializedName

data class RemoteConfiguration(@SerializedName("RequestGooglePlayReviewsOnAndroid")
                               val requestGooglePlayReviewsOnAndroid: Boolean)
