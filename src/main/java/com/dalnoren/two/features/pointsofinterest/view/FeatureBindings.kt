/*
 * These are data binding adapters that set up views from layout attributes, plus two helpers that
 * edit a selected-subcategory set. setSections rebuilds a LinearLayout from section rows. It sends
 * each row by type to an inflater that attaches its binding to the layout, so the views appear in
 * list order. Save and delete buttons are inflated only for logged-in users, and each gets its
 * row's click listener. The other adapters set an image resource, attach a categories adapter with
 * a vertical LinearLayoutManager, style FundaTextView text and tint a circular icon background.
 */
package com.dalnoren.two.features.pointsofinterest.view

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalnoren.two.R
import com.dalnoren.two.databinding.PoiDeleteButtonBinding
import com.dalnoren.two.databinding.PoiSaveButtonBinding
import com.dalnoren.two.features.pointsofinterest.model.POIResponseModel
import com.dalnoren.two.features.pointsofinterest.model.POISelectedSubCategories
import com.dalnoren.two.features.pointsofinterest.model.POISelectedSubCategory
import com.dalnoren.two.features.pointsofinterest.model.SECTION_TYPE_DELETE_PERSONAL_PLACE
import com.dalnoren.two.features.pointsofinterest.model.SECTION_TYPE_FOOTER
import com.dalnoren.two.features.pointsofinterest.model.SECTION_TYPE_ICON_AND_TEXT
import com.dalnoren.two.features.pointsofinterest.model.SECTION_TYPE_SAVE_PERSONAL_PLACE
import com.dalnoren.two.features.pointsofinterest.model.SECTION_TYPE_TEXT
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM
import com.dalnoren.two.features.pointsofinterest.viewmodel.POISubCategoryVM
import com.dalnoren.two.utils.view.FundaFonts
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.utils.view.Utils

/**
 * Lets android:src take a resource id, which is applied with setImageResource.
 */
@BindingAdapter("android:src")
fun ImageView.setImageViewResource(resource: Int) {
    setImageResource(resource)
}

/**
 * Each binding creates a new LinearLayoutManager, so rebinding replaces the earlier layout manager
 * as well as the adapter.
 */
@BindingAdapter("poiCategoriesAdapter")
fun RecyclerView.setPOIAdapter(poiCategoriesAdapter: POICategoriesAdapter) {
    val llm = LinearLayoutManager(context)
    this.layoutManager = llm
    this.adapter = poiCategoriesAdapter
}

// Setter of a LinearLayout to insert section views into
@BindingAdapter("sections", "model", "loggedIn")
fun LinearLayout.setSections(
    sections: List<POISectionRowVM>?,
    model: POIResponseModel?,
    loggedIn: Boolean
) {
    // Clearing first makes each rebinding replace the earlier rows instead of appending
    // duplicates. A null sections list leaves the layout empty.
    removeAllViews()

    sections?.forEach {
        // Text, icon-and-text and footer rows share the icon-and-rich-text layout; any other type
        // adds no view.
        when (it.type) {
            SECTION_TYPE_TEXT,
            SECTION_TYPE_ICON_AND_TEXT,
            SECTION_TYPE_FOOTER -> {
                insertSection(it)
            }
            SECTION_TYPE_SAVE_PERSONAL_PLACE -> {
                insertSaveButton(it, model, loggedIn)
            }
            SECTION_TYPE_DELETE_PERSONAL_PLACE -> {
                insertDeleteButton(it, loggedIn)
            }
        }
    }
}

private fun ViewGroup.insertDeleteButton(
    section: POISectionRowVM,
    isLoggedIn: Boolean
) {
    // When the user is logged out, this row adds no view at all.
    if (isLoggedIn) {
        // Passing attachToParent as true adds the inflated button to this layout straight away,
        // after any rows already inserted.
        val deleteButtonView: PoiDeleteButtonBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.poi_delete_button, this, true)

        deleteButtonView.viewModel = section
        deleteButtonView.actionClickHandler = section.actionClickedListener
    }
}

fun ViewGroup.insertSaveButton(
    section: POISectionRowVM,
    model: POIResponseModel?,
    isLoggedIn: Boolean
) {
    if (isLoggedIn) {
        val saveButtonView: PoiSaveButtonBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.poi_save_button, this, true)

        // The model may be null; it is handed to the binding as it is.
        saveButtonView.model = model
        saveButtonView.actionClickHandler = section.actionClickedListener
        saveButtonView.viewModel = section
    }
}

private fun ViewGroup.insertSection(section: POISectionRowVM) {
    // The section view is attached at once, like the buttons, so it keeps its place in the section
    // order.
    val view: ViewDataBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.poi_section_icon_and_richtext,
        this,
        true
    )

    // Variable id from the generated binding class
    view.setVariable(46, section)
}

// Change the text style. Usage: textStyle="BOLD"
@BindingAdapter("android:textStyle")
fun FundaTextView.setTextStyle(style: Int) {
    // A null typeface with a style makes Android derive that style from the default typeface; for
    // example, Typeface.BOLD gives the default bold.
    setTypeface(null, style)
}

// Use the bold font when selected, the normal font otherwise
@BindingAdapter("android:toggledTextStyle")
fun FundaTextView.setToggledTextStyle(isSelected: Boolean) {
    // Both branches resolve a font family through Utils from a Typeface style constant and load it
    // with FundaFonts. Only the style that is passed differs.
    if (isSelected) {
        this.typeface = FundaFonts.get(
            this.context,
            Utils.getFontFamily(Utils.getTypeface(Typeface.BOLD))
        )
    } else {
        this.typeface = FundaFonts.get(
            this.context,
            Utils.getFontFamily(Utils.getTypeface(Typeface.NORMAL))
        )
    }
}


@BindingAdapter("objectIconBgColor")
fun FundaTextView.setupIcon(iconBgColor: String?) {

    // A null colour hides the icon view entirely instead of drawing an empty circle.
    if (iconBgColor == null) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE

        // mutate() gives this view its own drawable state, so setting the colour does not recolour
        // other views that share the template's constant state.
        val gd = ContextCompat.getDrawable(context, R.drawable.icon_circle_template)!!.mutate() as GradientDrawable

        // Color.parseColor accepts forms like "#FF0000" and throws IllegalArgumentException for
        // text it cannot parse.
        gd.setColor(Color.parseColor(iconBgColor))

        background = gd
    }
}

/**
 * Adds the subcategory as a (urlValue, parentCategoryUrlValue) pair unless that exact pair already
 * exists. The receiver is changed in place and returned for chaining, and categories is replaced
 * by a new read-only list.
 */
fun POISelectedSubCategories.withSubCategory(subCategory: POISubCategoryVM): POISelectedSubCategories {
    val exist = this.categories.any { (it.urlValue == subCategory.urlValue) && (it.parentUrlValue == subCategory.parentCategoryUrlValue) }
    if (!exist) {
        val newList = this.categories.toMutableList()
        newList.add(POISelectedSubCategory(subCategory.urlValue, subCategory.parentCategoryUrlValue))
        this.categories = newList.toList()
    }
    return this
}

fun POISelectedSubCategories.withoutSubCategory(subCategory: POISubCategoryVM): POISelectedSubCategories {
    // Removes every entry that matches both values. With no match the contents stay the same, but
    // categories still gets a new list.
    this.categories = this.categories.filterNot { (it.urlValue == subCategory.urlValue) && (it.parentUrlValue == subCategory.parentCategoryUrlValue) }
    return this
}
