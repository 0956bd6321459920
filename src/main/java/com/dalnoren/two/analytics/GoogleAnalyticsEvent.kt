/*
 * Groups the string constants used for analytics in one singleton object, so callers can refer to
 * data-layer keys and event values by name instead of repeating literals. Each is a const val, so
 * the compiler copies the string into every place that uses it. Code compiled against an older
 * value keeps that old string until it is rebuilt.
 */
package com.dalnoren.two.analytics

/**
 * This class holds a list of constants that are necessary for the implementation of GoogleAnalytics.
 */
object GoogleAnalyticsEvent {
  /**
   * The CUSTOM_VARIABLE_ constants hold key names rather than event values. Where they serve as
   * map keys, two constants with the same string would overwrite each other's entries, so each
   * string must stay unique.
   */
  const val CUSTOM_VARIABLE_USER_ID: String = "User_ID"
  const val CUSTOM_VARIABLE_GA_EVENT: String = "gaPropertyEventAction"
  const val CUSTOM_VARIABLE_GA_SCREEN_NAME: String = "screenName"
  const val CUSTOM_VARIABLE_SERIOUSNESS: String = "seriousness"
  /**
   * The declaration wraps onto the next line only because of its length. The string value itself
   * contains no line break.
   */
  const val CUSTOM_VARIABLE_COOKIE_POLICY_ALLOW_PERSONALISATION: String =
    "cookiePolicy_allowPersonalisatie"
  const val CUSTOM_VARIABLE_COOKIE_POLICY_ALLOW_ADS: String = "cookiePolicy_allowAdvertenties"
  const val CUSTOM_VARIABLE_LOGGED_IN: String = "ingelogd"
  /**
   * These two keys are lowercase with underscores, unlike the mixed-case keys above. String
   * comparison is case-sensitive, so their exact spelling has to be kept.
   */
  const val TEALIUM_VISITOR_ID: String = "tealiumvisitorid"
  const val TEALIUM_AUDIENCES: String = "tealium_audiences"
  /**
   * From here on the values are hyphenated lowercase event names. Many come in pairs of a failed
   * and a sent or success variant of one action.
   */
  const val LOGIN_FAILED: String = "login-mislukt"
  const val LOGIN_SUCCESS: String = "login-success"
  const val BEZICHTIGING_FAILED: String = "bezichtiging-mislukt"
  const val BEZICHTINGING_SENT: String = "bezichtiging-verstuurd"
  const val BROCHURE_AANVRAAG_FAILED: String = "brochure-aanvraag-mislukt"
  const val BROCHURE_AANVRAAG_SENT: String = "brochure-aanvraag-verstuurd"
  const val REAGEER_FAILED: String = "reageer-mislukt"
  const val REAGEER_SENT: String = "reageer-verstuurd"
  const val RESET_PASSWORD_FAILED: String = "reset-password-mislukt"
  const val RESET_PASSWORD_SUCCESS: String = "reset-password-success"
  const val SAVED_HOUSE: String = "object-bewaard"
  const val UNSAVED_HOUSE: String = "object-verwijderd"
  const val CURRENT_LOCATION: String = "huidige-locatie"
  const val STREETVIEW_CLICKED: String = "streetview-clicked"
  const val KADASTER_CLICKED: String = "kadaster-clicked"
  const val LOCATION_SEARCH: String = "location-search"
  const val RECENTLY_SEARCHED_LOCATION: String = "recently-searched-location"
  const val CLICK_MLI: String = "click-maandlasten-berekenen"
  const val SAVE_SEARCH_FAILED: String = "save-search-failed"
  const val SAVE_SEARCH_SUCCESS: String = "save-search-success"
  const val CALL_REALTOR: String = "makelaar-bellen"
  const val CALL_REALTOR_STICKY: String = "sticky-makelaar-bellen"
  const val ADD_NOTES_FAILED: String = "storing-object-notes-mislukt"
  const val ADD_NOTES_PRO: String = "add-object-pro"
  const val ADD_NOTES_CON: String = "add-object-con"
  const val ADD_NOTES_CHECKLIST: String = "add-object-checklist"
  const val DELETE_NOTES_PRO: String = "delete-object-pro"
  const val DELETE_NOTES_CON: String = "delete-object-con"
  const val DELETE_NOTES_CHECKLIST: String = "delete-object-checklist"
  const val LOCATION: String = "location"
  const val CLICK_FILTER: String = "click-filter"
  const val RESET_FILTERS: String = "reset-filters"
  const val CLICK_VIRTUAL_VIEWING: String = "click-object-virtual-viewing"
  const val DISCOVER_NEIGHBOURHOOD: String = "click-discover-neighbourhood"
  const val READ_MORE_NOTES: String = "read-more-notes"
  const val ADD_NOTES_OBJECT: String = "add-object-notes"
  const val FILTER_TEXT_INPUT: String = "filter-text-input"
  const val OBJECT_SWIPED_TO_REMOVE_SUCCESS: String = "profiel-remove-object"
  const val OBJECT_SWIPED_TO_REMOVE_FAILED: String = "profiel-remove-object-failed"
  const val PUSH_NOTIFICATIONS_OPT_IN: String = "push-notifications-opt-in"
  const val PUSH_NOTIFICATIONS_OPT_OUT: String = "push-notifications-opt-out"
  /**
   * This value uses underscores instead of hyphens, like the key constants near the top, while the
   * two values just before it are hyphenated event names.
   */
  const val PUSH_NOTIFICATIONS_ENABLED_STATE: String = "push_notifications_enabled"
  /**
   * The value is kept as one unbroken string even when the declaration has to wrap.
   */
  const val MARKET_INSIGHT_SWIPE_AVG_PRICE: String = "object-detail-marktinzichten-swipe-avg-price"
  const val MARKET_INSIGHT_SWIPE_AVG_PRICE_PER_SQ_METER: String =
    "object-detail-marktinzichten-swipe-average-price-m2"
}
