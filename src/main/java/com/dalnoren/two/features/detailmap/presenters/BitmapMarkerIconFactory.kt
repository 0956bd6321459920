/*
 * Supplies Google Maps marker bitmaps for the house, the POI categories, each transport mode and
 * personal places. initMapIconBitmaps loads every descriptor into lateinit fields and must run
 * before houseMarker or either lookup method. Otherwise, reading a field throws
 * UninitializedPropertyAccessException. getPOIMarker picks an unselected icon by POI type, falling
 * back to the category, and picks a selected icon by category alone. getSelectedMarkerIcon reads
 * the POIViewModel from a marker's tag and maps its type to a selected icon.
 */
package com.dalnoren.two.features.detailmap.presenters

import com.dalnoren.two.R
import com.dalnoren.two.features.pointsofinterest.model.POICategoryType
import com.dalnoren.two.features.pointsofinterest.model.POIType
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIViewModel
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

class BitmapMarkerIconFactory : MarkerIconFactory {

    private lateinit var houseMarkerIcon: BitmapDescriptor

    //education and childcare markers
    private lateinit var selectedEducationMarkerIcon: BitmapDescriptor
    private lateinit var educationMarkerIcon: BitmapDescriptor
    private lateinit var childcareMarkerIcon: BitmapDescriptor
    private lateinit var selectedChildcareMarkerIcon: BitmapDescriptor

    //shopping and public transport markers
    private lateinit var shoppingMarker: BitmapDescriptor
    private lateinit var transportTrainMarker: BitmapDescriptor
    private lateinit var transportTramMarker: BitmapDescriptor
    private lateinit var transportFerryMarker: BitmapDescriptor
    private lateinit var transportMetroMarker: BitmapDescriptor
    private lateinit var transportBusMarker: BitmapDescriptor

    //selected shopping marker
    private lateinit var selectedShoppingMarker: BitmapDescriptor

    //selected transport marker
    private lateinit var selectedTransportMarker: BitmapDescriptor

    private lateinit var personalPlaceMarker: BitmapDescriptor


    /**
     * Loads each descriptor from a drawable resource, and calling it again replaces every field
     * with fresh descriptors. Education, childcare and shopping each get an unselected and a
     * selected icon, while transport gets five mode-specific icons that share a single selected
     * one.
     */
    override fun initMapIconBitmaps() {
        houseMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker_individual)

        educationMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.school)
        selectedEducationMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.school_selected)

        childcareMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.childcare)
        selectedChildcareMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.childcare_selected)

        shoppingMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_supermarket)
        selectedShoppingMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_supermarket_selected)

        selectedTransportMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_publictransport_selected)
        transportTrainMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_publictransport_trein)
        transportTramMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_publictransport_tram)
        transportFerryMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_publictransport_ferry)
        transportMetroMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_publictransport_metro)
        transportBusMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_publictransport_bus)

        personalPlaceMarker = BitmapDescriptorFactory.fromResource(R.drawable.marker_personal)
    }

    /**
     * Exposes the house icon through the interface property, so reading it before
     * initMapIconBitmaps fails because the backing field is lateinit.
     */
    override val houseMarker: BitmapDescriptor
        get() = houseMarkerIcon

    override fun getPOIMarker(poiViewModel: POIViewModel, selected: Boolean): BitmapDescriptor? {
        // When selected, only the category matters. A selected train stop and a selected bus stop
        // both get selectedTransportMarker, and a null category returns null without checking the
        // type.
        if(selected) {
            return when (poiViewModel.categoryType) {
                POICategoryType.EDUCATION -> {
                    selectedEducationMarkerIcon
                }
                POICategoryType.CHILDCARE -> {
                    selectedChildcareMarkerIcon
                }
                POICategoryType.SHOPPING -> {
                    selectedShoppingMarker
                }
                POICategoryType.TRANSPORT -> {
                    selectedTransportMarker
                }
                null -> null
            }
        }

        // Unselected icons are resolved by the finer POIType first. For example, TRANSPORT_FERRY
        // gives the ferry icon rather than a generic transport icon.
        return when (poiViewModel.type) {
            POIType.EDUCATION -> {
                educationMarkerIcon
            }
            POIType.CHILDCARE -> {
                childcareMarkerIcon
            }
            POIType.SHOPPING -> {
                shoppingMarker
            }
            POIType.TRANSPORT_TRAIN -> {
                transportTrainMarker
            }
            POIType.TRANSPORT_BUS -> {
                transportBusMarker
            }
            POIType.TRANSPORT_TRAM -> {
                transportTramMarker
            }
            POIType.TRANSPORT_METRO -> {
                transportMetroMarker
            }
            POIType.TRANSPORT_FERRY -> {
                transportFerryMarker
            }
            POIType.PERSONAL_PLACE -> {
                personalPlaceMarker
            }
            // A POI with no type falls back to its category's default icon, which is null if the
            // category is also null.
            null -> {
                getDefaultMarkerIcon(poiViewModel.categoryType)
            }
        }
    }

    /**
     * Derives the selected icon from POIType rather than from the category, and takes the view
     * model from the marker's tag instead of a parameter.
     */
    override fun getSelectedMarkerIcon(curMarker: Marker): BitmapDescriptor? {
        // A marker with a null tag returns null here, but a tag of any other type makes the cast
        // throw ClassCastException.
        val poiViewModel = curMarker.tag as POIViewModel? ?: return null

        val iconId = when (poiViewModel.type) {
            POIType.EDUCATION -> {
                selectedEducationMarkerIcon
            }
            POIType.CHILDCARE -> {
                selectedChildcareMarkerIcon
            }
            POIType.SHOPPING-> {
                selectedShoppingMarker
            }
            POIType.TRANSPORT_TRAIN, POIType.TRANSPORT_BUS, POIType.TRANSPORT_TRAM, POIType.TRANSPORT_METRO,
            POIType.TRANSPORT_FERRY -> {
                selectedTransportMarker
            }
            // Personal places have no selected variant, so the result is null for them, just as it
            // is for a missing type.
            POIType.PERSONAL_PLACE -> {
                null
            }
            null -> null
        }

        return iconId
    }

    /**
     * Maps a category to its unselected icon and returns null for a null category.
     */
    private fun getDefaultMarkerIcon(categoryType: POICategoryType?): BitmapDescriptor? {
        return categoryType?.let {
            when (it) {
                POICategoryType.EDUCATION -> {
                    educationMarkerIcon
                }
                POICategoryType.CHILDCARE -> {
                    childcareMarkerIcon
                }
                POICategoryType.SHOPPING -> {
                    shoppingMarker
                }
                // Transport has no generic icon, so the transport category falls back to the train
                // icon.
                POICategoryType.TRANSPORT -> {
                    transportTrainMarker
                }
            }
        }
    }
}
