/*
 * Contract for logging user interactions. It has one method for each result-list source, each
 * taking a ResultListResponseModel. The logInteraction overloads take a type and a resource type,
 * optionally with a globalId, or a complete Interaction.
 */
package com.dalnoren.two.task.logging

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.model.interactionlogging.Interaction
import com.dalnoren.two.model.interactionlogging.InteractionResourceType
import com.dalnoren.two.model.interactionlogging.InteractionType

interface FundaInteractionLogger {
    fun logInteractionForResultList(model: ResultListResponseModel)
    fun logInteractionForMapMarkers(model: ResultListResponseModel)
    fun logInteractionForSavedList(model: ResultListResponseModel)
    fun logInteractionForNewList(model: ResultListResponseModel)
    fun logInteraction(type: InteractionType, resourceType: InteractionResourceType)
    /**
     * globalId is nullable, so implementations must handle a missing id.
     */
    fun logInteraction(globalId: Long?, type: InteractionType, resourceType: InteractionResourceType)
    fun logInteraction(interaction: Interaction)
}
