/*
 * Data class grouping login state, several nullable identifiers and two consent flags.
 */
package com.dalnoren.two.analytics.segment.model.payload

data class DefaultPayload(
    val isLoggedIn: Boolean,

    val anonymousId: String?,

    val gtmPayload: String?,

    val fundaUserId: String?,

    val hashedEmail: String?,

    val segmentUserId: String?,

    val adsEnabled: Boolean,

    val personalisationEnabled: Boolean
)
