/*
 * Reports whether a personal place delete request succeeded.
 */
package com.dalnoren.two.features.pointsofinterest.repository

interface POIDeleteResponseCallback {
    fun onPersonalPlaceDeleted()
    fun onFailedToDeletePersonalPlace()
}
