/*
 * Handles clicks on the detail-map mode toggles. Each toggle switches the view's map type, shows
 * or hides the bottom drawer, and sends a Segment MAP_MODE_SWITCHED event. That event carries the
 * view's gtmPayload plus a map_mode entry. Default and satellite show the drawer. Kadaster and
 * street view hide it, and they also fire a named FundaAnalyticsTracker event before the map
 * changes.
 */
package com.dalnoren.two.features.detailmap.presenters

import android.view.View
import com.dalnoren.two.analytics.FundaAnalyticsTracker
import com.dalnoren.two.analytics.segment.SegmentAnalyticsPresenter
import com.dalnoren.two.analytics.segment.constants.SegmentDetailEventName
import com.dalnoren.two.features.detailmap.interfaces.DetailMapViewInterface
import com.dalnoren.two.features.detailmap.model.DetailMapType
import org.koin.core.KoinComponent

class DetailMapToggleClickHandler(
    private val fundaAnalytics: FundaAnalyticsTracker,
    private val detailMapViewInterface: DetailMapViewInterface,
) : KoinComponent {

    /**
     * Created on the first toggle click and reused by every later click on this handler.
     */
    private val segmentAnalyticsPresenter: SegmentAnalyticsPresenter by lazy { SegmentAnalyticsPresenter() }


    fun onDefaultMapToggleClicked(view: View) {
        detailMapViewInterface.showMap(DetailMapType.DEFAULT)
        detailMapViewInterface.showBottomDrawer()

        // Map plus Pair builds a new map, so gtmPayload itself is not changed; an existing
        // map_mode key is overwritten, so the result always holds "roadmap".
        val payload = detailMapViewInterface.gtmPayload + ("map_mode" to "roadmap")
        segmentAnalyticsPresenter.trackEvent(SegmentDetailEventName.MAP_MODE_SWITCHED, payload)
    }

    fun onKadasterMapToggleClicked(view: View) {
        // Fired before the map switch, so it is tracked even if showMap fails.
        fundaAnalytics.eventName("kadaster-clicked").track()
        detailMapViewInterface.showMap(DetailMapType.KADASTER)
        detailMapViewInterface.hideBottomDrawer()

        val payload = detailMapViewInterface.gtmPayload + ("map_mode" to "cadastral")
        segmentAnalyticsPresenter.trackEvent(SegmentDetailEventName.MAP_MODE_SWITCHED, payload)
    }

    fun onMapSelectorClicked(view: View) {
        // Delegated entirely to the view; no analytics are sent for opening the selector.
        detailMapViewInterface.onMapSelectorClicked()
    }

    fun onSatelliteMapToggleClicked(view: View) {
        detailMapViewInterface.showMap(DetailMapType.SATELLITE)
        detailMapViewInterface.showBottomDrawer()

        // The value "satellite" replaces any map_mode already in gtmPayload.
        val payload = detailMapViewInterface.gtmPayload + ("map_mode" to "satellite")
        segmentAnalyticsPresenter.trackEvent(SegmentDetailEventName.MAP_MODE_SWITCHED, payload)
    }

    fun onStreetViewMapToggleClicked(view: View) {
        fundaAnalytics.eventName("streetview-clicked").track()
        detailMapViewInterface.showMap(DetailMapType.STREETVIEW)
        detailMapViewInterface.hideBottomDrawer()

        // Street view reports "street_view" as its map_mode.
        val payload = detailMapViewInterface.gtmPayload + ("map_mode" to "street_view")
        segmentAnalyticsPresenter.trackEvent(SegmentDetailEventName.MAP_MODE_SWITCHED, payload)
    }
}
