/*
 * Sort button state: icon, the selected sort name and its text colour, visibility (shown by
 * default), and the available sort options.
 */
package com.dalnoren.two.features.search.viewmodels;

import java.util.List;

public class SortViewModel {
    public int sortIcon;
    public String selectedSortFilterName;
    public int sortFilterNameTextColor;
    public boolean showSortButton = true;
    public List<SortOption> sortOptions;
}
