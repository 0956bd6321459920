/*
 * Every point type with its url value. Transport is split by mode here, while POICategoryType has
 * a single transport entry.
 */
package com.dalnoren.two.features.pointsofinterest.model

enum class POIType(val urlValue: String) {
    EDUCATION("education"),
    CHILDCARE("childcare"),
    SHOPPING("shopping"),
    TRANSPORT_TRAIN("transport-train"),
    TRANSPORT_BUS("transport-bus"),
    TRANSPORT_TRAM("transport-tram"),
    TRANSPORT_METRO("transport-metro"),
    TRANSPORT_FERRY("transport-ferry"),
    /**
     * Personal places have no url value of their own.
     */
    PERSONAL_PLACE("");
}
