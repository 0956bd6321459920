/*
 * Passes each request through unchanged. When a response came from OkHttp's cache without a
 * network call, it hands a message to a logger that does nothing.
 */
package com.dalnoren.two.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor: Interceptor {

    // No-op logger, the receiver is the tag
    private fun String.log(msg: String): Int = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.networkResponse == null && response.cacheResponse != null) {
            "OkHttpLoggingInterceptor".log("Used cache for network response: " + " " + response.cacheResponse)
        }
        return response
    }

}
