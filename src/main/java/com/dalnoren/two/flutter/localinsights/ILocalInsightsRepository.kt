/*
 * Contract for a store of local insights parameters: a property to read them and a method to save
 * them.
 */
package com.dalnoren.two.flutter.localinsights

interface ILocalInsightsRepository {
    val localInsightsParameters: LocalInsightsPigeon.LocalInsightsParameters
    fun storedLocalInsightParameters(localInsightParameters: LocalInsightsPigeon.LocalInsightsParameters)
}
