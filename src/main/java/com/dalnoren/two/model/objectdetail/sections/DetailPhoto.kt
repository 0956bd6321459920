/*
 * Holds one media item. It is Parcelable through @Parcelize, so it can be passed in a Bundle. The
 * type defaults to PHOTO, and both links are optional.
 */
package com.dalnoren.two.model.objectdetail.sections

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DetailPhoto(

    @SerializedName("PhotoType")
    var photoType: PhotoType = PhotoType.PHOTO,

    @SerializedName("Link")
    val uri: String? = null,

    @SerializedName("PlayBackLink")
    val videoPlaybackUrl: String? = null
) : Parcelable
