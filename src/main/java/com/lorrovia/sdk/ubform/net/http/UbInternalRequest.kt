/*
 * Volley request that turns a raw network response into a LorroviaHttpResponse or an error. Status
 * codes from 400 to 599 become a VolleyError carrying the response, and Volley sends that to the
 * error listener. Any other code is wrapped with its body, headers and parsed cache entry, then
 * passed to the nullable listener in deliverResponse.
 */
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser

open class UbInternalRequest(method: Int,
                             url: String,
                             var listener: Response.Listener<LorroviaHttpResponse>?,
                             errorListener: Response.ErrorListener) :
        Request<LorroviaHttpResponse>(method, url, errorListener) {

    private companion object {
        private const val RESPONSE_CODE_CLIENT_ERROR = 400
        private const val RESPONSE_CODE_SERVER_ERROR = 599
    }

    /**
     * If listener is null, the parsed response is dropped without notice.
     */
    public override fun deliverResponse(response: LorroviaHttpResponse) {
        listener?.onResponse(response)
    }

    public override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<LorroviaHttpResponse> {
        // The range is inclusive: 400 and 599 become errors, while 399 or 600 are treated as
        // success.
        return when {
            (networkResponse.statusCode in RESPONSE_CODE_CLIENT_ERROR..RESPONSE_CODE_SERVER_ERROR) -> Response.error(VolleyError(networkResponse))
            else -> {
                //Cache headers
                val responseCache = HttpHeaderParser.parseCacheHeaders(networkResponse)
                //Wrap up parsed response
                val response = object : LorroviaHttpResponse {
                    override val statusCode: Int = networkResponse.statusCode
                    // Decodes the body as UTF-8, whatever charset the Content-Type header names.
                    override val body: String = String(networkResponse.data)
                    override val headers: Map<String, String>? = networkResponse.headers
                    override val error: String? = null
                }
                return Response.success(response, responseCache)
            }
        }
    }
}
