/*
 * Identifiers compared against OneTrust callback arguments and used for group consent lookups.
 */
package com.dalnoren.two.features.cookiepolicy.repository

const val purpose1 = "IABV2_1"
const val purpose2 = "BG29"
const val purpose3 = "STACK39"
const val vendorIdGoogle = "755"
const val advertisementCategoryId = "F05"
const val personalisationCategoryId = "F03"
