/*
 * Cap on stored suggestions, checked against the count the caller passes to addSuggestion.
 */
package com.dalnoren.two.features.search.models

const val MAX_NUMBER_OF_STORED_SUGGESTIONS = 999
