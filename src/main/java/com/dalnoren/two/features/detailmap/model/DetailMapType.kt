/*
 * Lists the display modes that the detail map can switch between.
 */
package com.dalnoren.two.features.detailmap.model

enum class DetailMapType {
    DEFAULT,
    SATELLITE,
    STREETVIEW,
    KADASTER,
}
