package com.dalnoren.two.features.compactresultlist

import androidx.databinding.ViewDataBinding
import com.dalnoren.two.viewmodel.ResultListObjectViewModel

//TopPositieViewHolder is Exactly same as CompactObjectViewHolder
class TopPositieViewHolder(binding: ViewDataBinding, onSaveHouseClicked: (ResultListObjectViewModel) -> Unit) : CompactObjectViewHolder(binding, onSaveHouseClicked) {
}
