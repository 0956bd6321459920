package com.dalnoren.two.features.savedobjects

import com.google.gson.annotations.SerializedName

/**
 * Response model class to hold list of ids for all saved houses
 * parsed from JSON response
 */
data class HouseResponseModel(
        @SerializedName("GlobalIds") var globalIds: List<Long>
)
