/*
 * Keys for result list payloads, a starting page number and a nested set of sort value strings.
 * Several key strings repeat those in DetailPayloadProperties without any link between the copies.
 */
package com.dalnoren.two.analytics.segment.constants

object ResultListPayloadProperties {
    /**
     * An Int, not a key string; setting it to 1 makes page numbering count from one.
     */
    const val INITIAL_PAGE_NO = 1

    //    Result List Payload Properties
    const val RESULTSET_ID = "resultset_id"
    /**
     * RESULTSET_ID above has the same text as DetailPayloadProperties.RESULTSET_ID, and
     * LISTINGS_GLOBAL_ID below matches DetailPayloadProperties.GLOBAL_ID.
     */
    const val RESULTS_TOTAL = "results_total"
    const val PAGE_NO = "page_no"
    const val FILTERS = "filters"
    /**
     * The generic strings "key" and "value" carry no filter meaning of their own; only where a
     * caller places them gives them meaning.
     */
    const val FILTERS_KEY = "key"
    const val FILTERS_VALUE = "value"
    const val SEARCH_LOCATIONS = "search_locations"
    const val SEARCH_LOCATIONS_LOCATION = "location"
    const val SEARCH_LOCATIONS_LOCATION_TYPE = "location_type"
    const val SEARCH_OFFERING_TYPE = "search_offering_type"
    const val SEARCH_RADIUS = "search_radius"
    const val LISTINGS = "listings"
    const val LISTINGS_GLOBAL_ID = "global_id"
    const val LISTINGS_STATUS = "status"
    const val LISTINGS_DISPLAY_ORDER = "display_order"
    const val LISTINGS_PLACEMENT = "placement"
    const val SORT_ORDER = "sort_order"

    //    Sorting properties
    object SortingProperties {
        /**
         * ASCENDING and DESCENDING are direction words, while the rest of this object names sort
         * fields; any pairing of the two kinds is left to callers.
         */
        const val ASCENDING = "ascending"
        const val DESCENDING = "descending"
        const val RELEVANCE = "relevance"
        const val DATE = "date"
        const val ROOMS = "rooms"
        const val BROKER_NAME = "broker_name"
        const val POSTAL_CODE = "postal_code"
        const val ADDRESS = "address"
        /**
         * Same text as DetailPayloadProperties.CITY, but here it is used as a sort value rather
         * than a payload key.
         */
        const val CITY = "city"
        const val REGION = "region"
        const val DISTANCE = "distance"
        const val SELLING_PRICE = "selling_price"
        const val RENTAL_PRICE = "rental_price"
        const val RENTAL_PRICE_PER_MONTH = "rental_price_per_month"
        const val RENTAL_PRICE_PER_YEAR = "rental_price_per_year"
        const val RENTAL_PRICE_PER_METER = "rental_price_per_meter"
        const val ASKING_PRICE = "asking_price"
        const val AVAILABILITY = "availability"
        const val FLOOR_AREA = "floor_area"
        const val LOT_SIZE = "lot_size"
        const val UNITS = "units"
        const val UNSUBSCRIBED_DATE = "unsubscribed_date"
        const val PROJECT_NAME = "project_name"
    }
}
