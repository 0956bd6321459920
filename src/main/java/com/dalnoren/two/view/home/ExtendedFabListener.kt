package com.dalnoren.two.view.home

/**
 * The home screen's extended "save search" FAB, as the result list (extend/shrink on scroll) and
 * the map (hide/show, move above the marker previews and back) drive it.
 */
interface ExtendedFabListener {
    fun extendFab()
    fun shrinkFab()
    fun hideFab(animate: Boolean)
    fun showFab(animate: Boolean)
    fun moveFabPosition(animate: Boolean = true)
    fun resetFabPosition(animate: Boolean = true)
}
