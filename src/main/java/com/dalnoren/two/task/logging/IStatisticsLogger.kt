/*
 * Contract for recording StatisticType events for a globalId or a result list, plus form views and
 * whether sending a form succeeded.
 */
package com.dalnoren.two.task.logging

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.model.contact.GenericFormObject
import com.dalnoren.two.model.form.FormType
import com.dalnoren.two.model.statistics.StatisticType

interface IStatisticsLogger {
    fun log(globalId: Long?, type: StatisticType?)
    fun log(model: ResultListResponseModel?, itemType: Int, type: StatisticType?)
    fun logForm(globalId: Long?, formType: FormType?)
    fun logSendFormSuccess(gtmPayload: Map<String, Any?>, globalId: Long?, formType: FormType?)
    /**
     * Failure takes the GenericFormObject instead of a globalId and formType.
     */
    fun logSendFormFailure(genericFormObject: GenericFormObject, gtmPayload: Map<String, Any?>)
}
