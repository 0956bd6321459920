/*
 * Holds a single site value, which Properties.DEFAULT_PAYLOAD uses as its site entry.
 */
package com.dalnoren.two.analytics.segment.constants

object LoginProperties {
    const val FUNDA = "funda"
}
