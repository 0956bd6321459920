/*
 * Contract for sending named events and key-value custom variables to analytics.
 */
package com.dalnoren.two.features.lorrovia

interface ILorrovia {
    fun trackEvent(lorroviaEvent: String)
    fun trackCustomEvent(key: String, value: String)
}
