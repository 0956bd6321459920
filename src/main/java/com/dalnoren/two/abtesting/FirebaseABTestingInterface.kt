/*
 * Contract for reading remote-config values by key and refreshing the locally stored new-search
 * switches.
 */
package com.dalnoren.two.abtesting

interface FirebaseABTestingInterface {
    fun updateRemoteConstants()

    fun showSavedSearchRedirect(): Boolean

    fun isOldSaveSearchFlowDisabled(): Boolean

    fun getBoolean(key: String): Boolean

    fun getLong(key: String): Long

    fun getString(key: String): String
}
