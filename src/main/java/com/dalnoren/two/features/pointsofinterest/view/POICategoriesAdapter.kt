/*
 * Drives an expandable category list in a RecyclerView. It keeps the full item list and a visible
 * subset that starts with only categories and separators. showSubCategories splices subcategories
 * in after their parent, and hideSubCategories removes them; each is followed by change and range
 * notifications. Binding is handed to POICategoryViewHelper, which wires up click handling and
 * calls back into this adapter through its view binder methods.
 */
package com.dalnoren.two.features.pointsofinterest.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.R
import com.dalnoren.two.databinding.PoiCategoryBinding
import com.dalnoren.two.databinding.PoiSubcategoryBinding
import com.dalnoren.two.features.detailmap.interfaces.DetailMapViewInterface
import com.dalnoren.two.features.pointsofinterest.viewmodel.POICategoryVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POIOverviewDrawerItem
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISeparatorVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM

/**
 * View type codes returned by getItemViewType and matched in onCreateViewHolder.
 */
private const val PARENT = 0
private const val CHILD = 1
private const val SEPARATOR = 2

class POICategoriesAdapter(
    private val listItems: List<POIOverviewDrawerItem>, private val detailMapViewInterface: DetailMapViewInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), POIViewBinder {

    /**
     * The subset of listItems that is currently shown. Every position given to the RecyclerView
     * indexes this list, not listItems.
     */
    private var visibleListItems: MutableList<POIOverviewDrawerItem> = mutableListOf()

    init {
        // Subcategories are left out at first, so only categories and separators show until a
        // category is expanded.
        this.visibleListItems = this.listItems
            .asSequence()
            .filter { it -> (it is POICategoryVM) || (it is POISeparatorVM) }.toMutableList()
    }

    override fun hideSubCategories(category: POICategoryVM) {
        val position = this.visibleListItems.indexOf(category)

        // Collect all subcategories
        val subCategories = mutableListOf<POISubCategoryVM>()
        listItems.forEach {
            if (it is POISubCategoryVM) {
                subCategories.add(it)
            }
        }

        var itemsRemoved = 0

        // Expects the children to be visible, as showSubCategories left them in one unbroken run
        // after the parent.
        subCategories.forEach {
            if (it.parentCategoryUrlValue == category.urlValue) {
                val index = this.visibleListItems.indexOf(it)

                this.visibleListItems.removeAt(index)

                itemsRemoved++
            }
        }

        // The parent row is redrawn and the run just below it is removed. For example, a parent at
        // 2 with three children removes positions 3 to 5.
        this.notifyItemChanged(position)
        this.notifyItemRangeRemoved(position + 1, itemsRemoved)
    }

    override fun showSubCategories(category: POICategoryVM) {
        val position = this.visibleListItems.indexOf(category)
        var index = position + 1

        // Collect all subcategories
        val subCategories = mutableListOf<POISubCategoryVM>()
        listItems.forEach {
            if (it is POISubCategoryVM) {
                subCategories.add(it)
            }
        }

        // Children are inserted in listItems order, directly after the parent.
        subCategories.forEach {
            if (it.parentCategoryUrlValue == category.urlValue) {
                this.visibleListItems.add(index, it)
                index++
            }
        }

        this.notifyItemChanged(position)
        // The count is the number of rows inserted. A parent at 3 with two children ends with
        // index 6, so 6 - 3 - 1 = 2 rows are inserted from position 4.
        this.notifyItemRangeInserted(position + 1, index - position - 1)
    }

    override fun getItemViewType(position: Int): Int {
        if (position == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
        // Any item that is neither a category nor a subcategory is treated as a separator.
        return when (visibleListItems[position]) {
            is POICategoryVM -> PARENT
            is POISubCategoryVM -> CHILD
            else -> SEPARATOR
        }
    }

    override fun getItemCount() = visibleListItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = with(LayoutInflater.from(parent.context)) {
        when (viewType) {
            PARENT -> DataBindingUtil.inflate<PoiCategoryBinding>(this, R.layout.poi_category, parent, false)?.let(::POICategoryViewHolder)
            CHILD -> DataBindingUtil.inflate<PoiSubcategoryBinding>(this, R.layout.poi_subcategory, parent, false)?.let(::POISubCategoryViewHolder)
            SEPARATOR -> DataBindingUtil.inflate<ViewDataBinding>(this, R.layout.poi_overview_drawer_separator, parent, false)?.let(::POISeparatorViewHolder)
            else -> null
        } ?: throw UnsupportedOperationException("Unsupported view type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position argument is unused here; the helper reads the holder's adapterPosition
        // against the visible list.
        POICategoryViewHelper.bind(holder, this.visibleListItems, this, detailMapViewInterface)
    }

    /**
     * bindCategory and bindSubCategory only forward to the holder's own bind.
     */
    override fun bindCategory(holder: POICategoryViewHolder, poiCategoryVM: POICategoryVM) {
        holder.bind(poiCategoryVM)
    }

    override fun bindSubCategory(holder: POISubCategoryViewHolder, poiSubCategoryVM: POISubCategoryVM) {
        holder.bind(poiSubCategoryVM)
    }

}
