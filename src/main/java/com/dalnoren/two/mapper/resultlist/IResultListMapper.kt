/*
 * Defines how result-list responses become list rows: object and ad rows, the trailing load-more
 * row, marker index text for map mode, media icon drawables, the total count text and an emptiness
 * check. ResultListMapper implements it and edits the rendered lists passed to it in place, so a
 * caller should pass the same list its adapter displays.
 */
package com.dalnoren.two.mapper.resultlist

import com.dalnoren.two.features.compactresultlist.ResultListResponseModel
import com.dalnoren.two.features.search.viewmodels.LoadMoreViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel

interface IResultListMapper {
    fun updateCompactResultList(
        responseModel: ResultListResponseModel?,
        onMap: Boolean
    ): MutableList<ResultListBaseModel>

    fun updateResultListViewModels(
        baseModel: ResultListResponseModel?,
        renderedViewModels: MutableList<ResultListBaseModel>?,
        savedHousesGlobalIds: List<Long>? = null,
        onMap: Boolean,
        isSavedList: Boolean = false
    ): MutableList<ResultListBaseModel>

    fun getIndicatorForMarkerDetail(
        indexPosition: Int,
        resultListModelLength: Int,
        onMap: Boolean
    ): String?

    fun isModelEmpty(
        baseModel: ResultListResponseModel?
    ): Boolean

    fun getMediaIcons(mediaIconIds: List<Int>?): List<Int>

    fun getLoadMoreViewModel(
        baseModel: ResultListResponseModel?,
        renderedItems: MutableList<ResultListBaseModel>,
        loadingState: LoadMoreViewModel.State,
        isSavedList: Boolean
    ): LoadMoreViewModel?

    fun getTotalObjectsCount(
        isSavedList: Boolean,
        baseModel: ResultListResponseModel?
    ): String
}
