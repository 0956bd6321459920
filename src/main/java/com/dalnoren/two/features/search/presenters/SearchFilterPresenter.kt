package com.dalnoren.two.features.search.presenters

/**
 * Location and neighbourhood keys without a soortAanbod prefix.
 */
private const val LOCATION_FILTER_KEY = "locatie"
private const val NEIGHBOURHOOD_FILTER_KEY = "buurt"
