/*
 * String keys for listing detail analytics payloads, plus a nested set of listing product value
 * strings. The keys and the product values are two separate groups: the keys name payload
 * properties, and ListingProducts holds values rather than keys. Several strings here are also
 * written out in other constant objects, and nothing links those copies, so a change in one place
 * does not reach the others.
 */
package com.dalnoren.two.analytics.segment.constants

object DetailPayloadProperties {

    /**
     * PHOTO360, VIDEO and FLOORPLAN repeat the exact strings of MediaProperties PHOTO_360, VIDEO
     * and FLOOR_PLAN, but as separate constants, so editing one set leaves the other as it was.
     */
    object ListingProducts {
        const val NORMAL = "normal"
        const val AUCTION = "auction"
        const val AUCTION_PRODUCT = "auction_product"
        const val PROMOLABEL = "promolabel"
        const val TOP_POSITION = "top_position"
        const val FEATURED = "featured"
        const val PHOTO360 = "photo360"
        const val VIDEO = "video"
        const val FLOORPLAN = "floorplan"
        const val BROCHURE = "brochure"
        const val OPEN_HOUSE_PROMOTION_PACKAGE = "open_house_promotion_package"
    }

    /**
     * Same string as ResultListPayloadProperties.LISTINGS_GLOBAL_ID, so both payload kinds write
     * the listing id under one key name.
     */
    const val GLOBAL_ID = "global_id"
    const val CITY = "city"
    const val LISTING_PLACE = "listing_place"
    const val LISTING_POSTAL_CODE = "listing_postal_code"
    const val LISTING_STATUS = "listing_status"
    const val LISTING_TYPE = "listing_type"
    const val LISTING_OFFERING_TYPE = "listing_offering_type"
    const val LISTING_ASKING_PRICE = "listing_asking_price"
    const val BROKER_ID = "broker_id"
    const val BROKERS = "brokers"
    /**
     * Matches ResultListPayloadProperties.RESULTSET_ID character for character; renaming the key
     * means changing both constants.
     */
    const val RESULTSET_ID = "resultset_id"
    const val LEAD_BROKER_ID = "lead_broker_id"
    const val LISTING_HOUSE_NO = "listing_house_no"
    const val LISTING_HOUSE_NO_ADDITION = "listing_house_no_addition"
    const val LISTING_PHOTOS_TOTAL = "listing_photos_total"
    const val NAVIGATION_TRIGGER = "navigation_trigger"
    const val SITE_SECTION = "site_section"
    const val FACILITY = "facility"
    const val LISTING_PRODUCTS = "listing_products"
    const val PAGE_TYPE = "page_type"
    const val BROKER_ASSOCIATION = "broker_association"
    const val MEDIA_TYPE = "media_type"
    const val MAP_MODE = "map_mode"
    const val MORTGAGE_PARTNER = "mortgage_partner"
    const val MORTGAGE_CALCULATION_URL = "mortgage_calculation_url"
    const val MAIN_BROKER_ID = "main_broker_id"
    const val MAIN_BROKER_ASSOCIATION = "main_broker_association"
}
