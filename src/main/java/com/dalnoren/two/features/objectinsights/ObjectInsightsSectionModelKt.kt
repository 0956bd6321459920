/*
 * Prepares a section's insights for display in place, setting a divider flag on each and an icon
 * for three known types, and returns the same object.
 */
@file:JvmName("ObjectInsightsSectionModelKt")

package com.dalnoren.two.features.objectinsights

import com.dalnoren.two.R

fun mapObjectInsights(objectInsightsSectionModel: ObjectInsightsSectionModel): ObjectInsightsSectionModel {
    // showVertical is false only for the last item. With three items, indexes 0 and 1 get true and
    // index 2 gets false.
    objectInsightsSectionModel.objectInsights.forEachIndexed { index, objectInsight ->
        objectInsight.showVertical = index < objectInsightsSectionModel.objectInsights.size - 1
        // Types without a matching icon keep their current one
        when (objectInsight.objectInsightType) {
            ObjectInsightType.SAVED -> objectInsight.icon = R.drawable.ic_heart_unfilled
            ObjectInsightType.SEEN -> objectInsight.icon = R.drawable.ic_show
            ObjectInsightType.PUBLICATION_DATE -> objectInsight.icon = R.drawable.ic_calendar
            else -> {}
        }
    }

    return objectInsightsSectionModel
}
