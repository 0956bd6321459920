/*
 * Base model for result-list rows whose equality and hash code depend only on the optional label
 * type.
 */
package com.dalnoren.two.viewmodel

open class ResultListBaseModel {
    var labelType: LabelType? = null

    enum class LabelType(private val id: Int) {
        STATUS(1),
        PROMO_LABEL(2),
        NIEUW_LABEL(3),
        TOP_POSITIE_LABEL(4);

        companion object {
            /**
             * Returns null for an unknown id, such as 5.
             */
            fun getLabelTypeById(id: Int): LabelType? {
                return values().firstOrNull { id == it.id }
            }
        }
    }

    override fun equals(other: Any?) = run {
        if (this === other) true
        else if (other !is ResultListBaseModel) false
        else labelType == other.labelType
    }

    override fun hashCode(): Int {
        return labelType?.hashCode() ?: 0
    }
}
