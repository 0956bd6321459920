/*
 * Shows search suggestions in a RecyclerView and picks one of five row layouts for each item from
 * its flags. getItemViewType chooses a view type, and onCreateViewHolder inflates the layout for
 * that type and wraps it in the matching holder. onBindViewHolder then hands the item to the
 * holder, which sets it as the binding's viewModel. Clickable rows report the item and its adapter
 * position to the listener given to the constructor. List updates go through ListAdapter, whose
 * diffing uses the equality-based callback at the end.
 */
package com.dalnoren.two.features.zoekbox

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dalnoren.two.R
import com.dalnoren.two.databinding.ItemCachedSuggestionHeaderBinding
import com.dalnoren.two.databinding.ItemSearchStoredSuggestionBinding
import com.dalnoren.two.databinding.ItemSearchSuggestionBinding
import com.dalnoren.two.databinding.ItemSearchSuggestionCurrentLocationBinding
import com.dalnoren.two.view.shared.base.BaseViewHolder

class SearchSuggestionAdapter(
    val listener: ((SuggestionViewModel, Int) -> Unit),
) :
    ListAdapter<SuggestionViewModel, BaseViewHolder<SuggestionViewModel>>(OptionDiffCallback())  {

    /**
     * Checks run in order, so the first match wins: an item with an errorState that is also a
     * header becomes VIEW_TYPE_GENERIC_ERROR (3), not VIEW_TYPE_SUGGESTION_HEADER (1).
     */
    override fun getItemViewType(position: Int): Int {
        // A null item gives -1, which getLayoutRes and getViewHolder both map to the plain
        // suggestion row.
        return getItem(position)?.let {
            when {
                it.errorState != null ->
                    VIEW_TYPE_GENERIC_ERROR
                it.isSuggestionHeader ->
                    VIEW_TYPE_SUGGESTION_HEADER
                it.isLocationSearch ->
                    VIEW_TYPE_CURRENT_LOCATION
                // Items that hide the total count are shown as stored suggestions; only items
                // showing it reach VIEW_TYPE_SUGGESTION.
                !it.isTotalCountVisible -> VIEW_TYPE_STORED_SUGGESTION
                else -> VIEW_TYPE_SUGGESTION
            }
        } ?: -1
    }

    override fun onBindViewHolder(holder: BaseViewHolder<SuggestionViewModel>, position: Int) {
        if(position != -1) {
            val option = getItem(position)
            holder.bind(option)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SuggestionViewModel> {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve against it.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutRes(viewType), parent, false)

        return getViewHolder(viewType, binding)
    }

    /**
     * Each holder casts its binding to the class generated for the layout chosen by getLayoutRes.
     * Both when blocks must therefore map every view type to a matching layout and holder, and a
     * mismatch throws ClassCastException.
     */
    private fun getViewHolder(viewType: Int, binding: ViewDataBinding):BaseViewHolder<SuggestionViewModel>{
       return when(viewType){
            VIEW_TYPE_SUGGESTION_HEADER->{
                SuggestionsHeaderViewHolder(binding)
            }
            VIEW_TYPE_SUGGESTION-> {
                SuggestionsViewHolder(binding as ItemSearchSuggestionBinding)
            }
            VIEW_TYPE_CURRENT_LOCATION-> {
                CurrentLocationViewHolder(binding)
            }
            VIEW_TYPE_GENERIC_ERROR->{
                ErrorViewHolder(binding)
            }
            VIEW_TYPE_STORED_SUGGESTION->{
                StoredSuggestionsViewHolder(binding)
            }
           else -> {
               SuggestionsViewHolder(binding as ItemSearchSuggestionBinding)
           }
        }
    }

    private fun getLayoutRes(viewType: Int) = when(viewType){
        VIEW_TYPE_SUGGESTION_HEADER->{
                R.layout.item_cached_suggestion_header
        }
        VIEW_TYPE_SUGGESTION->{
                R.layout.item_search_suggestion
        }
        VIEW_TYPE_CURRENT_LOCATION-> {
               R.layout.item_search_suggestion_current_location
        }
        VIEW_TYPE_GENERIC_ERROR->{
                R.layout.item_search_suggestion_error
        }
        VIEW_TYPE_STORED_SUGGESTION->{
                R.layout.item_search_stored_suggestion
        }
        else -> {
            R.layout.item_search_suggestion
        }
    }

    inner class SuggestionsViewHolder(binding: ViewDataBinding):
        BaseViewHolder<SuggestionViewModel>(binding) {

        init {
            setupOnClickListener {
                // adapterPosition is read when the click happens, so it reflects the row's current
                // place after list updates.
                listener.invoke(getItem(adapterPosition), adapterPosition)
            }
        }
        override fun bind(item: SuggestionViewModel) {
            val view = getBinding() as ItemSearchSuggestionBinding
            view.viewModel = item
        }
    }

    inner class CurrentLocationViewHolder(binding: ViewDataBinding):
        BaseViewHolder<SuggestionViewModel>(binding) {

        init {
            setupOnClickListener {
                listener.invoke(getItem(adapterPosition), adapterPosition)
            }
        }

        override fun bind(item: SuggestionViewModel) {
            val view = getBinding() as ItemSearchSuggestionCurrentLocationBinding
            view.viewModel = item
        }
    }

    inner class StoredSuggestionsViewHolder(binding: ViewDataBinding):
        BaseViewHolder<SuggestionViewModel>(binding) {

        init {
            setupOnClickListener {
                listener.invoke(getItem(adapterPosition), adapterPosition)
            }
        }
        override fun bind(item: SuggestionViewModel) {
            val view = getBinding() as ItemSearchStoredSuggestionBinding
            view.viewModel = item
        }
    }

     /**
      * Error rows override no bind and register no click handler.
      */
     inner class ErrorViewHolder(binding: ViewDataBinding):
         BaseViewHolder<SuggestionViewModel>(binding)

    /**
     * Header rows register no click handler here, unlike suggestion, location and stored rows.
     */
    inner class SuggestionsHeaderViewHolder(binding: ViewDataBinding):
        BaseViewHolder<SuggestionViewModel>(binding){
        override fun bind(item: SuggestionViewModel) {
            val view = getBinding() as ItemCachedSuggestionHeaderBinding
            view.viewModel = item
        }
    }

    /**
     * Both checks compare items by equality. Any changed field therefore makes DiffUtil treat the
     * item as removed and a new one as inserted, rather than updating it in place.
     */
    class OptionDiffCallback : DiffUtil.ItemCallback<SuggestionViewModel>(){
        override fun areItemsTheSame(oldItem: SuggestionViewModel, newItem: SuggestionViewModel): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: SuggestionViewModel, newItem: SuggestionViewModel): Boolean {
            return oldItem == newItem
        }
    }
}

/**
 * View type codes returned by getItemViewType; they only need to be distinct.
 */
private const val VIEW_TYPE_SUGGESTION = 0
private const val VIEW_TYPE_SUGGESTION_HEADER = 1
private const val VIEW_TYPE_CURRENT_LOCATION = 2
private const val VIEW_TYPE_GENERIC_ERROR = 3
private const val VIEW_TYPE_STORED_SUGGESTION = 4
