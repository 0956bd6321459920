package com.dalnoren.two.utils

/**
 * Contains a list of constants referring to keys used in shared preferences.
 * When a constant/key should change, a copy should be made so other usages
 * of the old preference keep working.
 */
object SharedPrefsKeys {
    const val TAG = "Cache"

    /**
     * key in SharedPreference for storing the last consent
     */
    const val CONSENT = "consent"

    /**
     * Key in SharedPreference for storing the last request timestamp
     */
    const val SERIOUSNESS_REQUEST_TIMESTAMP = "seriousness_request_timestamp"

    /**
     * key in cache for storing remote configuration json
     */
    const val REMOTE_CONFIGURATION = "remote_configuration"

    /**
     * key in cache for storing search definitions
     */
    const val SEARCH_DEFINITIONS = "search_definitions"

    /**
     * key in cache for storing search suggestions
     */
    const val STORED_SEARCH_SUGGESTIONS = "stored_search_suggestions"

    /**
     * Data preferences from the user live in this preference file
     */
    const val USER_PREF = "_user_pref"

    /**
     * Data preferences from the user map live in this preference file
     */
    const val MAP_PREF = "_map_preferences"

    // Legacy token preference key; do not change.
    const val TOKEN_PREF = "_token_pref"

    /**
     * key for storing hashed email long version
     */
    const val KEY_HASHEDEMAIL_LONG = "hashedemail_long"

    /**
     * key for storing hashed email (short)
     */
    const val KEY_HASHEDEMAIL = "hashedemail"

    /**
     * key for storing contact hashed email
     */
    const val KEY_CONTACT_HASHEDEMAIL = "contact_hashedemail"

    /**
     * Key in SharedPreference for storing the open message
     */
    const val KEY_MESSAGES = "key_messages"

    /**
     * Key where the migration version is stored.
     */
    const val MIGRATION_VERSIONS = "migrations"

    const val SECURE_PREFS = "secure_prefs"

    const val SECURE_AUTH_STATE = "secure_auth_state"

    const val PUSH_NOTIFICATION_TOKEN = "push_notification_token"

    const val PUSH_NOTIFICATIONS_ENABLED = "push_notifications_enabled"

    const val COMMUNICATE_MESSAGES = "communicate_messages"

    /**
     * The stored value keeps its own spelling. Changing it would lose the flag already saved on
     * devices.
     */
    const val PUSH_NOTIFICATION_PERMISSION_SHOWN = "push_notication_permission_dialog_was_shown"
    /**
     * The name is plural but the value is not, and only the value is stored.
     */
    const val STARTUP_ALERT_IDS = "startup_alert_id"

    const val TOGGLE_STATE = "toggle_state"

    const val LOCAL_INSIGHTS_PARAMETERS = "local_insights_parameters"

    const val OFFICE_PAGES_PARAMETERS = "office_pages_parameters"

    const val LISTING_DETAIL_PAGE_PARAMETERS = "listing_detail_page_parameters"

    const val PLAYSTORE_REVIEW_PREVIOUSLY_SHOWN = "playstore_review_previously_shown"

    /**
     * The _pref suffix belongs to the stored key.
     */
    const val SAVED_SEARCH_TOOLTIP_COUNT = "saved_search_tooltip_count_pref"

    /**
     * Holds the remote config template version last seen.
     */
    const val FIREBASE_REMOTE_CONFIG_TEMPLATE_CURRENT_VERSION = "firebase_remote_config_template_current_version"

    /**
     * Key in SharedPreference for storing the user's first app open time
     */
    const val USER_FIRST_APP_OPEN = "user_first_app_open"

    /**
     * Key in SharedPreference for the play store review threshold count
     */
    const val PLAYSTORE_REVIEW_THRESHOLD_COUNT = "playstore_review_threshold_count"

    // NEW SEARCH feature flag
    const val NEW_SEARCH_USER_CONFIRMS_TOGGLE_POPUP =
        "new_search_user_confirms_toggle_popup"
    const val NEW_SEARCH_POPUP_SHOWN =
        "new_search_popup_shown"
    /**
     * Only the lowercase value is stored, whatever the case of the constant's name.
     */
    const val NEW_SEARCH_OlD_SAVE_SEARCH_DISABLED =
        "new_search_old_save_search_disabled"

    /**
     * The value uses a newsearch prefix, not new_search like the keys above it.
     */
    const val SHOW_SAVED_SEARCH_REDIRECT = "newsearch_show_saved_search_redirect"
    const val MY_HOME_CAMPAIGN_SHOWN = "my_home_campaign_shown"
}
