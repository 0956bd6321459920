/*
 * Holds the section that pairs a list of detail photos with an ad model read from the "AdModel"
 * key. The photos default to an empty list.
 */
package com.dalnoren.two.model.objectdetail.sections

import com.dalnoren.two.features.unifiedbanner.UnifiedBannerModel
import com.dalnoren.two.model.objectdetail.SectionBaseModel
import com.google.gson.annotations.SerializedName

data class DetailPhotoSectionModel (
    @SerializedName("Photos")
    var detailPhotos: List<DetailPhoto> = emptyList(),

    @SerializedName("AdModel")
    var mediaViewerAdModel: UnifiedBannerModel
): SectionBaseModel()
