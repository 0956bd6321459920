/*
 * Holds one of three map actions, which MapStateChangeHelper picks and then branches on.
 */
package com.dalnoren.two.features.kaart

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class MapStateChangeAction(@Action val action: Int) {
    @IntDef(
        MapStateChangeAction.Action.RELOAD_MAP,
        MapStateChangeAction.Action.ZOOM_TO_CURRENT_LOCATION,
        MapStateChangeAction.Action.FOCUS_ON_PREVIOUS_BOUNDING_BOX
    )
    /**
     * Runtime retention keeps the annotation readable through reflection.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Action {
        companion object {
            const val RELOAD_MAP = 0
            const val ZOOM_TO_CURRENT_LOCATION = 1
            const val FOCUS_ON_PREVIOUS_BOUNDING_BOX = 2
        }
    }
}
