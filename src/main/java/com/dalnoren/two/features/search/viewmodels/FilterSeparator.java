/*
 * Separator item in the filter list; isSubSeperator marks the sub-separator kind.
 */
package com.dalnoren.two.features.search.viewmodels;

public class FilterSeparator extends SearchViewModel {

    public boolean isSubSeperator;

}
