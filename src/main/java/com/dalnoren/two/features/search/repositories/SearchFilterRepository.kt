package com.dalnoren.two.features.search.repositories

/**
 * File-private keys for the neighbourhood and location filters.
 */
private const val NEIBOURHOOD_FILTER_KEY = "buurt"
private const val LOCATION_FILTER_KEY = "locatie"
