/*
 * Filter item that holds a list of SoortAanbodToggle entries.
 */
package com.dalnoren.two.features.search.viewmodels;

import java.util.List;

public class SoortAanbodContainerViewModel extends FilterViewModel {

    public List<SoortAanbodToggle> soortAanbodToggles;
}
