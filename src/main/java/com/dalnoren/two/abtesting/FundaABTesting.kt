/*
 * Copies two new-search switches from Firebase Remote Config into SharedPreferences, but only when
 * the remote template version is higher than the stored one. updateRemoteConstants reads both
 * remote flags and compares versions; showSavedSearchRedirect and isOldSaveSearchFlowDisabled then
 * answer from the stored copies, returning false until a version has been stored. The getBoolean,
 * getLong and getString methods read the Remote Config singleton directly on every call.
 */
package com.dalnoren.two.abtesting

import android.content.SharedPreferences
import com.dalnoren.two.abtesting.newsearch_toggle.RemoteConfigConstantsNewSearch
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FundaABTesting(val sharedPreferences: SharedPreferences) : FirebaseABTestingInterface {

    override fun updateRemoteConstants() {
        val showSavedSearchRedirect = getBoolean(RemoteConfigConstantsNewSearch.SHOW_SAVED_SEARCH_REDIRECT)
        val isOldSaveSearchFlowDisabled = getBoolean(RemoteConfigConstantsNewSearch.DISABLE_OLD_SAVE_SEARCH_FLOW)
        val currentTemplateVersion = sharedPreferences.getLong(
            "firebase_remote_config_template_current_version",
            currentSavedFirebaseRemoteConfigTemplateVersion()
        )
        val newTemplateVersion =
            getLong(RemoteConfigConstantsNewSearch.FIREBASE_REMOTE_CONFIG_TEMPLATE_VERSION)
        // A remote version of 0, which is also what Remote Config returns for a key with no value,
        // returns early and changes nothing stored.
        if (newTemplateVersion.toInt() == 0) return
        // Only store the remote values when a newer template version is available
        if (currentTemplateVersion < newTemplateVersion) {
            // Example: stored 3, remote 5 writes version 5 and both flags; a later remote 5 writes
            // nothing because 5 is not less than 5.
            sharedPreferences.edit()
                .putLong("firebase_remote_config_template_current_version", newTemplateVersion)
                .apply()
            sharedPreferences.edit()
                .putBoolean(
                    RemoteConfigConstantsNewSearch.SHOW_SAVED_SEARCH_REDIRECT,
                    showSavedSearchRedirect
                ).apply()
            // The remote disable flag is kept under this local key, not under its remote key name.
            sharedPreferences.edit()
                .putBoolean("new_search_old_save_search_disabled", isOldSaveSearchFlowDisabled)
                .apply()
        }
    }

    private fun currentSavedFirebaseRemoteConfigTemplateVersion(): Long {
        return sharedPreferences.getLong(
            "firebase_remote_config_template_current_version",
            0
        )
    }

    override fun showSavedSearchRedirect(): Boolean {
        return sharedPreferences.getBoolean(RemoteConfigConstantsNewSearch.SHOW_SAVED_SEARCH_REDIRECT, false)
    }

    override fun isOldSaveSearchFlowDisabled(): Boolean {
        return sharedPreferences.getBoolean("new_search_old_save_search_disabled", false)
    }

    override fun getBoolean(key: String): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    override fun getLong(key: String): Long {
        return FirebaseRemoteConfig.getInstance().getLong(key)
    }

    override fun getString(key: String): String {
        return FirebaseRemoteConfig.getInstance().getString(key)
    }
}
