/*
 * A callback that receives the custom label text when save is clicked.
 */
package com.dalnoren.two.features.pointsofinterest.save

interface SaveClickListener {
    fun onSaveClicked(customLabel: String)
}
