package com.dalnoren.two.features.objectdetail

import android.util.Log

/**
 * Logs that the statistics for calling the makelaar could not be logged
 */
internal object CallMakelaarErrorLogger : (Throwable) -> Unit {
    /**
     * Every failure logs the same fixed message under the same tag, and the throwable itself is
     * not included.
     */
    override fun invoke(it: Throwable) {
        Log.e("Contactaanvraag", "Statistieken not logged for calling makelaar")
    }
}
