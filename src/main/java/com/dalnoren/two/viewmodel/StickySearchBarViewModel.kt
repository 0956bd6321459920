/*
 * Holds mutable search bar texts, each starting empty.
 */
package com.dalnoren.two.viewmodel

class StickySearchBarViewModel {
    var location = ""
    var price = ""
    var filterCountSubText = ""
    var totalHouses = ""
    var selectedFilterCount = ""
}
