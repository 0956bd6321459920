/*
 * Null-tolerant string checks, exposed as static methods for Java callers.
 */
package com.dalnoren.two.utils

class FundaTextUtils {
    companion object {
        @JvmStatic
        fun emptyIfNull(str: String?): String {
            return str ?: ""
        }

        @JvmStatic
        fun isEmpty(str: CharSequence?): Boolean {
            return (str == null || str.isEmpty())
        }

        @JvmStatic
        fun isNotEmpty(str: CharSequence?): Boolean {
            return !isEmpty(str)
        }

        @JvmStatic
        fun isNullOrEmptyOrWhitespace(str: CharSequence?): Boolean {
            // isBlank already covers empty, so this is true for null, "" or whitespace-only text
            // such as "  ".
            return str == null || str.isBlank() || str.isEmpty()
        }
    }
}
