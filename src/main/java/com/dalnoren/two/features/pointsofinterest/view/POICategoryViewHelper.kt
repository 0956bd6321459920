/*
 * Binds a category or subcategory holder to the item at its adapter position and attaches its
 * click behaviour. A category click calls the view binder to show or hide the children and then
 * flips the expanded flag. A subcategory click either opens a personal place or toggles the
 * selection and reports it to the map view interface.
 */
package com.dalnoren.two.features.pointsofinterest.view

import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.features.detailmap.interfaces.DetailMapViewInterface
import com.dalnoren.two.features.pointsofinterest.viewmodel.POICategoryVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIOverviewDrawerItem
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM

object POICategoryViewHelper {

    fun bind(holder: RecyclerView.ViewHolder, categories: List<POIOverviewDrawerItem>, viewBinder: POIViewBinder, viewInterface: DetailMapViewInterface) {
        // A holder with no position is left unbound, and a type mismatch at that position also
        // returns early.
        if (holder.adapterPosition == RecyclerView.NO_POSITION) return

        when (holder) {
            is POICategoryViewHolder -> {
                val item = categories[holder.adapterPosition] as? POICategoryVM ?: return

                // Bind the base viewHolder
                viewBinder.bindCategory(holder, item)

                // Show or hide the subcategories on click
                holder.itemView.setOnClickListener {
                    if (item.expanded) {
                        viewBinder.hideSubCategories(item)
                    } else {
                        viewBinder.showSubCategories(item)
                    }

                    // expanded is read before it is flipped, so a click on a collapsed category
                    // shows its children and then marks it expanded.
                    item.expanded = !item.expanded
                }
            }
            is POISubCategoryViewHolder -> {
                val item = categories[holder.adapterPosition] as? POISubCategoryVM ?: return

                // Bind the base viewHolder
                viewBinder.bindSubCategory(holder, item)

                holder.itemView.setOnClickListener {
                    if (item.personalPlace) {
                        viewInterface.onPersonalPlaceClicked(item.id, true)
                    } else {
                        // The selection is toggled before the interface is told, so the callback
                        // sees the new value.
                        item.selected.set(!item.selected.get())

                        viewInterface.onPOISubcategoryClicked(item)
                    }
                }
            }
        }
    }

}
