/*
 * Sends SDK HTTP requests through a Volley request queue: execute converts each request with the
 * adapter, picks a retry policy from its HTTP method, then enqueues it. PATCH and POST get a 20000
 * ms timeout with one retry, and every other method gets 10000 ms with no retry. If conversion
 * fails, the error is logged and the listener is never called.
 */
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.lorrovia.sdk.ubform.utils.LoggingUtils

open class UbInternalClient internal constructor(private val requestQueue: RequestQueue,
                                                 private val requestAdapter: UbRequestAdapter) : LorroviaHttpClient {

    private val timeoutRetryRequest = 10000
    private val timeoutSubmitRequest = 20000
    private val maximumRetries = 0
    private val maximumRetriesSubmission = 1
    /**
     * A multiplier of 0 keeps the timeout the same on each retry instead of growing it.
     */
    private val backoffMultiplier = 0f

    private val defaultRetryPolicy = DefaultRetryPolicy(timeoutRetryRequest, maximumRetries, backoffMultiplier)
    private val submissionRetryPolicy = DefaultRetryPolicy(timeoutSubmitRequest, maximumRetriesSubmission, backoffMultiplier)

    private fun setRetryPolicy(request: UbInternalRequest, httpMethod: String) {
        val retryPolicy = when (httpMethod) {
            // Matches on enum names, so the method string must be upper case; "POST" selects the
            // 20000 ms policy with one retry.
            LorroviaHttpRequestMethod.PATCH.name, LorroviaHttpRequestMethod.POST.name -> submissionRetryPolicy
            else -> defaultRetryPolicy
        }
        request.retryPolicy = retryPolicy
    }

    override fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener) {
        try {
            val internalRequest = requestAdapter.convertRequest(request, listener)
            setRetryPolicy(internalRequest, request.method)
            requestQueue.add(internalRequest)
        } catch (exception: CannotConvertRequestException) {
            LoggingUtils.logError("Could not convert request for lorrovia internal HTTP client")
        }
    }
}
