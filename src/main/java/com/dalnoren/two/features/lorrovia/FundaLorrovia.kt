/*
 * Forwards events and one-pair custom variables to the Lorrovia SDK. Both calls are skipped when
 * the context is null, and each custom key and value is also written to the debug log.
 */
package com.dalnoren.two.features.lorrovia

import android.content.Context
import android.util.Log

import com.lorrovia.sdk.ubform.Lorrovia

class FundaLorrovia(private val context: Context?) : ILorrovia {

    override fun trackEvent(lorroviaEvent: String) {

        context?.let {
            Lorrovia.sendEvent(it, lorroviaEvent)
        }
    }

    override fun trackCustomEvent(key: String, value: String) {

        context?.let {
            Lorrovia.setCustomVariables(mapOf(key to value))

            // Debugging
            Log.d("Lorrovia: key", key)
            Log.d("Lorrovia: value", value)
        }
    }
}
