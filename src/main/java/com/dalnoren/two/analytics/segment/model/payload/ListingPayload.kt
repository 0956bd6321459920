/*
 * Value object for one listing: numeric id, display order, placement and status.
 */
package com.dalnoren.two.analytics.segment.model.payload

data class ListingPayload(
    val globalId: Long,

    val displayOrder: Int,

    val placement: String,

    val status: String
)
