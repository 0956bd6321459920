/*
 * Common base for the compact result list's holders: each subclass must bind a
 * ResultListBaseModel, while recycle is an optional hook that does nothing by default.
 */
package com.dalnoren.two.features.compactresultlist

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.viewmodel.ResultListBaseModel

abstract class BaseCompactViewHolder : RecyclerView.ViewHolder {
  constructor(view: View) : super(view)
  constructor(binding: ViewDataBinding) : super(binding.root)

  abstract fun bind(viewModel: ResultListBaseModel)

  open fun recycle() {}
}
