/*
 * Works out the search button's text, colour and enabled state from a result count, an action and
 * an optional error type. The getters are plain helpers; the update and reset methods write into a
 * SearchButtonViewModel and then notify the screen through populateSearchButton or
 * onSearchButtonUpdated. A result count of -1 means the count is unknown, and map pagination mode
 * replaces the result with a fixed, enabled map-search button. resetSearchButton and the non-map
 * branch of the five-argument updateSearchButton cast the context to SearchFilterActivity, so they
 * need that activity as context.
 */
package com.dalnoren.two.features.search.mappers;

import android.content.Context;

import com.dalnoren.two.R;
import com.dalnoren.two.features.search.viewmodels.SearchButtonViewModel;
import com.dalnoren.two.utils.ResponseCode;
import com.dalnoren.two.utils.view.Utils;
import com.dalnoren.two.view.search.BaseFilterActivity;
import com.dalnoren.two.view.search.SearchFilterActivity;

public class SearchButtonViewModelMapper {

    private SearchButtonViewModelMapper() {

    }

    /**
     * Only builds the model; unlike the reset and update methods it notifies no view.
     */
    public static SearchButtonViewModel getDefaultSearchButton(Context context, boolean paginationFromMap) {
        SearchButtonViewModel result = new SearchButtonViewModel();
        if (paginationFromMap) {
            updateSearchButtonForMap(result, context);
        } else {
            result.action = SearchButtonViewModel.Action.SEARCH;
            // A count of -1 gives the generic search text and an enabled blue button.
            result.text = getSearchButtonText(-1, result.action, null, context);
            result.buttonColor = getSearchButtonColor(result.action, true);
            result.enabled = getSearchButtonEnabledState(-1, null);
        }
        return result;
    }

    /**
     * Any other type, for example OK or NO_SEARCH_SUGGESTIONS, falls back to the no-results text.
     */
    public static String getErrorText(ResponseCode.Type errorType, Context context) {
        String buttonText;
        switch (errorType) {
            case NO_RESULTS:
                buttonText = context.getString(R.string.no_results_simplified);
                break;
            case NO_INTERNET:
                buttonText = context.getString(R.string.no_internet_text_simplified);
                break;
            case WRONG_FILTERS:
                buttonText = context.getString(R.string.validate_filters);
                break;
            default:
                buttonText = context.getString(R.string.no_results_simplified);
                break;
        }
        return buttonText;
    }

    /**
     * A disabled button is always grey; an enabled one is grey only for NONE and blue for every
     * other action.
     */
    public static int getSearchButtonColor(SearchButtonViewModel.Action action, Boolean buttonEnabled) {
        if (!buttonEnabled) {
            return R.color.funda_grey;
        }
        int backgroundColor;
        switch (action) {
            case NONE:
                backgroundColor = R.color.funda_grey;
                break;
            default:
                backgroundColor = R.color.funda_blue;
                break;
        }
        return backgroundColor;
    }

    /**
     * Enabled unless the count is zero or the error is anything other than null or
     * NO_SEARCH_SUGGESTIONS; so (-1, null) and (5, NO_SEARCH_SUGGESTIONS) enable it, while (0,
     * null) and (5, OK) disable it.
     */
    public static boolean getSearchButtonEnabledState(int resultCount, ResponseCode.Type errorType) {
        return resultCount != 0 && (errorType == null || errorType == ResponseCode.Type.NO_SEARCH_SUGGESTIONS);
    }

    /**
     * An error other than NO_SEARCH_SUGGESTIONS wins over the action; for SEARCH a count of 1 uses
     * the singular result string and counts above 1 the plural, with the number
     * thousand-separated.
     */
    public static String getSearchButtonText(int resultCount, SearchButtonViewModel.Action action, ResponseCode.Type errorType, Context context) {
        if (errorType != null && errorType != ResponseCode.Type.NO_SEARCH_SUGGESTIONS) {
            return getErrorText(errorType, context);
        }
        if (action == SearchButtonViewModel.Action.SEARCH) {
            if (resultCount == -1) {
                return context.getString(R.string.search_generic);
            } else if (resultCount == 0) {
                return context.getString(R.string.no_results_simplified);
            } else {
                String resultText = resultCount == 1 ? context.getString(R.string.result) : context.getString(R.string.results);
                return context.getString(R.string.display) + " " + Utils.getThousandSeparatedString(String.valueOf(resultCount)) + " " + resultText;
            }
        } else if (action == SearchButtonViewModel.Action.VALIDATE) {
            return context.getString(R.string.OK);
        } else {
            return context.getString(R.string.search_generic);
        }
    }

    /**
     * Reuses lastResultCount from the last updateSearchButton call so the restored text and
     * enabled state match that count; colour is set after enabled because it depends on it.
     */
    public static void resetSearchButton(Context context, SearchButtonViewModel searchButtonViewModel, boolean resetForPaginationFromMap) {
        if (resetForPaginationFromMap) {
            updateSearchButtonForMap(searchButtonViewModel, context);
        } else {
            searchButtonViewModel.action = SearchButtonViewModel.Action.SEARCH;
            searchButtonViewModel.text = getSearchButtonText(searchButtonViewModel.lastResultCount, searchButtonViewModel.action, null, context);
            searchButtonViewModel.enabled = getSearchButtonEnabledState(searchButtonViewModel.lastResultCount, null);
            searchButtonViewModel.buttonColor = getSearchButtonColor(searchButtonViewModel.action, searchButtonViewModel.enabled);
        }
        ((SearchFilterActivity) context).populateSearchButton();
    }

    public static void updateSearchButton(SearchButtonViewModel searchButtonViewModel, int resultCount, BaseFilterActivity fragment) {
        searchButtonViewModel.action = SearchButtonViewModel.Action.SEARCH;
        // Stored so a later resetSearchButton can restore the same count.
        searchButtonViewModel.lastResultCount = resultCount;
        // The activity serves as the Context for resolving strings.
        searchButtonViewModel.text = getSearchButtonText(resultCount, searchButtonViewModel.action, null, fragment);
        searchButtonViewModel.enabled = getSearchButtonEnabledState(resultCount, null);
        searchButtonViewModel.buttonColor = getSearchButtonColor(searchButtonViewModel.action, searchButtonViewModel.enabled);
        fragment.onSearchButtonUpdated();
    }

    public static void updateSearchButton(SearchButtonViewModel searchButtonViewModel, Context context, SearchButtonViewModel.Action action, ResponseCode.Type errorType, boolean paginationFromMap) {
        // Map mode applies only when there is no error (null or OK) and the action is not
        // VALIDATE. Otherwise the error or action text takes over. Note that enabled is computed
        // from the error, so an error disables the button here.
        if ((errorType == null || errorType == ResponseCode.Type.OK) && paginationFromMap && action != SearchButtonViewModel.Action.VALIDATE) {
            updateSearchButtonForMap(searchButtonViewModel, context);
        } else {
            searchButtonViewModel.action = action;
            // Passes -1 so the text depends only on the action and the error.
            searchButtonViewModel.text = getSearchButtonText(-1, action, errorType, context);
            searchButtonViewModel.enabled = getSearchButtonEnabledState(-1, errorType);
            searchButtonViewModel.buttonColor = getSearchButtonColor(action, searchButtonViewModel.enabled);
            ((SearchFilterActivity) context).populateSearchButton();
        }
    }

    /**
     * Sets the fields only and notifies no view, so the map branch of the five-argument
     * updateSearchButton also refreshes nothing.
     */
    public static void updateSearchButtonForMap(SearchButtonViewModel searchButtonViewModel, Context context) {
        searchButtonViewModel.action = SearchButtonViewModel.Action.SEARCH;
        searchButtonViewModel.buttonColor = R.color.funda_blue;
        searchButtonViewModel.text = context.getString(R.string.search_button_from_map_text);
        searchButtonViewModel.enabled = true;
    }
}
