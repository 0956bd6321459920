/*
 * Immutable pair of an API key and a push integration name.
 */
package com.dalnoren.two.model.cache

data class IterableConfiguration(
        val apiKey: String,
        val pushIntegrationName: String
)
