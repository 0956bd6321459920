/*
 * Lists the three payload kinds as distinct values: screen, event and identify.
 */
package com.dalnoren.two.analytics.segment.constants

enum class SegmentPayloadType {
    SCREEN,
    EVENT,
    IDENTIFY
}
