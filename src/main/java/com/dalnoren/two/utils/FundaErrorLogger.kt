/*
 * Records a caught throwable in Crashlytics as non-fatal, wrapped in an Exception whose message is
 * the API URL when given, otherwise the message.
 */
package com.dalnoren.two.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics

object FundaErrorLogger {
    fun logNonFatalException(throwable: Throwable, message: String? = null, apiUrl: String? = null) {
        val logMessage = apiUrl?.let { "Mobile API url: $it" } ?: message
        FirebaseCrashlytics.getInstance().recordException(Exception(logMessage, throwable))
    }
}
