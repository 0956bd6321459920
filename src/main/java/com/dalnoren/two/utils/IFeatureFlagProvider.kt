/*
 * Contract for querying which optional app features are switched on.
 */
package com.dalnoren.two.utils

interface IFeatureFlagProvider{
    fun agentSearchEnabled(): Boolean

    fun officePagesEnabled(): Boolean
}
