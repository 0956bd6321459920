/*
 * Media type value strings; PHOTO_360, VIDEO and FLOOR_PLAN equal
 * DetailPayloadProperties.ListingProducts strings exactly.
 */
package com.dalnoren.two.analytics.segment.constants

object MediaProperties {
    const val MAP = "map"
    const val PHOTO = "photo"
    const val PHOTO_360 = "photo360"
    const val VIDEO = "video"
    const val FLOOR_PLAN = "floorplan"
    const val ALL_MEDIA = "all_media"
}
