/*
 * Holds a tile's pixel ratio and size, with equality and hashing both based on all three mutable
 * fields.
 */
package com.dalnoren.two.viewmodel

class TileDimensionProperties(var devicePixelRatio: Int, var width: Int, var height: Int) {

    override fun equals(other: Any?): Boolean {
        // Same instance, or an instance of this class with equal dimensions
        return other != null &&
                (TileDimensionProperties::class.java == other.javaClass) &&
                (this === other)               ||
                     (other is TileDimensionProperties) &&
                (devicePixelRatio == other.devicePixelRatio) &&
                (width == other.width) &&
                (height == other.height)
    }

    /**
     * Folds the fields with multiplier 31: ratio 2, width 100 and height 50 give 162, then 5072.
     */
    override fun hashCode(): Int {
        var result = devicePixelRatio
        result = 31 * result + width
        result = 31 * result + height
        return result
    }
}
