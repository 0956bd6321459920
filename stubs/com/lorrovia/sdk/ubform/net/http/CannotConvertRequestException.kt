// Stand-in for the Lorrovia feedback SDK (not served here): com.lorrovia.sdk.ubform.net.http.CannotConvertRequestException.
// Thrown when a LorroviaHttpRequest cannot be turned into a Volley request (for example an unknown method).
package com.lorrovia.sdk.ubform.net.http

class CannotConvertRequestException(message: String) : Exception(message)
