/*
 * Serves feature flags from fixed in-memory values: agent search reports false and office pages
 * true, and the injected SharedPreferences is not read here.
 */
package com.dalnoren.two.utils

import android.content.SharedPreferences

class FeatureFlagProvider(private val sharedPreferences: SharedPreferences) : IFeatureFlagProvider {
    override fun agentSearchEnabled(): Boolean {
        return agentSearchEnabled
    }

    override fun officePagesEnabled(): Boolean {
        return officePagesEnabled
    }

    /**
     * No member here assigns this var, so it stays false.
     */
    private var agentSearchEnabled: Boolean = false
    private val officePagesEnabled: Boolean = true
    private var newSearchEnabled: Boolean = false
}
