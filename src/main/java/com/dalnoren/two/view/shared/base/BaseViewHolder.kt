package com.dalnoren.two.view.shared.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder built on a data binding's root view. Subclasses fill the binding in bind; the default
 * bind does nothing, for rows that show only their layout.
 */
abstract class BaseViewHolder<T>(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Called for every bind of this holder, with the item at its current position.
     */
    open fun bind(item: T) {}

    fun getBinding(): ViewDataBinding = binding

    /**
     * Makes the whole row clickable. The action runs only while the holder is attached to an
     * adapter position, so a tap during a removal animation cannot read a stale position.
     */
    fun setupOnClickListener(onClick: () -> Unit) {
        itemView.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onClick()
            }
        }
    }
}
