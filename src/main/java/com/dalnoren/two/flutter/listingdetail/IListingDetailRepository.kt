/*
 * Contract for reading and saving the parameters that the listing detail page is opened with.
 */
package com.dalnoren.two.flutter.listingdetail

interface IListingDetailRepository {
    fun getListingDetailParameters(): ListingDetailPigeon.ListingDetailParameters
    fun setListingDetailParameters(listingDetailParameters: ListingDetailPigeon.ListingDetailParameters)
}
