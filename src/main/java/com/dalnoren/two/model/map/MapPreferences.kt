/*
 * Holds an optional bounding box, which stays null until assigned.
 */
package com.dalnoren.two.model.map

class MapPreferences {
    var boundingBox: BoundingBox? = null
}
