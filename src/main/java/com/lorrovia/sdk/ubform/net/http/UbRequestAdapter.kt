/*
 * Converts an SDK LorroviaHttpRequest and its listener into a Volley-backed UbInternalRequest. The
 * method string maps to Volley's integer method codes, and an unknown string throws
 * CannotConvertRequestException, which the caller must handle. Volley success and error callbacks
 * are bridged to onSuccess and onFailure. The body and headers are read from the original request
 * each time Volley asks for them.
 */
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.Response
import java.nio.charset.Charset
import java.util.Collections

class UbRequestAdapter internal constructor() {

    private companion object {
        /**
         * Uses the same numbering as Volley's Request.Method constants, which the Request
         * constructor expects.
         */
        private const val GET = 0
        private const val POST = 1
        private const val PUT = 2
        private const val DELETE = 3
        private const val HEAD = 4
        private const val OPTIONS = 5
        private const val TRACE = 6
        private const val PATCH = 7
    }

    @Throws(CannotConvertRequestException::class)
    private fun convertMethod(method: String): Int {
        // Matching is case-sensitive: "post" throws instead of mapping to 1.
        return when (method) {
            "GET" -> GET
            "POST" -> POST
            "PUT" -> PUT
            "DELETE" -> DELETE
            "HEAD" -> HEAD
            "OPTIONS" -> OPTIONS
            "TRACE" -> TRACE
            "PATCH" -> PATCH
            else -> throw CannotConvertRequestException("Could not convert method")
        }
    }

    @Throws(CannotConvertRequestException::class)
    fun convertRequest(request: LorroviaHttpRequest, listener: LorroviaHttpListener): UbInternalRequest {
        val internalMethod = convertMethod(request.method)
        val responseListener = Response.Listener<LorroviaHttpResponse> { response -> listener.onSuccess(response) }
        val errorListener = Response.ErrorListener { error ->
            val errorResponse = object : LorroviaHttpResponse {
                // Null when no response arrived, as with a timeout; only the error's localized
                // message is kept.
                override val statusCode: Int? = error.networkResponse?.statusCode
                override val body: String? = null
                override val headers: HashMap<String, String>? = null
                override val error: String? = error.localizedMessage
            }
            listener.onFailure(errorResponse)
        }

        return object : UbInternalRequest(internalMethod, request.url, responseListener, errorListener) {
            override fun getBody(): ByteArray? {
                // A null body means no bytes are sent.
                return request.body?.toByteArray(Charset.forName("utf-8"))
            }

            @Suppress("UNCHECKED_CAST")
            override fun getHeaders(): Map<String, String> {
                // A null header map becomes an empty, immutable map.
                return request.headers as MutableMap<String, String>? ?: Collections.emptyMap()
            }
        }
    }
}
