/*
 * Holds the location filter's display state as a Parcelable data class. Only the constructor
 * properties are parcelled, so showLocations comes back as false after restoring.
 * getNonDefaultSelectedLocations derives a filtered copy from selectedMultipleLocations.
 */
package com.dalnoren.two.features.locationfilter

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.dalnoren.two.features.multiplelocation.model.GeographicalAreaType
import com.dalnoren.two.features.multiplelocation.model.SearchLocation
import com.dalnoren.two.features.multiplelocation.model.SoortAanbodEnum
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocationFilterViewModel(
    var stickySearchLabel: String = "",
    var locationFilterZoekBoxHint: Int = 0,
    var locationValueUrl: String = "",
    var selectedMultipleLocations: List<SearchLocation> = mutableListOf(),
    var isCurrentLocationSearch: Boolean = false,
    var soortAanbod: SoortAanbodEnum = SoortAanbodEnum.KOOP
) : Parcelable {

    /**
     * Not written to the parcel, so it has to be set again after the view model is restored.
     */
    @IgnoredOnParcel
    var showLocations: ObservableBoolean = ObservableBoolean(false)

    /**
     * Builds a new ArrayList on each call, so changing it leaves selectedMultipleLocations
     * untouched. For example, [Land, Plaats, current-location entry] gives [Plaats].
     */
    fun getNonDefaultSelectedLocations(): MutableList<SearchLocation> {
        return ArrayList(
            selectedMultipleLocations
                .filter { loc -> loc.geographicalAreaType != GeographicalAreaType.Land && loc.isCurrentLocationSearch.not() }
        )
    }
}
