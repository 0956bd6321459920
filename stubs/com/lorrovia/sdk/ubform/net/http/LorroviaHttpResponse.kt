// Stand-in for the Lorrovia feedback SDK (not served here): com.lorrovia.sdk.ubform.net.http.LorroviaHttpResponse.
// The result of a request: HTTP status (null when no response arrived), body text, headers and an
// error message. UbInternalRequest and UbRequestAdapter implement it.
package com.lorrovia.sdk.ubform.net.http

interface LorroviaHttpResponse {
    val statusCode: Int?
    val body: String?
    val headers: Map<String, String>?
    val error: String?
}
