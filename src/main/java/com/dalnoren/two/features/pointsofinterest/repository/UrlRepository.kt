/*
 * Builds the points-of-interest request URL for a map viewport from a UrlMapper prefix, the
 * viewport corners as path segments, and a query string from the sub-categories stored on disk.
 * The stored selection is read again on each getPOIReqUrl call.
 */
package com.dalnoren.two.features.pointsofinterest.repository

import android.content.Context
import com.dalnoren.two.features.pointsofinterest.model.POISelectedSubCategories
import com.dalnoren.two.features.pointsofinterest.model.POISelectedSubCategory
import com.dalnoren.two.mapper.shared.UrlMapper
import com.google.android.gms.maps.model.LatLngBounds

class UrlRepository(
        private val context: Context,
        private val diskRepository: POIDiskRepository)
    : IUrlRepository {

    /**
     * Corners go north-east latitude, north-east longitude, south-west latitude, south-west
     * longitude, slash-separated, e.g. 52.4/4.9/52.3/4.8.
     */
    private fun mapReqUrlFromLatLngBounds(latLngBounds: LatLngBounds) = StringBuilder().apply {
        append(latLngBounds.northeast.latitude)
        append("/")
        append(latLngBounds.northeast.longitude)
        append("/")
        append(latLngBounds.southwest.latitude)
        append("/")
        append(latLngBounds.southwest.longitude)
    }

    private fun mapReqUrlFromSelectedSubCategories(selectedSubCategories: POISelectedSubCategories): String = StringBuilder().apply {
        if (selectedSubCategories.categories.isNotEmpty()) {
            // Groups by parent value in first-seen order. The first group starts with ? and later
            // ones with &, each listing child values comma-separated, so parent a with x and y
            // plus parent b with z gives ?a=x,y&b=z. An empty selection gives an empty string.
            for ((index, keyValue) in selectedSubCategories.categories.groupBy { it.parentUrlValue }.asSequence().withIndex()) {
                append(if (index == 0) "?" else "&")
                append(keyValue.key)
                append("=")
                append(keyValue.value.map { it.urlValue }.joinToString(","))
            }
        }
    }.toString()

    private fun mapRequestUrl(latLngBounds: LatLngBounds, subCategoryReqUrl: String): String = StringBuilder().apply {
        this.append(UrlMapper.getPoiUrlPrefix())
        this.append(mapReqUrlFromLatLngBounds(latLngBounds))
        this.append(subCategoryReqUrl)
    }.toString()

    override fun getPOIReqUrl(latLngBounds: LatLngBounds): String = mapRequestUrl(latLngBounds, mapReqUrlFromSelectedSubCategories(diskRepository.getSelectedSubCategories(context)))
}
