/*
 * Turns a list of ResultListBaseModel items into the compact result list, with one holder type per
 * kind of model. getItemViewType maps each model to a view-type constant, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sets the row click and calls bind. Holders
 * clear their dynamic contents through recycle when RecyclerView recycles them, and also before a
 * partial update that carries an object model payload.
 */
package com.dalnoren.two.features.compactresultlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalnoren.two.R
import com.dalnoren.two.features.compactresultlist.ads.AdViewHolder
import com.dalnoren.two.features.kaart.ResultListDiffCallback
import com.dalnoren.two.features.search.viewmodels.LoadMoreViewModel
import com.dalnoren.two.view.shared.base.BaseListAdapter
import com.dalnoren.two.viewmodel.EndOfResultListViewModel
import com.dalnoren.two.viewmodel.ResultListAdViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel
import com.dalnoren.two.viewmodel.ResultListObjectViewModel

const val VIEW_TYPE_OBJECT = 0
const val VIEW_TYPE_LOAD_LOADING_MORE = 1
const val VIEW_TYPE_AD = 3
const val VIEW_TYPE_NO_MORE_RESULTS = 4
const val VIEW_TYPE_TOP_POSITIE = 6

class CompactResultListAdapter(
	private val itemClickAction: (item: ResultListBaseModel?) -> Unit,
	private var onSaveHouseClicked: (viewModel: ResultListObjectViewModel) -> Unit
) : BaseListAdapter<ResultListBaseModel, BaseCompactViewHolder>(
	ResultListDiffCallback()
) {

	/**
	 * Object models are split by isTopPositie: true gives VIEW_TYPE_TOP_POSITIE (6) and false
	 * gives VIEW_TYPE_OBJECT (0). Any unlisted model type yields -1, which onCreateViewHolder
	 * rejects with IllegalStateException.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (getItem(position)) {
			is LoadMoreViewModel -> VIEW_TYPE_LOAD_LOADING_MORE
			is ResultListAdViewModel -> VIEW_TYPE_AD
			is EndOfResultListViewModel -> VIEW_TYPE_NO_MORE_RESULTS
			is ResultListObjectViewModel -> {
				if ((getItem(position) as ResultListObjectViewModel).isTopPositie) {
					VIEW_TYPE_TOP_POSITIE
				} else {
					VIEW_TYPE_OBJECT
				}
			}
			else -> -1
		}
	}

	override fun onBindViewHolder(holder: BaseCompactViewHolder, position: Int) {
		val item = getItem(position)
		// The listener captures the item fetched at bind time, so a click reports that model until
		// the holder is bound again.
		holder.itemView.setOnClickListener {
			itemClickAction(item)
		}
		holder.bind(item)
	}

	/**
	 * If any payload is a ResultListObjectViewModel, the holder is recycled first, so its
	 * containers are empty before the super implementation handles the bind.
	 */
	override fun onBindViewHolder(holder: BaseCompactViewHolder, position: Int, payloads: MutableList<Any>) {
		if(payloads.isNotEmpty()) {
			val viewModel = payloads.firstOrNull {
				it is ResultListObjectViewModel
			}
			if(viewModel != null) {
				holder.recycle()
			}
		}
		super.onBindViewHolder(holder, position, payloads)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCompactViewHolder {
		val inflater: LayoutInflater = LayoutInflater.from(parent.context)
		return when (viewType) {
			VIEW_TYPE_OBJECT -> {
				val binding: ViewDataBinding = DataBindingUtil.inflate(
					inflater,
					R.layout.compact_result_list_object_item,
					parent,
					false
				)
				CompactObjectViewHolder(binding, onSaveHouseClicked)
			}
			VIEW_TYPE_LOAD_LOADING_MORE -> {
				val view = inflater.inflate(R.layout.load_more, parent, false)
				LoadMoreViewHolder(view)
			}
			// The end-of-results row reuses the load_more layout and LoadMoreViewHolder.
			VIEW_TYPE_NO_MORE_RESULTS -> {
				val view = inflater.inflate(R.layout.load_more, parent, false)
				LoadMoreViewHolder(view)
			}
			VIEW_TYPE_AD -> {
				val view = inflater.inflate(R.layout.result_list_default_house_ad, parent, false)
				AdViewHolder(view)
			}
			VIEW_TYPE_TOP_POSITIE -> {
				val binding: ViewDataBinding = DataBindingUtil.inflate(
					inflater,
					R.layout.compact_result_list_object_top_item,
					parent,
					false
				)
				TopPositieViewHolder(binding, onSaveHouseClicked)
			}
			else -> throw IllegalStateException("unknownType: $viewType")
		}
	}

	/**
	 * recycle runs after the superclass hook, so each holder drops its dynamic views before it is
	 * reused.
	 */
	override fun onViewRecycled(holder: BaseCompactViewHolder) {
		super.onViewRecycled(holder)
		holder.recycle()
	}
}
