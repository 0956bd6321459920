/*
 * Receives openMyHouse from the what's-new primary button built by WhatsNewModel.waardecheck.
 */
package com.dalnoren.two.view.shared.whats_new

interface WhatsNewCallback {
    fun openMyHouse()
}
