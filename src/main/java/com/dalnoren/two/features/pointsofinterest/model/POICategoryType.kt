/*
 * Fixed top-level categories, each paired with its lowercase urlValue string.
 */
package com.dalnoren.two.features.pointsofinterest.model

enum class POICategoryType( val urlValue: String) {
    EDUCATION("education"),
    CHILDCARE("childcare"),
    TRANSPORT("transport"),
    SHOPPING("shopping");
}
