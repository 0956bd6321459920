/*
 * Stores listing detail parameters as one JSON string in SharedPreferences under a fixed key,
 * using Gson in both directions. A write replaces the whole stored object. A read parses it back,
 * or falls back to default parameters when nothing is stored.
 */
package com.dalnoren.two.flutter.listingdetail

import android.content.SharedPreferences
import com.google.gson.Gson

class ListingDetailRepository(private val sharedPreferences: SharedPreferences) :
    IListingDetailRepository {
    companion object {
        private const val LISTING_DETAIL_PREFERENCES_KEY =
            "listing_detail_page_parameters"
    }

    override fun getListingDetailParameters(): ListingDetailPigeon.ListingDetailParameters {
        val parameters: String? = sharedPreferences.getString(LISTING_DETAIL_PREFERENCES_KEY, null)
        val gson = Gson()

        // A missing stored value yields a new default object, never null.
        return parameters?.let {
            gson.fromJson(parameters, ListingDetailPigeon.ListingDetailParameters::class.java)
        } ?: ListingDetailPigeon.ListingDetailParameters()
    }

    override fun setListingDetailParameters(listingDetailParameters: ListingDetailPigeon.ListingDetailParameters) {
        with(sharedPreferences.edit()) {
            putString(
                LISTING_DETAIL_PREFERENCES_KEY,
                Gson().toJson(listingDetailParameters)
            )
            // apply() writes to disk in the background, but later reads in this process see the
            // new value at once.
            apply()
        }
    }
}
