/*
 * Gives the result-list mapping access to screen density, screen width and dimension lookup.
 */
package com.dalnoren.two.mapper.resultlist

interface IDimensionsProvider {
    val density: Int
    val screenWidth: Int
    fun getDimen(resId: Int): Float
}
