/*
 * Holds the label text, the secondary text and the icon drawable id for binding.
 */
package com.dalnoren.two.features.zoekboxlabel

data class ZoekBoxLabelViewModel(var label: String = "", var secondaryLabel: String = "" , var icon: Int = 0)
