/*
 * Turns the server's numeric action into the annotated ActionCode set that the resolution activity
 * checks.
 */
package com.dalnoren.two.features.deeplink

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object DeepLinkMapper {

    /**
     * IntDef lets lint flag any value outside these two constants.
     */
    @IntDef(value = [ActionCode.UNKNOWN, ActionCode.OBJECT_DETAIL])
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ActionCode {
        companion object {
            const val UNKNOWN: Int = 0
            const val OBJECT_DETAIL: Int = 1
        }
    }

    /**
     * Only 1 maps to OBJECT_DETAIL. Zero, negative numbers and every other value fall to UNKNOWN.
     */
    @ActionCode
    fun mapToActionCode(code: Int): Int {
        val actionCode: Int
        when (code) {
            1 -> actionCode = ActionCode.OBJECT_DETAIL
            else -> actionCode = ActionCode.UNKNOWN
        }
        return actionCode
    }
}
