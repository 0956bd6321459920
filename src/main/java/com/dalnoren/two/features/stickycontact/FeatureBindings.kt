/*
 * Binding adapters set the sticky contact floating action button's icon and tap behaviour from its
 * view model's button list.
 */
package com.dalnoren.two.features.stickycontact

import androidx.databinding.BindingAdapter
import com.dalnoren.two.R
import com.dalnoren.two.utils.view.MenuFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

@BindingAdapter("fabIcon", "expandedState")
fun FloatingActionButton.fabIcon(viewModel: StickyContactViewModel?, expanded: Boolean = false) {
    setImageResource(
            if (expanded) R.drawable.ic_close
            else viewModel?.buttonViewModels?.firstOrNull()?.icon ?: 0
    )
}

@BindingAdapter("menuClicked", "toggleHandler")
fun FloatingActionButton.menuClicked(viewModel: StickyContactViewModel?, toggleHandler: MenuFloatingActionButton.ToggleHandler) {
    setOnClickListener {
        // A null view model makes a tap do nothing, and a single button runs its own action
        // directly instead of opening a menu.
        if (viewModel?.isExpandable == true) {
            toggleHandler.toggleAction.invoke()
        }
        else {
            viewModel?.buttonViewModels?.firstOrNull()?.clickAction?.invoke()
        }
    }
}
