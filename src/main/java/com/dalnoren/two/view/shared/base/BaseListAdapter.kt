/*
 * Base adapter for RecyclerView lists that hands an item diff callback to ListAdapter, which works
 * out the list updates.
 */
package com.dalnoren.two.view.shared.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback)
