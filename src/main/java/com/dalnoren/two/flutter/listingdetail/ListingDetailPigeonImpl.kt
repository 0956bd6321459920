/*
 * Gives the Flutter listing detail page its parameters by passing reads to the injected
 * repository. It offers no way to write them.
 */
package com.dalnoren.two.flutter.listingdetail

class ListingDetailPigeonImpl(private val listingDetailRepository: IListingDetailRepository) :
    ListingDetailPigeon.ListingDetailPigeonApi {
    override fun getListingDetailParameters(): ListingDetailPigeon.ListingDetailParameters {
        return listingDetailRepository.getListingDetailParameters()
    }
}
