/*
 * Holds one mutable error message, which defaults to an empty string.
 */
package com.dalnoren.two.features.homescreen

data class HomeScreenErrorViewModel(
    var errorText: String = ""
)
