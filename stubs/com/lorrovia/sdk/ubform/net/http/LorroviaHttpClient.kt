// Stand-in for the Lorrovia feedback SDK (not served here): com.lorrovia.sdk.ubform.net.http.LorroviaHttpClient.
// The SDK's HTTP client contract; UbInternalClient implements it by running the request on a
// Volley RequestQueue and reporting to the listener.
package com.lorrovia.sdk.ubform.net.http

interface LorroviaHttpClient {
    fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener)
}
