/*
 * Holds a display label paired with a string value as an immutable data record.
 */
package com.dalnoren.two.utils.view

data class SecretMenuItem(
    val label: String,
    val value: String
)
