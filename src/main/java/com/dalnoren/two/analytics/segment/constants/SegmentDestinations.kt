/*
 * Names an analytics destination by its exact display string, with the space and capitals
 * included.
 */
package com.dalnoren.two.analytics.segment.constants

object SegmentDestinations {
    const val GOOGLE_ANALYTICS = "Google Analytics"
}
