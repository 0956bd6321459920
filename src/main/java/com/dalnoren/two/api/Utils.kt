package com.dalnoren.two.api

import com.dalnoren.two.utils.FundaTextUtils

import java.util.regex.Pattern

import okhttp3.Response

object Utils {

    const val EMPTY_STRING: String = ""

    /**
     * Validates that a [Response] is a valid 2XX response.
     *
     * @param response
     * @return returns true when the HTTP response is a 2XX status code.
     */
    @JvmStatic
    fun isValidResponse(response: Response?): Boolean = response != null && response.isSuccessful

    /**
     * The word boundaries stop a longer value from matching: rel="ga" matches, rel="gallery" does
     * not.
     */
    private val PATTERN_GA_LINK: Pattern = Pattern.compile("^(.*?(\\brel=\"ga\\b)[^$]*)$")

    /**
     * Matches rel="next" anywhere in the header value, but not rel="nextpage".
     */
    private val PATTERN_GA_NEXT: Pattern = Pattern.compile("^(.*?(\\brel=\"next\\b)[^$]*)$")

    private val escapes: Array<Array<String>> = arrayOf(
        arrayOf("\\", "\\\\"),
        arrayOf("\"", "\\\"")
    )

    fun escapeJsonChars(string: String?): String =
        if (FundaTextUtils.isEmpty(string)) {
            EMPTY_STRING
        } else {
            var escaped = string

            // Backslashes must be escaped before quotes, or the backslash added to each quote
            // would be doubled. Example: a"b becomes a\"b.
            escapes.forEach {
                escaped = escaped!!.replace(it[0], it[1])
            }

            escaped!!
        }

    /**
     * Checks [Response] Headers if they contain specific rel links to identify
     * how to navigate properly with the Response result.
     *
     * @param headerName the header name of interest
     * @param headerValue raw header value that contains rel links
     * @param type see [HeaderLinkType]
     * @return true when a specific link type is found
     */
    fun headerContains(headerName: String?, headerValue: String?, type: HeaderLinkType?): Boolean {
        // Header names are compared ignoring case, so "Link" and "link" both match.
        if (headerValue != null && "link".equals(headerName, ignoreCase = true)) {
            // A null type falls through to else and returns false.
            val pattern = when (type) {
                HeaderLinkType.NEXT -> PATTERN_GA_NEXT

                HeaderLinkType.GA -> PATTERN_GA_LINK

                else -> return false
            }

            return pattern.matcher(headerValue).matches()
        }

        return false
    }
}
