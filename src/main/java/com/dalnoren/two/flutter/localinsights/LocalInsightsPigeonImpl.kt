/*
 * Serves the Flutter local insights module. It reads stored parameters from the repository,
 * forwards close, phone and web link requests to the use case, and sends Segment analytics events.
 * Calls with null arguments are dropped without reporting anything back.
 */
package com.dalnoren.two.flutter.localinsights

import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentDetailEventName

class LocalInsightsPigeonImpl(
    private val localInsightsRepository: ILocalInsightsRepository,
    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter,
    private val localInsightsModuleUseCase: LocalInsightsModuleUseCase
) :
    LocalInsightsPigeon.LocalInsightsPigeonApi {
    override fun getLocalInsightsParameters(): LocalInsightsPigeon.LocalInsightsParameters {
        return localInsightsRepository.localInsightsParameters
    }

    override fun closeLocalInsightsModule() {
        localInsightsModuleUseCase.closeLocalInsightsModule()
    }

    override fun callPhone(phoneNumber: LocalInsightsPigeon.PhoneNumber?) {
        phoneNumber?.let { localInsightsModuleUseCase.callPhone(it.value) }
    }

    override fun openWebLink(arg: LocalInsightsPigeon.WebLink?) {
        // Nothing happens when either the argument or its url is null.
        arg?.url?.let { localInsightsModuleUseCase.openWebLink(it) }
    }

    override fun trackSegmentOnModuleLoaded() {
        // The city is read from storage when the event fires, so it is whatever was last stored,
        // or the default object's city if nothing was stored.
        segmentAnalyticsPresenter.trackEvent(
            SegmentDetailEventName.LOCAL_INSIGHTS_VIEWED,
            mutableMapOf("city" to localInsightsRepository.localInsightsParameters.city)
        )
    }

    override fun trackSegmentOnFacilitiesCtaClick() {
        segmentAnalyticsPresenter.trackEvent(
            SegmentDetailEventName.FACILITIES_VIEW_CLICKED,
            mutableMapOf("page_type" to "local_insights")
        )
    }

    /**
     * A filter click reuses the facilities-viewed event name. Only the added facility property
     * tells it apart from the CTA click.
     */
    override fun trackSegmentOnPOIFilterClick(facility: LocalInsightsPigeon.Facility?) {
        facility?.let {
            segmentAnalyticsPresenter.trackEvent(
                SegmentDetailEventName.FACILITIES_VIEW_CLICKED,
                mutableMapOf(
                    "facility" to facility.type,
                    "page_type" to "local_insights"
                )
            )
        }
    }
}
