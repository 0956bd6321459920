/*
 * Groups filter items under a section label and tag, with a flag marking the location section.
 */
package com.dalnoren.two.features.search.viewmodels;

import java.util.List;

public class SectionViewModel extends SearchViewModel {
    public String label;
    public String tag;
    public boolean isLocation = false;
    public List<FilterViewModel> filterViewModels;
}
