/*
 * Gives DiffUtil its rules for the result list: object rows count as the same item when their
 * globalId matches and other rows only when equal, contents compare by equals, and a change in
 * isSaved passes the new item as payload so the row can be updated partially.
 */
package com.dalnoren.two.features.kaart

import androidx.recyclerview.widget.DiffUtil
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel

class ResultListDiffCallback : DiffUtil.ItemCallback<ResultListBaseModel>() {
    override fun areItemsTheSame(
        oldItem: ResultListBaseModel,
        newItem: ResultListBaseModel
    ): Boolean {
        return if (oldItem is ResultListObjectViewModel && newItem is ResultListObjectViewModel) {
            oldItem.globalId == newItem.globalId
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(
        oldItem: ResultListBaseModel,
        newItem: ResultListBaseModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ResultListBaseModel, newItem: ResultListBaseModel): Any? {
        // Other changes get the default null payload, which means a full rebind.
        return if (oldItem is ResultListObjectViewModel && newItem is ResultListObjectViewModel && oldItem.isSaved != newItem.isSaved) {
            newItem
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
