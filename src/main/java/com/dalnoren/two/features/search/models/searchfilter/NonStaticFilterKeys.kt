/*
 * Wraps a replaceable set of filter keys.
 */
package com.dalnoren.two.features.search.models.searchfilter

data class NonStaticFilterKeys(
    var keys: Set<String>
)
