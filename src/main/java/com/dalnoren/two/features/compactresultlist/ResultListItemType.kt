/*
 * Types of result list item, each with a fixed integer value; the values skip 4.
 */
package com.dalnoren.two.features.compactresultlist

enum class ResultListItemType(val value: Int) {
    HOUSE(1),
    ADVERTISEMENT(2),
    TOPPOSITIE(3),
    COMPACT(5)
}
