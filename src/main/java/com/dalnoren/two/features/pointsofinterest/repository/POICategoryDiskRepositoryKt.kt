/*
 * Defines the name used as both the preferences file and its key.
 */
@file:JvmName("POICategoryDiskRepositoryKt")

package com.dalnoren.two.features.pointsofinterest.repository

const val POI_SELECTED_SUBCATEGORIES = "poi__selected_subcategories"
