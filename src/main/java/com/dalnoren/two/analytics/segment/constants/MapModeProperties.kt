/*
 * Four string values for map display modes, kept apart from payload keys.
 */
package com.dalnoren.two.analytics.segment.constants

object MapModeProperties {
    const val ROADMAP = "roadmap"
    const val STREET_VIEW = "street_view"
    const val CADASTRAL = "cadastral"
    const val SATELLITE = "satellite"
}
