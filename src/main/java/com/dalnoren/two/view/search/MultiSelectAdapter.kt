/*
 * Shows filter options as check boxes in a RecyclerView and reports taps to a listener supplied by
 * the caller. Rows are counted and bound directly from the constructor's options list. Each
 * ViewHolder sets its click listener once and looks up the tapped option by its current adapter
 * position, so the listener gets the option object and its index.
 */
package com.dalnoren.two.view.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalnoren.two.R
import com.dalnoren.two.features.search.viewmodels.OptionVM
import com.google.android.material.checkbox.MaterialCheckBox

class MultiSelectAdapter(
    private val options: List<OptionVM>,
    val listener: (OptionVM, Int) -> Unit
) : ListAdapter<OptionVM, MultiSelectAdapter.ViewHolder>(OptionDiffCallback()) {

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.option_adapter, parent, false)
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // The position is read when the click happens, so a recycled holder reports the row it
            // shows now.
            itemView.setOnClickListener { listener(options[adapterPosition], adapterPosition) }
        }

        fun bind(option: OptionVM) {
            (itemView as MaterialCheckBox).run {
                text = option.label
                isChecked = option.isSelected
            }
        }
    }

    class OptionDiffCallback : DiffUtil.ItemCallback<OptionVM>() {
        override fun areItemsTheSame(oldItem: OptionVM, newItem: OptionVM): Boolean {
            return oldItem == newItem
        }

        /**
         * Contents match when label and selection are equal; areItemsTheSame relies on OptionVM's
         * equals.
         */
        override fun areContentsTheSame(oldItem: OptionVM, newItem: OptionVM): Boolean {
            return oldItem.label == newItem.label && oldItem.isSelected == newItem.isSelected
        }

    }

}
