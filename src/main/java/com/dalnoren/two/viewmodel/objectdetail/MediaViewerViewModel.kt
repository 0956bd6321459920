/*
 * Parcelable state for a media viewer: photos, an optional first-image URI that can be hidden, a
 * black-background flag and an optional ad model.
 */
package com.dalnoren.two.viewmodel.objectdetail

import android.os.Parcelable

import com.dalnoren.two.features.unifiedbanner.UnifiedBannerModel
import com.dalnoren.two.model.objectdetail.sections.DetailPhoto

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MediaViewerViewModel(
    var images: List<DetailPhoto> = kotlin.collections.ArrayList(),
    var firstImageUri: String? = null,
    var hideFirstImage: Boolean = false,
    var isBackGroundColorBlackOnAllImages: Boolean = false,
    var mediaViewerAdModel: UnifiedBannerModel? = null
) : Parcelable
