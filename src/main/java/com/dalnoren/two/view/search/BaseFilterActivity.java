/*
 * Drives a search filter screen. onCreate loads the filter definition from disk and the search
 * parameters from saved state or the cache, then maps them into an ordered list of search view
 * models. It hands each visible model to a subclass through the abstract populate hooks. User
 * edits go through onFilterChanged, which updates searchParameters, lets the mapper adjust the
 * view models, rebuilds every filter view and requests a result count that sets the shared search
 * button view model. Range filters are checked by reading the min and max text back from the views
 * tagged with the filter key.
 */
package com.dalnoren.two.view.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalnoren.two.R;
import com.dalnoren.two.analytics.FundaAnalytics;
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel;
import com.dalnoren.two.features.homescreen.ResultListRepository;
import com.dalnoren.two.features.homescreen.ResultListRepositoryCallBack;
import com.dalnoren.two.features.search.mappers.FilterViewModelMapper;
import com.dalnoren.two.features.search.mappers.RangeFilterViewModelMapper;
import com.dalnoren.two.features.search.mappers.SearchButtonStateChangeListener;
import com.dalnoren.two.features.search.mappers.SearchButtonViewModelMapper;
import com.dalnoren.two.features.search.mappers.SearchUrlMapper;
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.models.searchfilter.SearchParameters;
import com.dalnoren.two.features.search.presenters.FilterAnalyticsPresenter;
import com.dalnoren.two.features.search.repositories.ISearchFilterRepository;
import com.dalnoren.two.features.search.repositories.SearchFilterRepository;
import com.dalnoren.two.features.search.viewmodels.ExpandableSingleSelectVM;
import com.dalnoren.two.features.search.viewmodels.FilterSeparator;
import com.dalnoren.two.features.search.viewmodels.FilterViewModel;
import com.dalnoren.two.features.search.viewmodels.LocationViewModel;
import com.dalnoren.two.features.search.viewmodels.MultiSelectViewModel;
import com.dalnoren.two.features.search.viewmodels.RangeViewModel;
import com.dalnoren.two.features.search.viewmodels.SearchButtonViewModel;
import com.dalnoren.two.features.search.viewmodels.SearchViewModel;
import com.dalnoren.two.features.search.viewmodels.SectionViewModel;
import com.dalnoren.two.features.search.viewmodels.SingleSelectVM;
import com.dalnoren.two.features.search.viewmodels.SoortAanbodContainerViewModel;
import com.dalnoren.two.features.tooltip.ToolTip;
import com.dalnoren.two.features.tooltip.ToolTipViewInterface;
import com.dalnoren.two.features.tooltip.ToolTipViewModel;
import com.dalnoren.two.features.lorrovia.FundaLorrovia;
import com.dalnoren.two.features.lorrovia.ILorrovia;
import com.dalnoren.two.model.base.HttpErrorResponseModel;
import com.dalnoren.two.model.cache.Environment;
import com.dalnoren.two.model.enums.RequestType;
import com.dalnoren.two.utils.Cache;
import com.dalnoren.two.utils.ResponseCode;
import com.dalnoren.two.utils.SelectedOption;
import com.dalnoren.two.utils.view.FilterUtils;
import com.dalnoren.two.utils.view.FocusTracker;
import com.dalnoren.two.utils.view.FundaButton;
import com.dalnoren.two.utils.view.RangeFilterEditText;
import com.dalnoren.two.utils.view.Utils;
import com.dalnoren.two.view.shared.base.BaseFundaActivity;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFilterActivity extends BaseFundaActivity implements SearchButtonStateChangeListener, ToolTipViewInterface {

    /**
     * Bundle key under which searchParameters is written as JSON in onSaveInstanceState and read
     * back in onCreate.
     */
    public static final String SEARCH_PARAMETERS = "search-parameters";

    // UI
    public ScrollView contentScroller;

    // Dependencies
    public ILorrovia lorrovia;

    public FilterAnalyticsPresenter filterAnalyticsPresenter = new FilterAnalyticsPresenter(FundaAnalytics.getInstance());

    // logic
    public List<SearchViewModel> searchViewModels;
    /**
     * Container for the per-filter views; populateFilterViewModels empties it and refills it on
     * every refresh, so views in it do not persist between refreshes.
     */
    public ViewGroup filterContentView;
    /**
     * Parent that holds the bottom search button and the filterSuggestions popup, which sit
     * outside the rebuilt content.
     */
    public ViewGroup filterParentView;
    public FilterDefinition filterDefinition;
    /**
     * The button inside the inflated search button layout; it is null until the first
     * populateSearchButton call, and being non-null marks that layout as already attached.
     */
    public FundaButton searchButton;
    private FocusTracker focusTracker;
    /**
     * Current filter selections. They are the source for the result count URL, change in
     * onFilterChanged and validateRangeFilter, and survive recreation through the saved instance
     * state.
     */
    public SearchParameters searchParameters;
    /**
     * Holds the button text, colour, enabled flag and rangeFilterKey. The mappers change it, and
     * populateSearchButton copies it onto the view.
     */
    public SearchButtonViewModel searchButtonViewModel;
    public boolean comingFromMap;
    public String zoekBoxTitle;
    private ToolTip toolTip = null;
    /**
     * When true, onFilterChanged first validates the range named by
     * searchButtonViewModel.rangeFilterKey. It is reset to false in onCreate and at the start of
     * every validateRangeFilter call.
     */
    public boolean isRangeChanged;

    /**
     * Returns a new list each call, keeping the order of searchViewModels, so hidden models are
     * skipped without changing the source list.
     */
    private List<SearchViewModel> getVisibleSearchViewModels() {

        List<SearchViewModel> visibleSearchViewModels = new ArrayList<>();
        for (SearchViewModel searchViewModel : searchViewModels) {
            if (searchViewModel.isVisible) {
                visibleSearchViewModels.add(searchViewModel);
            }
        }

        return visibleSearchViewModels;
    }

    /**
     * Created in the constructor, so lorrovia receives the activity before onCreate has run.
     */
    public BaseFilterActivity() {
        lorrovia = new FundaLorrovia(this);
    }
    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_filter;
    }

    /**
     * Builds a new repository on each call, backed by three private preference files and a fresh
     * Gson.
     */
    public ISearchFilterRepository getSearchFilterRepository(){
        SharedPreferences searchDefinitionsSharedPreferences = getSharedPreferences("search_definitions", Context.MODE_PRIVATE);
        SharedPreferences searchSuggestionsSharedPreferences = getSharedPreferences("stored_search_suggestions", Context.MODE_PRIVATE);
        SharedPreferences mapPreferences = getSharedPreferences("_map_preferences", Context.MODE_PRIVATE);

        return new SearchFilterRepository(searchDefinitionsSharedPreferences, searchSuggestionsSharedPreferences, mapPreferences, new Gson(), this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // logic
        filterDefinition = getSearchFilterRepository().getFilterDefinitionFromDisk();

        // Defaults to false when the extra is absent. When true, result counts are never requested
        // and the button is updated for the map instead.
        comingFromMap = getIntent().getBooleanExtra("coming_from_map", false);

        // Ui
        contentScroller = findViewById(R.id.contentScroller);
        filterContentView = findViewById(R.id.contentView);
        filterParentView = findViewById(R.id.parentView);
        // Keeps the soft keyboard hidden when the window opens, so no range field pops it up on
        // entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        isRangeChanged = false;
        // setup search parameters

        //check savedInstance
        if (savedInstanceState != null && savedInstanceState.getString(SEARCH_PARAMETERS, null) != null) {
            // Restored JSON takes precedence over the cache. Gson turns a saved "null" back into
            // null, which then falls through to the cache.
            String paramsString = savedInstanceState.getString(SEARCH_PARAMETERS, null);
            searchParameters = new Gson().fromJson(paramsString, SearchParameters.class);
        }

        // Only falls back to the cached parameters when nothing usable was restored.
        if (searchParameters == null) {
            searchParameters = Cache.getSearchParameters(this);
        }

        // All setup below needs both objects. If either is missing, the view models, button, focus
        // tracker and tracking event are all left unset.
        if (filterDefinition != null && searchParameters != null) {

            // init view models
            searchViewModels = FilterViewModelMapper.getSearchViewModels(filterDefinition, searchParameters, comingFromMap);

            // The button view model has to exist before populateSearchButton reads its text,
            // colour and enabled flag.
            searchButtonViewModel = SearchButtonViewModelMapper.getDefaultSearchButton(this, comingFromMap);
            populateSearchButton();

            // Views are built first. The count request then updates the button asynchronously once
            // its response arrives.
            populateFilterViewModels();
            getTotalResultCount();
            initAutoHidingKeyboard();

            lorrovia.trackEvent("open-screen-filter");
        }
    }

    /**
     * The FocusTracker watches contentScroller. When the focused view leaves the visible area with
     * a focus change, the keyboard is hidden, focus moves to the toolbar label and a new count is
     * requested. onDestroy unsubscribes it.
     */
    private void initAutoHidingKeyboard() {

        final View resetLbl = findViewById(R.id.toolbarRightLabel);
        focusTracker = new FocusTracker(contentScroller, new FocusTracker.OnFocusOutOfVisibilityListener() {
            @Override
            public void onFocusOutOfVisibility(View focusedView, boolean isFocusChanged) {

                if (isFocusChanged) {
                    hideKeyboard();
                    resetLbl.requestFocus(); // just to remove the focus from edit text
                    // request a new result count
                    getTotalResultCount();
                }
            }
        });
    }

    /**
     * Restyles one range filter's fields, found by the tag equal to the model key. Both fields
     * first get a 1dp grey border and blue text plus thousand-separated values. Only if the model
     * is invalid is the button set to WRONG_FILTERS and one field turned red.
     */
    private void updateRangeView(String minValue, String maxValue, RangeViewModel rangeViewModel) {
        ViewGroup filterView = filterContentView.findViewWithTag(rangeViewModel.key);

        RangeFilterEditText minView = filterView.findViewById(R.id.min);
        RangeFilterEditText maxView = filterView.findViewById(R.id.max);
        // mutate() gives each field its own drawable state, so changing one border colour does not
        // recolour other views sharing that background.
        GradientDrawable minShape = (GradientDrawable) minView.getBackground().mutate();
        GradientDrawable maxShape = (GradientDrawable) maxView.getBackground().mutate();

        //reset border color
        minShape.setStroke(Utils.convertDpToPixel(1, getApplicationContext()), ContextCompat.getColor(this, R.color.funda_grey_light));
        maxShape.setStroke(Utils.convertDpToPixel(1, getApplicationContext()), ContextCompat.getColor(this, R.color.funda_grey_light));

        minView.setTextColor(ContextCompat.getColor(this, R.color.funda_blue));
        maxView.setTextColor(ContextCompat.getColor(this, R.color.funda_blue));

        minView.setText(Utils.getThousandSeparatedString(minValue));
        maxView.setText(Utils.getThousandSeparatedString(maxValue));

        if (!rangeViewModel.isValid) {
            SearchButtonViewModelMapper.updateSearchButton(searchButtonViewModel, this, SearchButtonViewModel.Action.NONE, ResponseCode.Type.WRONG_FILTERS, comingFromMap);

            // The field opposite the last edited one is marked. Position 0 paints max red,
            // position 1 paints min red, and any other value leaves both grey.
            switch (rangeViewModel.lastEnteredPosition) {
                case 0:
                    maxShape.setStroke(Utils.convertDpToPixel(1, getApplicationContext()), ContextCompat.getColor(this, R.color.funda_red));
                    maxView.setTextColor(ContextCompat.getColor(this, R.color.funda_red));
                    break;

                case 1:
                    minShape.setStroke(Utils.convertDpToPixel(1, getApplicationContext()), ContextCompat.getColor(this, R.color.funda_red));
                    minView.setTextColor(ContextCompat.getColor(this, R.color.funda_red));
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FundaAnalytics.getInstance().screenName(R.string.analytics_screen_zoeken).track();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson serialises a null searchParameters as "null", which onCreate reads back as null.
        outState.putString(SEARCH_PARAMETERS, new Gson().toJson((searchParameters)));
    }

    @Override
    public void onDestroy() {
        // The tracker is only created when onCreate got both the definition and the parameters, so
        // it can be null here.
        if (focusTracker != null) {
            focusTracker.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow just closes the screen; other items go to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Drops focus and the keyboard, then rebuilds all filter views from the current view models.
     */
    public void clearCurrentFocus() {
        View currentFocus = getCurrentFocus();
        if(currentFocus != null){
            currentFocus.clearFocus();
        }

        hideKeyboard();
        populateFilterViewModels();
    }

    /**
     * Skipped on the map. Otherwise it builds an object-count URL from the current definition and
     * parameters. A zero count shows the NO_RESULTS state and any other count goes into the button
     * model. The request is registered through addDisposable, and a failed request leaves the
     * button unchanged.
     */
    public void getTotalResultCount() {

        if(comingFromMap){
            return;
        }

        SearchUrlMapper searchUrlMapper = new SearchUrlMapper(filterDefinition, searchParameters, Environment.Companion.getCurEnvironment().getWebAPIUrlPrefix());

        addDisposable(new ResultListRepository().getResultList(searchUrlMapper.getResultListUrl(RequestType.OBJECTCOUNT), new ResultListRepositoryCallBack() {
            @Override
            public void onModelReceived(@NotNull ResultListResponseModel responseModel) {
                // For example, a total of 0 shows the no-results state, while 152 passes 152 to
                // the button mapper.
                if (responseModel.getTotalCount() == 0) {
                    populateError(ResponseCode.Type.NO_RESULTS);
                } else {
                    SearchButtonViewModelMapper.updateSearchButton(searchButtonViewModel, responseModel.getTotalCount(), BaseFilterActivity.this);
                }
            }

            @Override
            public void onFailed(@NotNull HttpErrorResponseModel httpErrorResponseModel) {

            }
        }));
    }

    /**
     * Saved-search work shares the activity's disposable collection.
     */
    @Override
    public void addSavedSearchDisposable(@NonNull Disposable disposable) {
        addDisposable(disposable);
    }

    @Override
    public void onSearchButtonUpdated() {
        populateSearchButton();
    }

    /**
     * Subclasses render each kind of model. These hooks run once per visible model, in list order,
     * right after filterContentView has been emptied.
     */
    public abstract void populateFilterSeparator();

    public abstract void populateSubFilterSeparator();

    public abstract void enableZoekBox();

    public abstract void populateMultiSelectFilter(MultiSelectViewModel multiSelectViewModel);

    public abstract void populateRangeFilter(RangeViewModel rangeViewModel);

    public abstract void populateSoortAanbodContainer(SoortAanbodContainerViewModel soortAanbodContainerViewModel);

    public abstract void populateSingleSelect(SingleSelectVM singleSelectVM);

    public abstract void populateExpandedSingleSelect(ExpandableSingleSelectVM expandableSingleSelectVM);

    /**
     * Dispatches on the runtime type. SectionViewModel and a non-sub FilterSeparator both get the
     * plain separator. ExpandableSingleSelectVM is tested before SingleSelectVM, so a model that
     * is both goes to the expanded hook. Models of any other type are skipped.
     */
    public void populateFilterViewModels() {
        Log.d("Removed all filter views", "Removed all filter views");
        filterContentView.removeAllViews();
        for (SearchViewModel searchViewModel : getVisibleSearchViewModels()) {

            if (searchViewModel instanceof SectionViewModel) {
                populateFilterSeparator();
            } else if (searchViewModel instanceof FilterSeparator) {
                boolean isSubSeperator = ((FilterSeparator) searchViewModel).isSubSeperator;
                if (isSubSeperator) {
                    populateSubFilterSeparator();
                } else {
                    populateFilterSeparator();
                }
            } else if (searchViewModel instanceof RangeViewModel) {
                RangeViewModel rangeViewModel = (RangeViewModel) searchViewModel;
                // Validation comes right after population because validateRangeFilter reads the
                // min and max text from the views just added under this key.
                populateRangeFilter(rangeViewModel);

                // validate filters
                validateRangeFilter(rangeViewModel.key);
            } else if (searchViewModel instanceof ExpandableSingleSelectVM) {
                populateExpandedSingleSelect((ExpandableSingleSelectVM) searchViewModel);
            } else if (searchViewModel instanceof SingleSelectVM) {
                populateSingleSelect((SingleSelectVM) searchViewModel);
            } else if (searchViewModel instanceof MultiSelectViewModel) {
                populateMultiSelectFilter((MultiSelectViewModel) searchViewModel);
            } else if (searchViewModel instanceof LocationViewModel) {
                enableZoekBox();

            } else if (searchViewModel instanceof SoortAanbodContainerViewModel) {
                populateSoortAanbodContainer((SoortAanbodContainerViewModel) searchViewModel);
            }
        }
    }

    // region populate views

    public void populateSearchButton() {

        // A new layout is inflated on every call but attached only the first time. Later calls
        // discard it and only restyle the existing button.
        ViewGroup searchButton = (ViewGroup) getLayoutInflater().inflate(R.layout.filter_search_button, filterParentView, false);
        searchButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_search_button));

        if (this.searchButton == null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Pinned to the bottom of filterParentView, with the same filter_horizontal_margin on
            // all four sides.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            int additionalBottomHeight = getResources().getDimensionPixelSize(R.dimen.filter_horizontal_margin);
            params.setMargins(additionalBottomHeight, additionalBottomHeight, additionalBottomHeight, additionalBottomHeight);
            searchButton.setLayoutParams(params);
            this.searchButton = searchButton.findViewById(R.id.searchButton);
            filterParentView.addView(searchButton);
        }

        this.searchButton.setText(searchButtonViewModel.text);

        // The background is mutated before recolouring, so the colour change applies only to this
        // button.
        GradientDrawable shape = (GradientDrawable) this.searchButton.getBackground().mutate();
        shape.setColor(ContextCompat.getColor(this, searchButtonViewModel.buttonColor));
        this.searchButton.setEnabled(searchButtonViewModel.enabled);
    }

    /**
     * The parameters are updated first, so a range check or count request below already sees the
     * new selection.
     */
    public void onFilterChanged(FilterViewModel filterViewModel, SelectedOption selectedValue) {
        // 1. update filter parameters
        searchParameters.updateFilter(filterViewModel.key, selectedValue);

        hideKeyboard();

        //If this is a range search validate it, and return if the filter is invalid
        if(isRangeChanged){
            // An invalid range hides the suggestions and stops here, so the view models, views,
            // count and analytics are left unchanged.
            if (!validateRangeFilter(searchButtonViewModel.rangeFilterKey)){
                View filterSuggestions = filterParentView.findViewById(R.id.filterSuggestions);
                filterSuggestions.setVisibility(View.GONE);
                return;
            }
        }

        // 2. conditionally update view models
        FilterViewModelMapper.updateFilterViewModel(searchViewModels, filterViewModel, selectedValue, filterDefinition, searchParameters, comingFromMap);

        // 3. refresh view
        updateSearchQueryAndRefreshView();

        // Analytics are reported last, and only after a change has passed the range check.
        filterAnalyticsPresenter.onFilterChanged(filterViewModel, selectedValue);
    }



    /**
     * Rebuilds the views, then refreshes the button: through a count request normally, or through
     * the map variant when coming from the map.
     */
    public void updateSearchQueryAndRefreshView() {

        populateFilterViewModels(); // update parameters
        getTotalResultCount(); // update the button
        if(comingFromMap){
            SearchButtonViewModelMapper.updateSearchButtonForMap(searchButtonViewModel,this);
        }
    }

    /**
     * Takes the first visible RangeViewModel whose key matches, ignoring case. Returns false if
     * there is none or its tagged container is not in filterContentView. It then writes the typed
     * values into searchParameters, validates them, restyles the fields and reports valid ranges
     * to analytics.
     */
    public boolean validateRangeFilter(String rangeFilterFilterKey) {

        // Cleared whatever the outcome, so one onFilterChanged call triggers at most one
        // validation.
        isRangeChanged = false;
        RangeViewModel filterViewModel = null;
        for (SearchViewModel searchViewModel : searchViewModels) {
            if (searchViewModel instanceof RangeViewModel && searchViewModel.isVisible) {
                if (((RangeViewModel) searchViewModel).key.equalsIgnoreCase(rangeFilterFilterKey)) {
                    filterViewModel = (RangeViewModel) searchViewModel;
                    break;
                }
            }
        }

        if (filterViewModel == null) return false;

        ViewGroup rangeFilterContainer = filterContentView.findViewWithTag(filterViewModel.key);

        if (rangeFilterContainer == null) return false;

        RangeFilterEditText minView = rangeFilterContainer.findViewById(R.id.min);
        RangeFilterEditText maxView = rangeFilterContainer.findViewById(R.id.max);
        String minValue = minView.getText().toString();
        String maxValue = maxView.getText().toString();

        // The lookup uses the key exactly as passed. It expects searchParameters to already hold
        // an option for it, since the option is changed in place.
        SelectedOption selectedOption = searchParameters.getFilters().get(rangeFilterFilterKey);
        selectedOption.wrappedValues = RangeFilterViewModelMapper.getSelectedValuesForRangeFilter(filterDefinition, rangeFilterFilterKey, minValue, maxValue);

        // validate range
        filterViewModel.validate(minValue, maxValue);

        updateRangeView(minValue, maxValue, filterViewModel);

        hideKeyboard();

        if (!filterViewModel.isValid) {
            return false;
        } else {
            String queryString = FilterUtils.INSTANCE.getRangeFilterQueryString(filterDefinition.getFilterWithKey(rangeFilterFilterKey), selectedOption);
            filterAnalyticsPresenter.onRangeFilterChanged(filterViewModel.key, queryString);
            // Reached only in the valid branch, so this always returns true.
            return filterViewModel.isValid;
        }
    }

    /**
     * Only forwards the flag to the analytics presenter.
     */
    public void onRangeFilterUpdated(boolean isUpdated) {
        filterAnalyticsPresenter.setRangedChanged(isUpdated);
    }

    // endregion

    // region manage keyboard

    public void hideKeyboard() {

        // Uses the focused view's window token, or a new unattached View when nothing has focus.
        // It also hides the suggestions popup if it exists.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view == null) view = new View(this);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        ViewGroup autoSuggestPopupView = filterParentView.findViewById(R.id.filterSuggestions);
        if (autoSuggestPopupView != null) {
            autoSuggestPopupView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToolTip(@NonNull final ToolTipViewModel toolTipViewModel) {
        // Posted so the tooltip is built after pending layout, anchored to the toolbar bell view.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                toolTip = new ToolTip(findViewById(R.id.toolbar_bell), toolTipViewModel);
                toolTip.show();
            }
        });
    }

    @Override
    public void hideToolTip() {
        // Only dismisses a tooltip that was shown; the field keeps its last reference.
        if(toolTip != null) {
            toolTip.dismiss();
        }
    }

    // endregion

}
