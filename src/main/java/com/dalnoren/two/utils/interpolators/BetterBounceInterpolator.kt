package com.dalnoren.two.utils.interpolators

import android.view.animation.Interpolator
import kotlin.math.sqrt

/**
 * A bounce like a ball dropped on the floor, with a chosen number of bounces and a chosen loss of
 * energy per bounce. The value falls from 0 to 1 (the floor) with growing speed, then springs back
 * below 1 and falls to 1 again, once per bounce, and ends resting at 1.
 *
 * @param bounces how often the value springs back after first reaching 1; 0 or less gives a plain
 * accelerating fall.
 * @param energy the share of the energy lost at each impact, from 0 to 1. Each rebound reaches
 * (1 - energy) of the previous height, so with energy 0.7 the first rebound dips to 0.7 and a
 * second one to 0.91. Values outside 0..1 are clamped; 1 means no rebound at all.
 */
class BetterBounceInterpolator(private val bounces: Int, private val energy: Double) : Interpolator {

    /**
     * Time is measured in units of the first fall, which lasts 1 and drops a height of 1; then the
     * height fallen after time s is s * s. A rebound of height h lasts 2 * sqrt(h).
     */
    private val reboundHalfDurations: DoubleArray
    private val totalDuration: Double

    init {
        val kept = 1.0 - energy.coerceIn(0.0, 1.0)
        val count = if (kept > 0.0) bounces.coerceAtLeast(0) else 0
        reboundHalfDurations = DoubleArray(count) { index ->
            // Rebound k reaches kept^k of the drop height.
            sqrt(Math.pow(kept, (index + 1).toDouble()))
        }
        totalDuration = 1.0 + 2.0 * reboundHalfDurations.sum()
    }

    override fun getInterpolation(input: Float): Float {
        if (input <= 0f) return 0f
        if (input >= 1f) return 1f

        var time = input * totalDuration
        if (time <= 1.0) {
            return (time * time).toFloat()
        }
        time -= 1.0
        for (halfDuration in reboundHalfDurations) {
            val duration = 2.0 * halfDuration
            if (time <= duration) {
                val fromTop = time - halfDuration
                val heightAboveFloor = halfDuration * halfDuration - fromTop * fromTop
                return (1.0 - heightAboveFloor).toFloat()
            }
            time -= duration
        }
        return 1f
    }
}
