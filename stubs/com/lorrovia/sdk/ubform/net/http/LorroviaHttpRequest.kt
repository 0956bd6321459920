// Stand-in for the Lorrovia feedback SDK (not served here): com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequest.
// A plain HTTP request description: method name (a LorroviaHttpRequestMethod name such as "POST"),
// URL, optional body text and optional headers. UbRequestAdapter turns it into a Volley request.
package com.lorrovia.sdk.ubform.net.http

data class LorroviaHttpRequest(
    val method: String,
    val url: String,
    val body: String? = null,
    val headers: Map<String, String>? = null
)
