/*
 * Callback that receives the bottom drawer response as an untyped value.
 */
package com.dalnoren.two.features.pointsofinterest.repository

interface BottomDrawerAPIResponseCallback {
    fun onBottomDrawerReceived(model: Any?)
}
