/*
 * Callback for when one entry in a SoortAanbodContainerViewModel is toggled, given the container
 * and that entry.
 */
package com.dalnoren.two.view.search;

import com.dalnoren.two.features.search.viewmodels.SoortAanbodContainerViewModel;
import com.dalnoren.two.features.search.viewmodels.SoortAanbodToggle;

public interface SoortAanbodToggleListener {

	void onToggled(SoortAanbodContainerViewModel filterViewModel, SoortAanbodToggle toggledEntry);
}
