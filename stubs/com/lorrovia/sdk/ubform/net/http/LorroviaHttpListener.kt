// Stand-in for the Lorrovia feedback SDK (not served here): com.lorrovia.sdk.ubform.net.http.LorroviaHttpListener.
// Callback for LorroviaHttpClient.execute: onSuccess with the parsed response, onFailure with a
// response that carries the status (if any) and the error message.
package com.lorrovia.sdk.ubform.net.http

interface LorroviaHttpListener {
    fun onSuccess(response: LorroviaHttpResponse)
    fun onFailure(response: LorroviaHttpResponse)
}
