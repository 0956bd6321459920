/*
 * State of the search button: caption, last result count, enabled flag, colour, a range filter
 * key, and whether pressing it validates, searches or does nothing.
 */
package com.dalnoren.two.features.search.viewmodels;

public class SearchButtonViewModel {

    public enum Action {
        VALIDATE,
        SEARCH,
        NONE
    }

    public String text;
    public int lastResultCount;
    public boolean enabled;
    public Action action;
    public int buttonColor;
    public String rangeFilterKey;
}
