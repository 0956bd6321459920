/*
 * Holds compile-time string constants that name app screens and flows, grouped by area, for use in
 * analytics calls; as const vals they are inlined wherever they are used.
 */
package com.dalnoren.two.analytics

/**
 * Values are lowercase words, some joined by hyphens, which GoogleAnalyticsTracker turns into
 * underscores when one is logged as an event name.
 */
object GoogleAnalyticsScreen {
    //General
    const val NEW_HOUSES_SCREEN = "nieuwlijst"
    const val SAVED_HOUSES_SCREEN = "bewaardlijst"
    const val COOKIE_POLICY_SCREEN = "cookieconsent"
    const val RESULT_LIST_SCREEN = "resultaatlijst"
    const val MAP_SEARCH_SCREEN = "zoeken-op-kaart"
    const val OBJECT_DETAIL_SCREEN = "overzicht"

    //Bezichtiging
    const val BEZICHTIGING = "bezichtiging"
    const val BROCHURE_AANVRAAG = "brochure-aanvragen"
    const val REAGEER = "reageer"

    //User
    const val SETTINGS = "instellingen"
    const val RESET_PASSWORD = "wachtwoord-vergeten"
    const val LOGIN = "inloggen"
    const val CREATE_ACCOUNT = "aanmelden"

    //Filter
    const val LOCATION_FILTER_SCREEN = "location-filter"
    
    //Extras
    const val FAQ = "veelgestelde-vragen"
}
