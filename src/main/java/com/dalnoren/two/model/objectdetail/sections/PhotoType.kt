/*
 * Gson reads and writes these constants as "0" and "1".
 */
package com.dalnoren.two.model.objectdetail.sections

import com.google.gson.annotations.SerializedName

enum class PhotoType {
    @SerializedName("0") VIDEO_THUMBNAIL,
    @SerializedName("1") PHOTO
}
