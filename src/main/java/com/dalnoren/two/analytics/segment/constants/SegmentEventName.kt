/*
 * A marker with no members; both event name enums implement it, so a single parameter of this type
 * accepts either one.
 */
package com.dalnoren.two.analytics.segment.constants

interface SegmentEventName
