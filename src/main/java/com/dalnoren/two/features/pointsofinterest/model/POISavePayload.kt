/*
 * Values for saving a place. Only label may be null.
 */
package com.dalnoren.two.features.pointsofinterest.model

data class POISavePayload(
    var title: String,
    var label: String?,
    var address: String,
    var latitude: Double,
    var longitude: Double
)
