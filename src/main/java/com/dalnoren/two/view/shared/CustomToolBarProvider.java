/*
 * Lets a screen supply the toolbar view model that ToolBarManager applies.
 */
package com.dalnoren.two.view.shared;

import com.dalnoren.two.viewmodel.shared.ToolBarViewModel;

public interface CustomToolBarProvider {
    ToolBarViewModel getToolBarViewModel();
}
