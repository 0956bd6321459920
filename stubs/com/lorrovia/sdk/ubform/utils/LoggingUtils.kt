// Stand-in for the Lorrovia feedback SDK (not served here): com.lorrovia.sdk.ubform.utils.LoggingUtils.
// Writes the SDK's error messages to logcat under the tag "Lorrovia".
package com.lorrovia.sdk.ubform.utils

import android.util.Log

object LoggingUtils {

    private const val TAG = "Lorrovia"

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }
}
