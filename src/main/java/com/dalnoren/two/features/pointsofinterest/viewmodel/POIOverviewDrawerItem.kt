package com.dalnoren.two.features.pointsofinterest.viewmodel

/**
 * Superclass for the items shown in the POI overview drawer.
 */
abstract class POIOverviewDrawerItem
