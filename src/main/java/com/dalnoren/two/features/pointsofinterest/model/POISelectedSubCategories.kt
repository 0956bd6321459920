/*
 * Wraps a list of chosen subcategories in one object.
 */
package com.dalnoren.two.features.pointsofinterest.model

class POISelectedSubCategories(var categories: List<POISelectedSubCategory>)
