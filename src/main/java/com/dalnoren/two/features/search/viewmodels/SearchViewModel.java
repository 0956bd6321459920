/*
 * Base for search-screen list items; it carries only a visibility flag, which defaults to shown.
 */
package com.dalnoren.two.features.search.viewmodels;

public class SearchViewModel {
    public boolean isVisible = true;
}
