/*
 * Pairs a subcategory's urlValue with its parent category's urlValue.
 */
package com.dalnoren.two.features.pointsofinterest.model

class POISelectedSubCategory(val urlValue: String, val parentUrlValue: String)
