/*
 * Maps a filter's icon name to a drawable resource id by comparing it, ignoring case, against a
 * fixed set of keys, and returns 0 when the name is null, empty or matches none of them.
 */
package com.dalnoren.two.features.search.mappers

import com.dalnoren.two.R

object FilterViewModelIconMapper {

    /**
     * Returns a drawable id, or 0 as the no-icon result that callers have to handle.
     */
    fun getFilterIcon(iconName: String?): Int {
        // This check makes the compiler treat iconName as non-null, so the equals calls below need
        // no null handling.
        if (iconName.isNullOrEmpty()){
            return 0
        }
        // The first matching branch wins, but every key is distinct, so the branch order does not
        // change the result. The comparison ignores case, so "Garage" and "GARAGE" both give
        // icon_car.
        return when {
            iconName.equals("prijsklasse", true) -> R.drawable.icon_euro
            iconName.equals("woonoppervlakte", true) -> R.drawable.icon_surface
            iconName.equals("perceeloppervlakte", true) -> R.drawable.icon_cadastral
            iconName.equals("soortaanbod", true) -> {
                R.drawable.icon_forsale
            }
            iconName.equals("soortbouw", true) -> {
                R.drawable.icon_house
            }
            iconName.equals("aantalkamers", true) -> {
                R.drawable.icon_door
            }
            iconName.equals("aantalslaapkamers", true) -> {
                R.drawable.icon_bed
            }
            iconName.equals("buitenruimte", true) -> {
                R.drawable.icon_flower
            }
            iconName.equals("openhuis", true) -> {
                R.drawable.open_house
            }
            iconName.equals("dagenopfunda", true) -> {
                R.drawable.icon_calendar
            }
            iconName.equals("soortverkoop", true) -> {
                R.drawable.icon_auction
            }
            iconName.equals("straal", true) -> {
                R.drawable.icon_plus
            }
            iconName.equals("bouwperiode", true) -> {
                R.drawable.icon_building
            }
            iconName.equals("ligging", true) -> {
                R.drawable.icon_target
            }
            iconName.equals("aanwezigheidvan_huis", true) -> {
                R.drawable.icon_notes
            }
            iconName.equals("garage", true) -> {
                R.drawable.icon_car
            }
            iconName.equals("energielabel", true) -> {
                R.drawable.icon_energylabel
            }
            iconName.equals("toegankelijkheid", true) -> {
                R.drawable.icon_accessibility
            }
            iconName.equals("kostenhuurder", true) -> {
                R.drawable.icon_kostenhuurder
            }
            iconName.equals("beschikbaarheid", true) -> {
                R.drawable.icon_key
            }
            iconName.equals("huurovereenkomst", true) -> {
                R.drawable.icon_document
            }
            iconName.equals("huurcondities", true) -> {
                R.drawable.icon_sofa
            }
            iconName.equals("status", true) -> {
                R.drawable.icon_promolabel
            }
            // Only a whole-string match counts, so "buurten" or " buurt" with a leading space
            // reaches the else branch and returns 0.
            iconName.equals("buurt", true) -> {
                R.drawable.icon_houses
            }
            else -> 0
        }
    }
}
