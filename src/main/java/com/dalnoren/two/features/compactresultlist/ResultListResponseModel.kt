/*
 * Holds one page of search results as Gson reads it, with the entries in resultListModels.
 * Unannotated fields are matched by their Kotlin names. The empty primary constructor lets
 * initializers supply defaults for absent keys.
 */
package com.dalnoren.two.features.compactresultlist

import android.os.Parcel
import android.os.Parcelable
import com.dalnoren.two.utils.ResponseCode
import com.google.gson.annotations.SerializedName

class ResultListResponseModel() : Parcelable {
    /**
     * Starts at -1, so 0 can only come from JSON or an assignment.
     */
    @SerializedName("TotaalAantalObjecten")
    var totaalAantalObjecten = -1

    @SerializedName("Results")
    var resultListModels = arrayOf<ResultListModel>()
    var nextPageLink: String? = null
    var alertsUrl: String? = null
    var currentPage = -1
    var responseCode = ResponseCode.Type.OK
    var hasMoreObjects = false

    @SerializedName("TotalCount")
    var totalCount = 0

    @SerializedName("Page")
    var page = 0

    @SerializedName("PageSize")
    var pageSize = 0

    @SerializedName("Error")
    var error: ResultListError? = null

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultListResponseModel> =
            object : Parcelable.Creator<ResultListResponseModel> {
                override fun createFromParcel(source: Parcel): ResultListResponseModel {
                    return ResultListResponseModel()
                }

                override fun newArray(size: Int): Array<ResultListResponseModel?> {
                    // Returns an array of nulls, as Parcelable.Creator expects.
                    return arrayOfNulls(size)
                }
            }
    }
}
