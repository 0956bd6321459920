/*
 * Receives the outcome of a save request as either success or failure.
 */
package com.dalnoren.two.features.pointsofinterest.save

interface POISaveResponseCallback {

    fun onPOISaved()

    fun onFailedToSavePOI()
}
