/*
 * User and session property keys, plus a default payload built from three private keys.
 */
package com.dalnoren.two.analytics.segment.constants

object Properties {
    /**
     * Private, so these three keys are reachable from outside only as entries of DEFAULT_PAYLOAD.
     */
    private const val SITE = "site"
    private const val CHANNEL = "channel"
    private const val SITE_LOCALE = "site_locale"

    const val SCREEN_TYPE = "screen_type"
    const val HASHED_MAIL = "hashedemail"
    /**
     * CamelCase like ANONYMOUS_ID, unlike the snake_case keys; the strings are sent exactly as
     * written.
     */
    const val SEGMENT_SOORT_AANBOD = "soortAanbod"
    const val SIGNIN_TYPE = "signin_type"
    const val FUNDA_USER_ID = "funda_user_id"
    const val LOGGED_IN = "logged_in"
    const val ANONYMOUS_ID = "anonymousId"
    const val SERIOUSNESS = "seriousness"

    /**
     * A single mutable map held by the object, so an entry put in by any caller is seen by every
     * later reader.
     */
    val DEFAULT_PAYLOAD = mutableMapOf(
        Pair(SITE, LoginProperties.FUNDA),
        Pair(SITE_LOCALE, "nl"),
        Pair(CHANNEL, "android")
    )
}
