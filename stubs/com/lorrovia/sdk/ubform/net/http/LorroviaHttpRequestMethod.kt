// Stand-in for the Lorrovia feedback SDK (not served here): com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequestMethod.
// The HTTP methods the SDK's requests use; their names are the method strings UbRequestAdapter accepts.
package com.lorrovia.sdk.ubform.net.http

enum class LorroviaHttpRequestMethod {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD,
    OPTIONS,
    TRACE,
    PATCH
}
