/*
 * Key names read from Remote Config; SHOW_SAVED_SEARCH_REDIRECT also serves as the
 * SharedPreferences key for its stored copy.
 */
package com.dalnoren.two.abtesting.newsearch_toggle

object RemoteConfigConstantsNewSearch {
    const val SHOW_SAVED_SEARCH_REDIRECT = "newsearch_show_saved_search_redirect"
    const val DISABLE_OLD_SAVE_SEARCH_FLOW = "newsearch_disable_old_save_search_flow"
    const val FIREBASE_REMOTE_CONFIG_TEMPLATE_VERSION = "firebase_remote_config_template_version"
}
