/*
 * Layout wrapping a data-bound parent FAB that, on first expand, builds a column of mini FABs with
 * text labels from the view model's buttonViewModels, each constrained above the previous one.
 * expand and collapse set the observable isExpanded, tint or clear the background and show or hide
 * the items. The change is animated by a shared TransitionSet whose listener keeps
 * transitionRunning current, and calls made while it runs are dropped. viewModel must be set
 * before the first expand, because items are built only once. When expanded, the layout takes
 * touches and a click collapses it; when collapsed, touches pass through.
 */
package com.dalnoren.two.utils.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateMarginsRelative
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.dalnoren.two.R
import com.dalnoren.two.databinding.FabMenuMiniFabItemBinding
import com.dalnoren.two.databinding.FloatingActionButtonMenuBinding
import com.dalnoren.two.features.stickycontact.StickyContactViewModel
import com.dalnoren.two.utils.extensions.setCommonInterpolator
import com.dalnoren.two.utils.transitions.Scale
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Locale

class MenuFloatingActionButton @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lets the binding layout call toggleMenu without a reference to this view.
     */
    class ToggleHandler(val toggleAction: () -> Unit)

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var menuFabs: MutableList<FloatingActionButton> = ArrayList()
    private var menuFabsTextButtons: MutableList<MaterialButton> = ArrayList()
    private var menuItems: List<View> = ArrayList()
    /**
     * True from transition start until end or cancel; expand and collapse return early while set.
     */
    private var transitionRunning = false

    /**
     * Only the mini FABs and labels added in createFabMenuItems are targets of this scale.
     */
    private val scale = Scale()
            .setDuration(350)

    private val autoTransition = AutoTransition()
            .setStartDelay(100)
            .setDuration(200)

    /**
     * Runs the delayed auto transition and the scale together, with one linear interpolator.
     */
    private val transition = TransitionSet().apply {
        addTransition(autoTransition)
        addTransition(scale)
        setCommonInterpolator(LinearInterpolator())
        addListener(object : TransitionListenerAdapter() {
            override fun onTransitionCancel(transition: Transition) {
                transitionRunning = false
                super.onTransitionCancel(transition)
            }

            override fun onTransitionEnd(transition: Transition) {
                transitionRunning = false
                super.onTransitionEnd(transition)
            }

            override fun onTransitionStart(transition: Transition) {
                transitionRunning = true
                super.onTransitionStart(transition)
            }
        })
    }

    var isExpanded = ObservableBoolean(false)

    /**
     * Cleared after the first expand even when no items were built, so a view model set later
     * never gets items.
     */
    private var firstExpand = true

    private var binding: FloatingActionButtonMenuBinding
    /**
     * The setter pushes each new model into the binding; only the first expand reads its buttons.
     */
    var viewModel: StickyContactViewModel? = null
        set(value) {
            field = value
            binding.viewModel = value
        }

    init {
        binding = DataBindingUtil.inflate(inflater, R.layout.floating_action_button_menu, this, true)

        // viewModel is still null here, so the binding starts with no model until the setter runs.
        binding?.viewModel = viewModel
        binding?.expanded = isExpanded
        binding?.toggleHandler = ToggleHandler(::toggleMenu)

        // Clicking the gray backdrop around the open menu closes it.
        setOnClickListener { collapse() }
    }

    @SuppressLint("DefaultLocale")
    @Suppress("UNCHECKED_CAST")
    private fun createFabMenuItems() {
        val listOfIds = mutableListOf(
                R.id.fab_menu_item_1,
                R.id.fab_menu_item_2,
                R.id.fab_menu_item_3,
                R.id.fab_menu_item_4,
                R.id.fab_menu_item_5,
                R.id.fab_menu_item_6)

        val listOfTextIds = mutableListOf(
                R.id.fab_menu_text_1,
                R.id.fab_menu_text_2,
                R.id.fab_menu_text_3,
                R.id.fab_menu_text_4,
                R.id.fab_menu_text_5,
                R.id.fab_menu_text_6)

        // Each item is anchored to the one before, so the column grows upward from the parent FAB.
        viewModel?.buttonViewModels?.forEachIndexed { index, model ->
            val previousViewId = when (index == 0) {
                // The first item sits directly above the parent FAB.
                true -> binding!!.parentFab.id
                false -> menuFabs[index - 1].id
            }
            Log.d("Parent Id", "id$previousViewId")
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.bottomToTop = previousViewId
            params.startToStart = previousViewId
            params.endToEnd = previousViewId
            val margin = resources.getDimensionPixelSize(R.dimen.activity_margin)
            params.updateMarginsRelative(bottom = margin)

            val fabBinding = DataBindingUtil.inflate<FabMenuMiniFabItemBinding>(inflater, R.layout.fab_menu_mini_fab_item, this, true)
            val fabMenuItem = fabBinding.fabMenuItem
            // The first six items get fixed ids, and any beyond get generated ids. Every label's
            // constraints use these ids, so each must be set before paramsText is built.
            fabMenuItem.id = if (index >= listOfIds.size) View.generateViewId() else listOfIds[index]
            fabBinding.viewModel = model
            fabMenuItem.contentDescription = model.type?.name?.toLowerCase(Locale.getDefault())?.capitalize(Locale.getDefault())
            fabMenuItem.layoutParams = params
            Log.d("Id", "id" + fabMenuItem.id)

            val paramsText = LayoutParams(LayoutParams.WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.fab_menu_text_height))
            paramsText.topToTop = fabMenuItem.id
            paramsText.bottomToBottom = fabMenuItem.id
            paramsText.endToStart = fabMenuItem.id
            paramsText.marginEnd = resources.getDimensionPixelSize(R.dimen.activity_margin)

            val fabTextMenuItem = fabBinding.fabTextMenuItem
            // The bound checks listOfIds, which is the same length as listOfTextIds.
            fabTextMenuItem.id = if (index >= listOfIds.size) View.generateViewId() else listOfTextIds[index]
            fabBinding.viewModel = model
            fabTextMenuItem.contentDescription = model.type?.name?.toLowerCase(Locale.getDefault())?.capitalize(Locale.getDefault())
            fabTextMenuItem.layoutParams = paramsText
            Log.d("Id", "id" + fabTextMenuItem.id)

            (menuFabs as MutableList<View>).add(fabMenuItem)
            (menuFabsTextButtons as MutableList<View>).add(fabTextMenuItem)
            // Adding targets limits the scale to these views.
            scale.addTarget(fabMenuItem)
            scale.addTarget(fabTextMenuItem)
        }

        // The two lists hold distinct views, so the union keeps every button and label.
        menuItems = menuFabs.union(menuFabsTextButtons).toMutableList()

        toggleMenuItemsVisibility(View.VISIBLE)
    }

    // A single button gets no menu items
    private fun getNumberMenuFabs(): Int =
        if (viewModel?.buttonViewModels?.size == 1) 0 else viewModel?.buttonViewModels?.size ?: 0

    /**
     * Default animate is true, so the binding's no-argument toggle always animates.
     */
    private fun toggleMenu(animate: Boolean = true) {
        when (isExpanded.get()) {
            true -> collapse(animate)
            false -> expand(animate)
        }
    }

    private fun toggleMenuItemsVisibility(toggle: Int) {
        menuItems.forEach { it.visibility = toggle }
    }

    fun collapse(animate: Boolean = true) {
        // A call made mid-transition is ignored, not queued, so the state may not match what the
        // caller asked for.
        if (!transitionRunning) {
            isExpanded.set(false)

            // Begun before the changes so the framework records the start state and animates to
            // the new one.
            if (animate) TransitionManager.beginDelayedTransition(this, transition)

            setBackgroundColor(Color.TRANSPARENT)
            toggleMenuItemsVisibility(View.GONE)
        }
    }

    fun expand(animate: Boolean = true) {
        if (!transitionRunning) {
            if (firstExpand) {
                // With one button or no model, the count is 0 and no items are created.
                if (getNumberMenuFabs() > 0) createFabMenuItems()
                firstExpand = false
            }

            isExpanded.set(true)

            if (animate) TransitionManager.beginDelayedTransition(this, transition)

            setBackgroundColor(ContextCompat.getColor(context, R.color.opacity_50_gray))
            toggleMenuItemsVisibility(View.VISIBLE)
        }
    }

    /**
     * Returning false while collapsed lets touches reach the views beneath, so the layout's
     * click-to-collapse works only when open.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        /* Consume touch event only if the menu is expanded,
            if the menu is collapsed pass it through
        */
        if (!isExpanded.get()) return false
        return super.onTouchEvent(event)
    }

}
