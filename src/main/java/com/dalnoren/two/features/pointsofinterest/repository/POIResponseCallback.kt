/*
 * Callback that receives the points of interest response untyped.
 */
package com.dalnoren.two.features.pointsofinterest.repository

interface POIResponseCallback {
    fun onPointsOfInterestReceived(model: Any?)
}
