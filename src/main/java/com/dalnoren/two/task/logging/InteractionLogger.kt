/*
 * Builds Interaction records from result lists and single objects, adds the current user and, for
 * list pages, paging data and the stored search query, then posts them through FundaService. The
 * other public logging methods map their input with one of the private map functions and pass the
 * result to logInteraction(Interaction), the only method that talks to the server. Every mapping
 * ends with mapInteractionUserProfile, so each interaction built here carries either the signed-in
 * user id or the anonymous id. Posts run on the io scheduler, and failures are reported as
 * non-fatal errors instead of being thrown.
 */
package com.dalnoren.two.task.logging

import android.annotation.SuppressLint
import com.dalnoren.two.api.FundaService
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.mijnfunda.IUserProfileRepository
import com.dalnoren.two.features.search.mappers.SearchUrlMapper
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository
import com.dalnoren.two.model.AppRxSchedulers
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.model.interactionlogging.Interaction
import com.dalnoren.two.model.interactionlogging.InteractionPaging
import com.dalnoren.two.model.interactionlogging.InteractionResourceType
import com.dalnoren.two.model.interactionlogging.InteractionType
import com.dalnoren.two.utils.FundaErrorLogger
import io.reactivex.rxkotlin.subscribeBy

class InteractionLogger(
    private val appRxSchedulers: AppRxSchedulers,
    private val fundaService: FundaService,
    private val userProfileRepository: IUserProfileRepository,
    private val searchFilterRepository: ISearchFilterRepository,
) : FundaInteractionLogger {

    /**
     * Collects the globalId of each list entry as a Long, skipping entries whose globalId is null;
     * a null model or null list gives an empty list. For example, entries with ids 5, null and 9
     * give [5, 9].
     */
    private fun globalIdsFromResultList(resultListModel: ResultListResponseModel?): MutableList<Long> {
        val globalIds = mutableListOf<Long>()

        resultListModel?.resultListModels?.forEach {
            val id = it.globalId
            if (id != null) {
                globalIds.add(id.toLong())
            }
        }

        return globalIds
    }

    /**
     * Used by the enum-based public overload to build a single-object interaction from type names
     * already turned into strings, then post it.
     */
    private fun logInteraction(globalId: Long?, type: String, resourceType: String) {
        logInteraction(mapInteraction(globalId, type, resourceType))
    }

    /**
     * Maps basic data for ResultListResponseModel lists to an Interaction
     */
    private fun mapBaseModelInteraction(
        resultListModel: ResultListResponseModel,
        interactionType: InteractionType,
        interactionResourceType: InteractionResourceType
    ): Interaction {
        // The type and resource type are sent as the enums' toString() values.
        val interaction = Interaction(interactionType.toString(), interactionResourceType.toString())

        // Paging comes from the model's totaalAantalObjecten and currentPage, so it does not
        // depend on how many ids are collected below.
        interaction.paging = InteractionPaging(
            resultListModel.totaalAantalObjecten,
            resultListModel.currentPage
        )
        interaction.globalIds = globalIdsFromResultList(resultListModel)

        // Add search query if available
        val parameters = searchFilterRepository.getSearchParametersFromDisk()
        val definition = searchFilterRepository.getFilterDefinitionFromDisk()
        // The search query is set only when both the saved search parameters and the filter
        // definition can be read from disk; if either is null, the interaction goes out without
        // one. The query uses the web API prefix of the environment that is active when the call
        // is made.
        if (parameters != null && definition != null) {
            val baseUrl = Environment.curEnvironment.webAPIUrlPrefix
            interaction.searchQuery = SearchUrlMapper(definition, parameters, baseUrl).mapQueryForInteractionLogging()
        }
        mapInteractionUserProfile(interaction)

        return interaction
    }

    /**
     * Maps a single interaction for an object
     */
    private fun mapInteraction(globalId: Long?, type: String, resourceType: String): Interaction {
        val interaction = Interaction(type, resourceType)
        // A null globalId is wrapped as well, which gives a one-element list holding null instead
        // of an empty list.
        interaction.globalIds = listOf(globalId)
        mapInteractionUserProfile(interaction)
        return interaction
    }

    /**
     * Maps a single interaction
     */
    private fun mapInteraction(type: String, resourceType: String): Interaction {
        val interaction = Interaction(type, resourceType)
        mapInteractionUserProfile(interaction)
        return interaction
    }

    /**
     * A non-null userId marks a signed-in user. Otherwise the interaction is flagged anonymous and
     * the profile's anonymousUserId goes into the same userId field, so isAnonymous is the only
     * thing that tells the two apart.
     */
    private fun mapInteractionUserProfile(interaction: Interaction) {

        // Determine user or anonymous ID
        val userProfile = userProfileRepository.getUserProfile()
        if (userProfile.userId != null) {
            interaction.isAnonymous = false
            interaction.userId = userProfile.userId
        } else {
            interaction.isAnonymous = true
            interaction.userId = userProfileRepository.getUserProfile().anonymousUserId
        }
    }

    /**
     * Maps all data for a Map Markers list
     */
    private fun mapMarkerListInteraction(model: ResultListResponseModel): Interaction {
        val globalIds = globalIdsFromResultList(model)

        val interaction = Interaction(
            InteractionType.SEARCH_RESULTS.toString(),
            InteractionResourceType.MAP_SEARCH.toString()
        )
        interaction.globalIds = globalIds
        // Marker results have no paging of their own: the total is the number of ids actually
        // collected and the page is always 0. For example, 4 markers with one missing globalId
        // give paging (3, 0). Unlike the other list mappings, no search query is added.
        interaction.paging = InteractionPaging(globalIds.size, 0)

        mapInteractionUserProfile(interaction)
        return interaction
    }

    /**
     * Maps all data for a ResultList
     */
    private fun mapResultListInteraction(model: ResultListResponseModel): Interaction {
        return  mapBaseModelInteraction(
            model,
            InteractionType.SEARCH_RESULTS,
            InteractionResourceType.SEARCH_RESULTS
        )
    }

    /**
     * Post an interaction to the server
     */
    @SuppressLint("CheckResult")
    override fun logInteraction(interaction: Interaction) {
        // The request is subscribed on io and observed on main. Success is ignored, and an error
        // is only passed to FundaErrorLogger as a non-fatal exception. The returned subscription
        // is not kept, so nothing here can cancel a post once it has started.
        fundaService.postInteractions(interaction)
            .subscribeOn(appRxSchedulers.io)
            .observeOn(appRxSchedulers.main)
            .subscribeBy(
                onError = {
                    FundaErrorLogger.logNonFatalException(it, it.message, "Error logging interactions")
                }
            )
    }

    /**
     * Post a single, globalId-less interaction
     */
    override fun logInteraction(type: InteractionType, resourceType: InteractionResourceType) {
        // For events that concern no particular object, so no globalIds are set here.
        logInteraction(mapInteraction(type.toString(), resourceType.toString()))
    }

    /**
     * Post a single interaction
     */
    override fun logInteraction(
        globalId: Long?,
        type: InteractionType,
        resourceType: InteractionResourceType
    ) {
        logInteraction(globalId, type.toString(), resourceType.toString())
    }

    /**
     * Maps all data for a Map Markers list
     */
    override fun logInteractionForMapMarkers(model: ResultListResponseModel) {
        logInteraction(mapMarkerListInteraction(model))
    }

    /**
     * Maps all data for a New Objects list
     */
    override fun logInteractionForNewList(model: ResultListResponseModel) {
        logInteraction(mapNewObjectListInteraction(model))
    }

    /**
     * Maps all data for a ResultList
     */
    override fun logInteractionForResultList(model: ResultListResponseModel) {
        logInteraction(mapResultListInteraction(model))
    }

    /**
     * Maps all data for a Saved Objects list
     */
    override fun logInteractionForSavedList(model: ResultListResponseModel) {
        logInteraction(mapSavedObjectListInteraction(model))
    }

    /**
     * Maps all data for a New Objects list
     */
    fun mapNewObjectListInteraction(model: ResultListResponseModel): Interaction {
        // Public, so a caller can build the interaction without posting it. It differs from the
        // saved-list mapping only by the MY_NEW type; both use the MIJN_FUNDA resource type.
        return  mapBaseModelInteraction(
            model,
            InteractionType.MY_NEW,
            InteractionResourceType.MIJN_FUNDA
        )
    }

    /**
     * Maps all data for a Saved Objects list
     */
    fun mapSavedObjectListInteraction(model: ResultListResponseModel): Interaction {
        return  mapBaseModelInteraction(
            model,
            InteractionType.MY_SAVED,
            InteractionResourceType.MIJN_FUNDA
        )
    }

}
