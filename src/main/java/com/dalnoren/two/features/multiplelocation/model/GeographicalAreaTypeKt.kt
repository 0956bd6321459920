/*
 * Turns an area type and a count into a localized, pluralized label for that kind of area, taken
 * from Android quantity-string resources. The JvmName annotation fixes the name of the Java class
 * that holds this extension function, so Java callers see a stable class name.
 */
@file:JvmName("GeographicalAreaTypeKt")

package com.dalnoren.two.features.multiplelocation.model

import android.content.res.Resources

import com.dalnoren.two.R

/**
 * size picks only the plural form, because no format arguments are passed and the text comes back
 * as written in the resource. CurrentLocation, Land, HorecaRegio, Terrein, Winkelgebied and
 * Kantorenlocatie have no case here and fall through to an empty string.
 */
fun GeographicalAreaType.getGeographicalTypeSuffix(size: Int, resources: Resources): String = when(this) {
    GeographicalAreaType.Provincie -> resources.getQuantityString(R.plurals.number_of_provincies, size)
    GeographicalAreaType.Regio -> resources.getQuantityString(R.plurals.number_of_regions, size)
    GeographicalAreaType.Gemeente -> resources.getQuantityString(R.plurals.number_of_municipalities, size)
    GeographicalAreaType.Plaats -> resources.getQuantityString(R.plurals.number_of_cities, size)
    GeographicalAreaType.Postcode -> resources.getQuantityString(R.plurals.number_of_postcodes, size)
    GeographicalAreaType.Buurt -> resources.getQuantityString(R.plurals.number_of_neighbourhoods, size)
    GeographicalAreaType.Straat -> resources.getQuantityString(R.plurals.number_of_streets, size)
    GeographicalAreaType.Huisnummer -> resources.getQuantityString(R.plurals.number_of_house_numbers, size)
    GeographicalAreaType.Project -> resources.getQuantityString(R.plurals.number_of_projects, size)
    else -> ""
}
