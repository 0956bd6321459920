/*
 * Shows a ResultListObjectViewModel through a data-binding layout and empties two linear
 * containers when the holder is recycled. bind ignores any other model type. It sets the binding
 * variables, applies them at once with executePendingBindings, and then wires the save-house icon
 * to the callback given at construction.
 */
package com.dalnoren.two.features.compactresultlist

import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.dalnoren.two.BR
import com.dalnoren.two.R
import com.dalnoren.two.utils.view.SaveHouseImageView
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel

open class CompactObjectViewHolder(
	val binding: ViewDataBinding,
	private val onSaveHouseClicked: (viewModel: ResultListObjectViewModel) -> Unit
) :
	BaseCompactViewHolder(binding) {

	override fun bind(viewModel: ResultListBaseModel) {
		if (viewModel !is ResultListObjectViewModel) {
			return
		}
		binding.setVariable(BR.viewModel, viewModel)
		binding.setVariable(BR.isEven, adapterPosition % 2 == 0)
		// True unless link contains "huurcomplex" in any letter case; a null link also gives true,
		// since null != true.
		binding.setVariable(BR.fundalayoutFit, viewModel.link?.contains("huurcomplex", ignoreCase = true) != true)
		binding.executePendingBindings()
		binding.root.findViewById<SaveHouseImageView>(R.id.saveHouse)?.setOnClickListener { onSaveHouseClicked(viewModel) }
	}

	override fun recycle() {
		binding.root.findViewById<LinearLayout>(R.id.object_info_container).removeAllViews()
		binding.root.findViewById<LinearLayout>(R.id.label_container).removeAllViews()
	}
}
