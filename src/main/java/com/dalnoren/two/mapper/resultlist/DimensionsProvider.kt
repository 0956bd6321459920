/*
 * Implements IDimensionsProvider by reading the given Resources on every access, so density
 * (densityDpi), pixel screen width and dimension values follow the current display metrics.
 */
package com.dalnoren.two.mapper.resultlist

import android.content.res.Resources

class DimensionsProvider(private val resources: Resources) : IDimensionsProvider {

    override val density: Int
        get() = resources.displayMetrics.densityDpi

    override val screenWidth: Int
        get() {
           return  resources.displayMetrics.widthPixels
        }

    override fun getDimen(resId: Int): Float { return resources.getDimension(resId) }

}
