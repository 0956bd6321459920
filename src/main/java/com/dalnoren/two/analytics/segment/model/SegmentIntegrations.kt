/*
 * Models a destination filter as one of two variants, each keeping its destinations in a private
 * vararg array.
 */
package com.dalnoren.two.analytics.segment.model

import com.dalnoren.two.analytics.segment.constants.SegmentDestinations

sealed class SegmentIntegrations {
    class IncludedIntegrations(private vararg val segmentDestinations: SegmentDestinations) :
        SegmentIntegrations()

    class ExcludedIntegrations(private vararg val segmentDestinations: SegmentDestinations) :
        SegmentIntegrations()
}
