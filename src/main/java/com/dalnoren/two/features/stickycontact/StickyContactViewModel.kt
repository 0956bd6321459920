/*
 * Wraps contact buttons; it counts as expandable with two or more, worked out once at
 * construction.
 */
package com.dalnoren.two.features.stickycontact

import com.dalnoren.two.viewmodel.ButtonViewModel

data class StickyContactViewModel(
    val buttonViewModels: List<ButtonViewModel>
) {
    var isExpandable = buttonViewModels.size > 1
}
