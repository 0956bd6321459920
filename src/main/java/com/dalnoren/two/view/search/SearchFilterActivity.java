/*
 * Builds the search filter screen by inflating one row per filter view model into
 * filterContentView, and routes each user change either to onFilterChanged or to the search filter
 * presenter. The presenter drives the screen through the view-interface callbacks: updateFilters,
 * refreshFilterUi and onSearchDefinitionUpdated rebuild searchViewModels from filterDefinition and
 * searchParameters, then redraw. Click handlers read soortAanbod, neighbourhoodFilter,
 * filterDefinition and searchParameters when the click happens, not when the row is built, so
 * later updates to these fields reach existing rows. Call order matters: onCreate creates the
 * presenter before onStart uses the field directly, the login receiver lives from the first
 * onResume until onDestroy, and connectivity listening runs from onResume to onPause.
 */
package com.dalnoren.two.view.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnoren.two.R;
import com.dalnoren.two.abtesting.FundaABTesting;
import com.dalnoren.two.analytics.FundaAnalytics;
import com.dalnoren.two.api.DisposableManager;
import com.dalnoren.two.api.breadcrumb.DropBreadcrumb;
import com.dalnoren.two.databinding.FilterLocationBinding;
import com.dalnoren.two.databinding.SoortaanbodToggleBinding;
import com.dalnoren.two.features.locationfilter.LocationFilterActivity;
import com.dalnoren.two.features.multiplelocation.model.SearchDefinition;
import com.dalnoren.two.features.savedsearch.SavedSearchDialog;
import com.dalnoren.two.features.savedsearch.SavedSearchSharedPreferences;
import com.dalnoren.two.features.savedsearch.SavedSearchToolTipPresenter;
import com.dalnoren.two.features.search.mappers.ChannelFilterViewModelMapper;
import com.dalnoren.two.features.search.mappers.FilterViewModelMapper;
import com.dalnoren.two.features.search.mappers.MultiSelectFilterViewModelMapper;
import com.dalnoren.two.features.search.mappers.RangeFilterViewModelMapper;
import com.dalnoren.two.features.search.mappers.SearchButtonViewModelMapper;
import com.dalnoren.two.features.search.mappers.SingleSelectFilterViewModelMapper;
import com.dalnoren.two.features.search.models.NeighbourhoodModel;
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinition;
import com.dalnoren.two.features.search.models.searchfilter.FilterDefinitionExtensionsKt;
import com.dalnoren.two.features.search.presenters.SearchFilterPresenter;
import com.dalnoren.two.features.search.presenters.SearchFilterViewInterface;
import com.dalnoren.two.features.search.viewmodels.ExpandableSingleSelectVM;
import com.dalnoren.two.features.search.viewmodels.FilterViewModel;
import com.dalnoren.two.features.search.viewmodels.MultiSelectViewModel;
import com.dalnoren.two.features.search.viewmodels.OptionVM;
import com.dalnoren.two.features.search.viewmodels.RangeSuggestionViewModel;
import com.dalnoren.two.features.search.viewmodels.RangeViewModel;
import com.dalnoren.two.features.search.viewmodels.SearchButtonViewModel;
import com.dalnoren.two.features.search.viewmodels.SingleSelectVM;
import com.dalnoren.two.features.search.viewmodels.SoortAanbodContainerViewModel;
import com.dalnoren.two.features.search.viewmodels.SoortAanbodToggle;
import com.dalnoren.two.features.zoekboxlabel.ZoekBoxLabelViewModel;
import com.dalnoren.two.features.zoekboxlabel.ZoekboxLabelPresenter;
import com.dalnoren.two.features.zoekboxlabel.ZoekboxLabelViewInterface;
import com.dalnoren.two.utils.Cache;
import com.dalnoren.two.utils.Connectivity;
import com.dalnoren.two.utils.ResponseCode;
import com.dalnoren.two.utils.SelectedOption;
import com.dalnoren.two.utils.view.FundaAlphaFeedbackViewWrapper;
import com.dalnoren.two.utils.view.FundaButton;
import com.dalnoren.two.utils.view.FundaButtonKt;
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.utils.view.RangeFilterEditText;
import com.dalnoren.two.utils.view.Utils;
import com.dalnoren.two.view.shared.CustomToolBarProvider;
import com.dalnoren.two.view.shared.ToolBarManager;
import com.dalnoren.two.viewmodel.shared.ToolBarViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view for both the search filter presenter and the zoekbox label presenter. It also
 * handles soortAanbod toggles, supplies the custom toolbar and receives connectivity changes.
 */
public class SearchFilterActivity extends BaseFilterActivity implements SoortAanbodToggleListener, SearchFilterViewInterface, CustomToolBarProvider, Connectivity.ConnectionListener, ZoekboxLabelViewInterface {

    /**
     * Bundle key under which onSaveInstanceState stores the presenter's search definitions. The
     * stored string is singular while the constant name is plural, so read the entry through this
     * constant rather than by its name.
     */
    public static final String SEARCH_DEFINITIONS = "SEARCH_DEFINITION";

    /**
     * Stays null until getSearchFilterPresenter first runs. onStart reads the field directly and
     * relies on onCreate having already called the getter.
     */
    private SearchFilterPresenter searchFilterPresenter = null;
    /**
     * Built eagerly with this activity as its view. enableZoekBox and onSearchDefinitionUpdated
     * pass it the search definition whose label should be shown.
     */
    private ZoekboxLabelPresenter zoekboxLabelPresenter = new ZoekboxLabelPresenter(this);

    /**
     * Stays null until the first onResume. The bell click handler checks for null because
     * initSaveSearch may set up the bell before that.
     */
    private SavedSearchToolTipPresenter savedSearchToolTipPresenter = null;

    /**
     * Non-null exactly while the receiver is registered. The null check in onResume prevents a
     * second registration on later resumes, and onDestroy clears it after unregistering.
     */
    @Nullable
    private BroadcastReceiver loginStateBroadcastReceiver = null;
    /**
     * Only broadcasts with this action reach the receiver, which forwards the whole intent to the
     * presenter's onLoggedIn.
     */
    private IntentFilter loginIntentFilter = new IntentFilter("_login_success_");
    /**
     * Holds the last neighbourhood model passed to addNeighbourhoodFilterOnMemory. When set, it is
     * serialized to JSON and sent along to the multi-select options screen.
     */
    private NeighbourhoodModel neighbourhoodFilter = null;
    /**
     * Value of the currently selected channel. It is set from the container view model when the
     * toggles are built, updated in onToggled, and passed to the presenter for neighbourhood
     * fetches, zoekbox clicks and resets.
     */
    private String soortAanbod;


    /**
     * Assigned only in initSaveSearch, from the toolbar. toggleBellIconVisibility dereferences it,
     * so initSaveSearch must run before that call.
     */
    private LottieAnimationView bellIcon = null;
    /**
     * Static, so the delayed bell animation plays at most once per process, across all instances
     * of this activity. It is set in doFinally, so success, error and disposal all stop later
     * rings.
     */
    private static boolean didBellRing = false;

    /**
     * Creates the presenter once and reuses it afterwards. The private "_user_pref" preferences
     * are looked up on every call but are only used for the A/B testing helper the first time.
     */
    private SearchFilterPresenter getSearchFilterPresenter() {

        SharedPreferences prefs = getSharedPreferences("_user_pref", Context.MODE_PRIVATE);

        if (searchFilterPresenter == null) {
            FundaABTesting fundaABTesting = new FundaABTesting(prefs);
            searchFilterPresenter = new SearchFilterPresenter(FundaAnalytics.getInstance(), getSearchFilterRepository(), new DisposableManager(), this, fundaABTesting);
        }
        return searchFilterPresenter;
    }

    /**
     * Returns null until initSaveSearch has run.
     */
    public LottieAnimationView getBellIcon() {
        return bellIcon;
    }

    //region Methods to populate the views required using viewmodels
    @Override
    public void populateSubFilterSeparator() {
        // Draws a 1dp-high, full-width line indented by the separator margin at its start edge. It
        // is appended after whatever rows are already in filterContentView.
        View view = new View(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.convertDpToPixel(1, this));
        layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.filter_sub_separator_margin));
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.funda_grey_lighter));
        filterContentView.addView(view, layoutParams);
    }

    @Override
    public void populateSoortAanbodContainer(SoortAanbodContainerViewModel soortAanbodContainerViewModel) {
        // Records the selected channel before the toggles are built, so soortAanbod is set even if
        // the user never taps a toggle.
        soortAanbod = soortAanbodContainerViewModel.selectedOption.value;
        // Inflated without attaching (false) so it can be filled first and then added as one view.
        LinearLayout toggleHolder = (LinearLayout) getLayoutInflater().inflate(R.layout.soortaanbod_container, filterContentView, false);
        List<SoortAanbodToggle> toggles = soortAanbodContainerViewModel.soortAanbodToggles;
        int size = toggles.size();
        for (int i = 0; i < size; i++) {
            SoortAanbodToggle toggle = toggles.get(i);
            // attachToRoot is true, so each toggle is added to toggleHolder straight away. Setting
            // the handler to this makes taps arrive at onToggled.
            SoortaanbodToggleBinding toggleBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.soortaanbod_toggle, toggleHolder, true);
            toggleBinding.setSoortAanbodToggle(toggle);
            toggleBinding.setSoortAanbodContainer(soortAanbodContainerViewModel);
            toggleBinding.setHandler(this);

        }
        filterContentView.addView(toggleHolder);
    }

    @Override
    public void populateSingleSelect(final SingleSelectVM singleSelectVM) {

        // An invisible view model produces no row at all, so nothing in filterContentView carries
        // its key as a tag.
        if (!singleSelectVM.isVisible) {
            return;
        }

        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.filter_singleselect, filterContentView, false);
        ImageView icon = viewGroup.findViewById(R.id.icon);

        // A value of 0 means no icon resource, and the layout's default image is kept.
        if (singleSelectVM.filterIcon != 0) {
            icon.setImageResource(singleSelectVM.filterIcon);
        }
        FundaTextView title = viewGroup.findViewById(R.id.title);
        title.setText(singleSelectVM.title);

        // Captured once when the row is built. Clicks pass this reference and do not re-read the
        // field after updateSingleSelectVM has run.
        final SelectedOption selectedOption = singleSelectVM.selectedOption;
        FlexboxLayout singleSelectOptions = viewGroup.findViewById(R.id.singleSelectOptions);

        for (final OptionVM option : singleSelectVM.options) {

            // Each option becomes its own button in a flexbox. The selected state, the cross mark
            // and the text colour all come from the option view model.
            ViewGroup optionHolder = (ViewGroup) getLayoutInflater().inflate(R.layout.search_singleselect_default_option, singleSelectOptions, false);
            FundaButton optionView = optionHolder.findViewById(R.id.option);
            optionView.setText(option.label);
            optionView.setSelected(option.isSelected);
            FundaButtonKt.toggleCross(optionView, option.isSelected);
            optionView.setTextColor(ContextCompat.getColor(getApplicationContext(), option.color));

            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mapper updates the view model for the tapped option first, so
                    // onFilterChanged sees the updated state.
                    SingleSelectFilterViewModelMapper.INSTANCE.updateSingleSelectVM(singleSelectVM, option);
                    onFilterChanged(singleSelectVM, selectedOption);
                }
            });

            singleSelectOptions.addView(optionHolder);
        }
        // Tagging the row with the filter key lets other code find this row by key.
        viewGroup.setTag(singleSelectVM.key);
        filterContentView.addView(viewGroup);
    }

    @Override
    public void populateExpandedSingleSelect(final ExpandableSingleSelectVM expandableSingleSelectVM) {

        if (!expandableSingleSelectVM.isVisible) {
            return;
        }

        // Has two presentations: expanded shows a ListView of all options, and collapsed shows a
        // row of shownOptions plus endView. The expand state stored in the view model decides
        // which one is visible.
        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.filter_singleselect_expandable, filterContentView, false);
        ViewGroup expandGroup = viewGroup.findViewById(R.id.expandGroup);

        final FundaTextView expanderText = expandGroup.findViewById(R.id.expandText);
        expanderText.setText(getString(expandableSingleSelectVM.getExpandTextResource()));

        ImageView icon = viewGroup.findViewById(R.id.icon);
        if (expandableSingleSelectVM.filterIcon != 0) {
            icon.setImageResource(expandableSingleSelectVM.filterIcon);
        }
        FundaTextView title = viewGroup.findViewById(R.id.title);
        title.setText(expandableSingleSelectVM.getTitle());

        List<OptionVM> allOptions = expandableSingleSelectVM.getOptions();


        final ListView expandView = viewGroup.findViewById(R.id.listexpand);

        final ViewGroup optionsView = viewGroup.findViewById(R.id.options);
        final FundaTextView endView = viewGroup.findViewById(R.id.end);
        final ImageView expandIcon;

        final ExpandableSingleSelectAdapter expandableSingleSelectAdapter = new ExpandableSingleSelectAdapter(this,
                R.layout.search_singleselect_item, allOptions);
        expandView.setAdapter(expandableSingleSelectAdapter);
        Utils.updateListViewSize(expandView);
        expandView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                OptionVM selectedItem = (OptionVM) expandView.getItemAtPosition(position);
                // The current selection is read from searchParameters at click time, so the
                // filters must hold an entry for this key. Tapping the value that is already
                // selected (compared ignoring case) resets to the default. For example, tapping
                // "3" while "3" is stored sends the defaultValue. Any other value becomes the new
                // selection, and the list collapses.
                SelectedOption selectedValue = searchParameters.getFilters().get(expandableSingleSelectVM.key);

                if (selectedValue.value.equalsIgnoreCase(selectedItem.value)) {
                    expandableSingleSelectVM.resetToDefaultValues();
                    onFilterChanged(expandableSingleSelectVM, new SelectedOption(expandableSingleSelectVM.defaultValue));
                } else {
                    expandableSingleSelectVM.updateListOptions(selectedItem.value);
                    expandableSingleSelectVM.updateExpandedState();
                    onFilterChanged(expandableSingleSelectVM, new SelectedOption(selectedItem.label, selectedItem.value));
                }
                // Redraws the list rows after the view model has changed their selected states.
                expandableSingleSelectAdapter.notifyDataSetChanged();
            }
        });
        expandIcon = expandGroup.findViewById(R.id.expand);
        expandGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the expand state first, because the text, icon and visibility below are
                // all read back from the view model.
                expandableSingleSelectVM.updateExpandedState();
                expanderText.setText(getString(expandableSingleSelectVM.getExpandTextResource()));
                expandIcon.setImageResource(expandableSingleSelectVM.getExpandIcon());
                FundaAlphaFeedbackViewWrapper.from(expandGroup);
                if (expandableSingleSelectVM.isExpanded()) {
                    expandView.setVisibility(View.VISIBLE);
                    optionsView.setVisibility(View.GONE);
                    endView.setVisibility(View.GONE);
                } else {
                    expandView.setVisibility(View.GONE);
                    optionsView.setVisibility(View.VISIBLE);
                    endView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Applies the stored expand state once at build time. After that, only the click handler
        // changes it.
        expandIcon.setImageResource(expandableSingleSelectVM.getExpandIcon());
        if (expandableSingleSelectVM.isExpanded()) {
            expandView.setVisibility(View.VISIBLE);
            optionsView.setVisibility(View.GONE);
            endView.setVisibility(View.GONE);
        } else {
            expandView.setVisibility(View.GONE);
            optionsView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.VISIBLE);
        }
        // Clears any children the layout defines before the shown options are added.
        optionsView.removeAllViews();

        List<OptionVM> shownOptions = expandableSingleSelectVM.getShownOptions();
        for (final OptionVM optionVM : shownOptions) {

            ViewGroup optionHolder = (ViewGroup) getLayoutInflater().inflate(R.layout.search_singleselect_default_option,
                    optionsView, false);
            FundaButton optionView = optionHolder.findViewById(R.id.option);
            optionView.setSelected(optionVM.isSelected);
            optionView.setText(optionVM.label);
            FundaButtonKt.toggleCross(optionView, optionVM.isSelected);
            optionView.setTextColor(ContextCompat.getColor(SearchFilterActivity.this, optionVM.color));

            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectedOption selectedValue = searchParameters.getFilters().get(expandableSingleSelectVM.key);

                    // Uses the same toggle rule as the expanded list. Deselecting also calls
                    // showDefaultOptions so the collapsed row goes back to its default options.
                    if (selectedValue.value.equalsIgnoreCase(optionVM.value)) {
                        expandableSingleSelectVM.resetToDefaultValues();
                        expandableSingleSelectVM.showDefaultOptions();
                        onFilterChanged(expandableSingleSelectVM, new SelectedOption(expandableSingleSelectVM.defaultValue));
                    } else {
                        expandableSingleSelectVM.updateShownOptions(optionVM.value);
                        onFilterChanged(expandableSingleSelectVM, new SelectedOption(optionVM.label, optionVM.value));
                    }
                }
            });

            optionsView.addView(optionHolder);
        }

        filterContentView.addView(viewGroup);
    }

    @Override
    public void populateMultiSelectFilter(final MultiSelectViewModel multiSelectViewModel) {
        // The row shows a title, a subtitle and one chip for each selected option. Tapping the row
        // opens the full option list in another activity.
        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.filter_multi, filterContentView, false);
        SelectedOption multiSelectAnswerVM = searchParameters.getFilters().get(multiSelectViewModel.key);

        // Syncs the options with the stored answer before the selected flags are used to draw the
        // chips.
        MultiSelectFilterViewModelMapper.updateMultiSelectViewModel(multiSelectViewModel, multiSelectAnswerVM);

        TextView title = viewGroup.findViewById(R.id.title);
        TextView subTitle = viewGroup.findViewById(R.id.subTitle);
        final ImageView filterIcon = viewGroup.findViewById(R.id.filterIcon);
        title.setVisibility(multiSelectViewModel.showTitle ? View.VISIBLE : View.GONE);
        title.setText(multiSelectViewModel.title);
        subTitle.setVisibility(multiSelectViewModel.showSubTitle ? View.VISIBLE : View.GONE);
        subTitle.setText(multiSelectViewModel.subTitle);

        // Only positive values are treated as icon resources here, while the single-select rows
        // test for nonzero.
        if (multiSelectViewModel.filterIcon > 0) {
            filterIcon.setImageResource(multiSelectViewModel.filterIcon);
        }
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchFilterActivity.this, MultiSelectFilterOptionsActivity.class);
                intent.putExtra("viewModel", new Gson().toJson(multiSelectViewModel));
                if (neighbourhoodFilter != null) {
                    intent.putExtra("neighbourhoodFilter", new Gson().toJson(neighbourhoodFilter));
                }
                // Uses request code 99. onActivityResult passes every result, with its code, on to
                // the presenter.
                startActivityForResult(intent, 99);
                clearCurrentFocus();
                Context context = v.getContext();
                SearchButtonViewModelMapper.resetSearchButton(context, searchButtonViewModel, comingFromMap);
            }
        });

        //Flexbox
        FlexboxLayout flexboxLayout = viewGroup.findViewById(R.id.flexView);

        for (final OptionVM option : multiSelectViewModel.options) {
            // Unselected options get no chip. A filter with nothing selected shows only its title
            // row.
            if (!option.isSelected) continue;
            ViewGroup filterRow = (ViewGroup) getLayoutInflater().inflate(R.layout.search_multiselect_default_option, flexboxLayout, false);

            final FundaButton defaultOption = filterRow.findViewById(R.id.option);
            defaultOption.setText(option.label);

            defaultOption.setSelected(true);
            defaultOption.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.funda_blue));
            defaultOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the flag first. The presenter is then told which option was removed,
                    // for which channel and filter key. Finally the mapper builds the reset view
                    // model whose selectedOption goes to onFilterChanged.
                    option.isSelected = false;
                    getSearchFilterPresenter()
                            .onNeighbourhoodFilterOptionRemoved(option, soortAanbod, multiSelectViewModel.key);
                    FilterViewModel resetMultiselectViewModel = MultiSelectFilterViewModelMapper.getMultiselectViewModelOnOptionDeselect(filterDefinition, searchParameters, multiSelectViewModel, option);
                    onFilterChanged(multiSelectViewModel, resetMultiselectViewModel.selectedOption);

                }
            });
            FundaButtonKt.toggleCross(defaultOption, true);
            flexboxLayout.addView(filterRow);
        }
        filterContentView.addView(viewGroup);
    }

    /**
     * A single filterSuggestions container is shared by every range input, and it is emptied and
     * refilled on each text change. Each chip gets weight 1.0 so the chips split the width evenly.
     * Every chip except the last gets 2dp of right padding; with 3 suggestions, indices 0 and 1
     * are padded.
     */
    private void populateRangeSuggestions(final String key, RangeSuggestionViewModel suggestionViewModel, final RangeFilterEditText rangeEditText) {
        final ViewGroup filterSuggestions = filterParentView.findViewById(R.id.filterSuggestions);
        filterSuggestions.setVisibility(suggestionViewModel.isVisible ? View.VISIBLE : View.GONE);
        filterSuggestions.removeAllViews();
        if (!suggestionViewModel.suggestions.isEmpty()) {
            for (int i = 0; i < suggestionViewModel.suggestions.size(); i++) {
                final RangeSuggestionViewModel.SuggestionOption suggestionOption = suggestionViewModel.suggestions.get(i);
                ViewGroup optionHolder = (ViewGroup) getLayoutInflater().inflate(R.layout.suggestion_adapter, filterSuggestions, false);
                optionHolder.setTag(suggestionOption.value);
                FundaTextView option = optionHolder.findViewById(R.id.option);
                option.setText(suggestionOption.label);
                optionHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                if (i != suggestionViewModel.suggestions.size() - 1) {
                    optionHolder.setPadding(0, 0, Utils.convertDpToPixel(2, this), 0);
                }

                optionHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a suggestion hides the list and writes its label into the input.
                        // The search query is refreshed only when the range passes validation.
                        filterSuggestions.setVisibility(View.GONE);
                        rangeEditText.setText(suggestionOption.label);
                        if (validateRangeFilter(key)) {
                            updateSearchQueryAndRefreshView();
                        }
                    }
                });
                filterSuggestions.addView(optionHolder);
            }
        }
    }

    /**
     * Wires one side (min or max) of a range row. The one-element array gives the anonymous
     * listener a final holder it can change: onFocusGained writes the scroll target, and
     * onTextChanged reads it.
     */
    private void setBehaviourForRangeFilterEditText(@NonNull final ViewGroup viewGroup, @NonNull final RangeViewModel rangeViewModel, @NonNull final RangeFilterEditText.InputView inputView) {
        final RangeSuggestionViewModel rangeSuggestionViewModel = RangeFilterViewModelMapper.getRangeSuggestionViewModel(rangeViewModel.key, filterDefinition);
        final int[] scrollToPosition = new int[1];

        RangeViewModel.InputViewModel inputViewModel;
        // Holds a view id (R.id.min or R.id.max), not an index.
        int position = 0;

        if (inputView == RangeFilterEditText.InputView.MIN) {
            inputViewModel = rangeViewModel.getMin();
            position = R.id.min;
        } else {
            inputViewModel = rangeViewModel.getMax();
            position = R.id.max;
        }

        final RangeFilterEditText rangeEditText = viewGroup.findViewById(position);
        // When isHint is set, the label shows as a hint and the field stays empty. Otherwise it
        // becomes real text coloured blue.
        final boolean setAsHint = inputViewModel.isHint;
        final String label = inputViewModel.label;
        if (setAsHint) {
            rangeEditText.setHint(label);
        } else {
            rangeEditText.setText(label);
            rangeEditText.setTextColor(ContextCompat.getColor(this, R.color.funda_blue));
        }
        rangeEditText.setOnRangeChangedListener(new RangeFilterEditText.OnRangeChangedListener() {

            @Override
            public void onFocusGained() {
                // Clears the base class's change flag each time the input gains focus.
                isRangeChanged = false;
                setFocusStateForRangeFilterEditText(rangeEditText);
                searchButtonViewModel.rangeFilterKey = rangeViewModel.key;
                // While an input has focus, the search button switches to VALIDATE for this range
                // key. The keyboard-driven click in onCreate relies on that key.
                SearchButtonViewModelMapper.updateSearchButton(searchButtonViewModel, SearchFilterActivity.this, SearchButtonViewModel.Action.VALIDATE, null, comingFromMap);
                // Scrolls so the row sits 50dp below the top. For example, with the row top at
                // 800px and 2px per dp, the target is 800 - 100 = 700.
                scrollToPosition[0] = viewGroup.getTop() - Utils.convertDpToPixel(50, getApplicationContext());
                contentScroller.smoothScrollTo(0, scrollToPosition[0]);
            }

            @Override
            public void onTextChanged(String text) {
                RangeFilterViewModelMapper.updateRangeSuggestionViewModel(rangeSuggestionViewModel, text);
                populateRangeSuggestions(rangeViewModel.key, rangeSuggestionViewModel, rangeEditText);
                // Scrolls back to the target only if the view now sits above it, so new
                // suggestions do not push the row out of view.
                if (contentScroller.getScrollY() < scrollToPosition[0]) {
                    contentScroller.smoothScrollTo(0, scrollToPosition[0]);
                }
            }

            @Override
            public void onKeyBoardForceClosed() {
                hideKeyboard();
                SearchButtonViewModelMapper.resetSearchButton(SearchFilterActivity.this, searchButtonViewModel, comingFromMap);
            }

            @Override
            public void onRangeUpdated(boolean isCoherentRangeFilter) {
                onRangeFilterUpdated(isCoherentRangeFilter);
            }

            @Override
            public void onFocusLost() {
                // Hides the shared suggestions list and validates. The validation result is not
                // used here; the button then returns to its default state.
                filterParentView.findViewById(R.id.filterSuggestions).setVisibility(View.GONE);
                validateRangeFilter(rangeViewModel.key);
                SearchButtonViewModelMapper.resetSearchButton(SearchFilterActivity.this, searchButtonViewModel, comingFromMap);
            }
        }, rangeViewModel, inputView);
    }

    private void setFocusStateForRangeFilterEditText(RangeFilterEditText rangeEditText) {
        // The background must be a GradientDrawable for this cast. mutate() keeps the stroke
        // change from affecting other views that share the same drawable state.
        GradientDrawable rangeInputBackground = (GradientDrawable) rangeEditText.getBackground().mutate();
        rangeEditText.setTextColor(ContextCompat.getColor(this, R.color.funda_blue));
        rangeInputBackground.setStroke(Utils.convertDpToPixel(1, this.getApplicationContext()), ContextCompat.getColor(this, R.color.funda_blue));
    }

    @Override
    public void populateRangeFilter(RangeViewModel rangeViewModel) {

        if (!rangeViewModel.isVisible) {
            return;
        }

        // Refreshes the view model from the definition and the stored parameters before any labels
        // are read.
        RangeFilterViewModelMapper.updateRangeViewModel(rangeViewModel, filterDefinition, searchParameters);
        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.filter_range, filterContentView, false);
        ViewGroup inputContainerRange = viewGroup.findViewById(R.id.inputContainer);
        // Makes the container able to take focus in touch mode.
        inputContainerRange.setFocusableInTouchMode(true);
        inputContainerRange.setFocusable(true);
        TextView title = viewGroup.findViewById(R.id.rangeTitle);
        title.setVisibility(rangeViewModel.showTitle ? View.VISIBLE : View.GONE);
        title.setText(rangeViewModel.filterTitle);
        ImageView filterIcon = viewGroup.findViewById(R.id.icon);
        if (rangeViewModel.filterIcon > 0) {
            filterIcon.setImageResource(rangeViewModel.filterIcon);
        }
        // Wires min first and then max, and both share the one suggestion container.
        setBehaviourForRangeFilterEditText(viewGroup, rangeViewModel, RangeFilterEditText.InputView.MIN);
        setBehaviourForRangeFilterEditText(viewGroup, rangeViewModel, RangeFilterEditText.InputView.MAX);
        viewGroup.setTag(rangeViewModel.key);
        filterContentView.addView(viewGroup);
    }

    @Override
    public void populateFilterSeparator() {
        // attachToRoot is true, so the separator is appended directly.
        getLayoutInflater().inflate(R.layout.filter_section_separator, filterContentView, true);
    }
    //endregion Methods to populate the views required using viewmodels

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the presenter here, before onStart, which reads the field without the getter.
        getSearchFilterPresenter().onCreate(savedInstanceState);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a disabled button are ignored entirely.
                if (!searchButtonViewModel.enabled) {
                    return;
                }

                hideKeyboard();
                filterParentView.findViewById(R.id.filterSuggestions).setVisibility(View.GONE);

                switch (searchButtonViewModel.action) {

                    case SEARCH:
                        // Records the search event with lorrovia before the presenter is told.
                        lorrovia.trackEvent("event-search-houses");
                        //search houses
                        getSearchFilterPresenter().onSearchButtonClicked();

                        Intent dataIntent = new Intent();
                        // The parameters go to Cache and the result intent carries no extras, so
                        // the caller has to read the search from Cache.
                        Cache.storeSearchParameters(SearchFilterActivity.this, searchParameters);
                        setResult(RESULT_OK, dataIntent);
                        finish();
                        break;

                    case VALIDATE:
                        //validate coherence between by clicking on searchbutton keyboard
                        if (validateRangeFilter(searchButtonViewModel.rangeFilterKey)) {
                            updateSearchQueryAndRefreshView();
                        }
                        break;
                }
            }
        });

        // Sets up the toolbar from getToolBarViewModel. initSaveSearch later looks up the bell
        // inside this toolbar.
        ToolBarManager toolBarManager = new ToolBarManager((ViewGroup) findViewById(R.id.default_funda_toolbar));
        toolBarManager.setCustomToolBar(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (savedSearchToolTipPresenter == null) {
            savedSearchToolTipPresenter = new SavedSearchToolTipPresenter((new SavedSearchSharedPreferences(this)), getResources(), this);
        }
        // Lazily creates the tooltip presenter once, then forwards every resume to it.
        savedSearchToolTipPresenter.onResume();

        // register only once; the receiver is unregistered in onDestroy
        if (loginStateBroadcastReceiver == null) {
            loginStateBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    getSearchFilterPresenter().onLoggedIn(intent);
                }
            };
            registerReceiver(loginStateBroadcastReceiver, loginIntentFilter);
        }

        // Paired with stopRegisterForConnectivityChanges in onPause.
        startRegisterForConnectivityChanges(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the field directly, which relies on onCreate having created the presenter.
        searchFilterPresenter.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result, including code 99 from the multi-select screen, together with the
        // current parameters and definition.
        getSearchFilterPresenter().
                onActivityResult(requestCode, resultCode, data, searchParameters, filterDefinition);
    }

    @Override
    public void onMultiSelectFilterChanged(@NotNull MultiSelectViewModel multiSelectViewModel) {
        onFilterChanged(multiSelectViewModel, multiSelectViewModel.selectedOption);
    }

    @Override
    public void onStop() {
        // Stops the presenter before the activity's own stop work.
        getSearchFilterPresenter().onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the presenter's search definitions as a Parcelable under SEARCH_DEFINITIONS.
        outState.putParcelable(SEARCH_DEFINITIONS, getSearchFilterPresenter().getSearchDefinitions());
    }

    @Override
    public void onPause() {
        // The null check covers a pause that happens before the first resume created the tooltip
        // presenter.
        if (savedSearchToolTipPresenter != null) {
            savedSearchToolTipPresenter.onPause();
        }

        stopRegisterForConnectivityChanges(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cleared after unregistering so this instance never unregisters twice.
        if (loginStateBroadcastReceiver != null) {
            unregisterReceiver(loginStateBroadcastReceiver);
            loginStateBroadcastReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Only delegates to the base class.
        super.onConnected(bundle);
    }

    @Override
    public void connected() {
        // On reconnect, hides the error and refetches neighbourhoods for the channel that is
        // currently selected.
        dismissNoInternetConnectionError();

        SearchFilterPresenter presenter = getSearchFilterPresenter();
        presenter.fetchNeighbourhoods(soortAanbod);
    }

    @Override
    public void disconnected() {
        showNoInternetConnectionError();
    }

    /**
     * This methods implements {@link SearchFilterViewInterface#populateError(ResponseCode.Type)}
     *
     * @param errorType defining the current error
     */
    @Override
    public void populateError(ResponseCode.Type errorType) {
        // Only NO_INTERNET shows the connection error. Every error type puts the search button
        // into action NONE with that error.
        if (errorType == ResponseCode.Type.NO_INTERNET) {
            showNoInternetConnectionError();
        }
        SearchButtonViewModelMapper.updateSearchButton(searchButtonViewModel, this, SearchButtonViewModel.Action.NONE, errorType, comingFromMap);
    }

    @Override
    public void onToggled(SoortAanbodContainerViewModel soortAanbodContainerViewModel, SoortAanbodToggle soortAanbodToggle) {

        // The container is updated and onFilterChanged runs while soortAanbod still holds the old
        // channel. The field is updated afterwards, and then the presenter is called in order:
        // reset the map bounds, report the new channel, fetch neighbourhoods.
        ChannelFilterViewModelMapper.updateChannelContainerViewModel(soortAanbodContainerViewModel, soortAanbodToggle.value);
        onFilterChanged(soortAanbodContainerViewModel, new SelectedOption(soortAanbodToggle.label, soortAanbodToggle.value));


        soortAanbod = soortAanbodToggle.value;
        getSearchFilterPresenter().resetMapBoundingBox(soortAanbod);
        getSearchFilterPresenter().onSoortAanbodUpdated(soortAanbod);
        getSearchFilterPresenter().fetchNeighbourhoods(soortAanbod);
    }


    /**
     * Replaces the filter definition and refreshes the filter UI.
     *
     * @param newFilterDefinition representing the updated model from the api
     */
    @Override
    public void updateFilters(@NotNull FilterDefinition newFilterDefinition) {
        // Replaces the reference, so rows built from the old definition are rebuilt through
        // refreshFilterUi.
        this.filterDefinition = newFilterDefinition;
        refreshFilterUi();
    }

    /**
     * Stores the selected option for the given filter in the search parameters.
     *
     * @param filter        containing the current filter definition
     * @param selectedValue The option selected by the user has the result of the answer
     */
    @Override
    public void updateSearchParametersInMemory(@NotNull FilterDefinition.Section.Filter filter, @NotNull SelectedOption selectedValue) {
        // An existing entry with the same filter key is overwritten.
        searchParameters.addOrReplace(filter.key, selectedValue);
    }

    /**
     * Updates the ui to the correct filtering options based on the selected channel
     */
    @Override
    public void refreshFilterUi() {
        // View models are rebuilt first so the refresh draws the new ones.
        updateSearchViewModels();
        updateSearchQueryAndRefreshView();
    }

    /**
     * This method implements {@link ZoekboxLabelViewInterface#bindZoekBox(ZoekBoxLabelViewModel)}
     *
     * updates the zoekbox label
     *
     * @param viewModel to display on the zoekbox
     */
    @Override
    public void bindZoekBox(@NotNull ZoekBoxLabelViewModel viewModel) {
        // The location label is inflated at most once per content view, and it is found by its
        // "zoekBoxLabel" tag. The view model and click listener are bound only on the call that
        // inflates it.
        boolean hasAddedZoekBoxLabel = false;
        int childCount = filterContentView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = filterContentView.getChildAt(i);
            if (child != null && child.getTag() != null && child.getTag() instanceof String && ((String) child.getTag()).equalsIgnoreCase("zoekBoxLabel")) {
                hasAddedZoekBoxLabel = true;
                break;
            }
        }

        FilterLocationBinding locationBinding = null;
        if (!hasAddedZoekBoxLabel) {
            // attachToRoot is true, so the label is appended after the existing rows.
            locationBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.filter_location, filterContentView, true);
            locationBinding.getRoot().setTag("zoekBoxLabel");
        }

        if (locationBinding != null) {
            locationBinding.setViewModel(viewModel);
            locationBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the channel, definition and parameters as they are at click time.
                    getSearchFilterPresenter().onZoekBoxClicked(soortAanbod, filterDefinition, searchParameters);
                }
            });
        }
    }

    /**
     * This method implements {@link ZoekboxLabelViewInterface#enableZoekBox()}
     *
     * Updates the view for zoekbox label
     */
    @Override
    public void enableZoekBox() {
        // Looks up the search definition for the current channel and shows its label.
        zoekboxLabelPresenter.updateZoekBoxLabel(getResources(), getSearchFilterPresenter().getSearchDefinitionForSoortAanbod(soortAanbod));
    }

    /**
     * Updates the view for the zoekbox
     *
     * @param searchDefinition represents the active searchDefinition
     */
    @Override
    public void onSearchDefinitionUpdated(@NotNull SearchDefinition searchDefinition) {
        // Updates the label first, then rebuilds the filters, and finally records the search for
        // analytics.
        zoekboxLabelPresenter.updateZoekBoxLabel(getResources(), searchDefinition);
        refreshFilterUi();
        filterAnalyticsPresenter.onLocationSearched(searchDefinition);
    }

    @Override
    public void toggleBellIconVisibility(boolean showViewIcon) {
        bellIcon.setVisibility(showViewIcon ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initSaveSearch() {
        // Requires the toolbar set up in onCreate. The bell is shown and its animation speed is
        // set to 1.5.
        bellIcon = findViewById(R.id.toolbar_bell);
        bellIcon.setVisibility(View.VISIBLE);
        bellIcon.setSpeed(1.5f);
        if (!didBellRing) {
            // After a 1000ms timer on the main thread, plays frames 0 to 50. An error is turned
            // into the value 0L without playing, and doFinally marks the ring as done on every
            // outcome. addDisposable ties the subscription to the base class.
            addDisposable(Single.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnSuccess(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            bellIcon.setMinAndMaxFrame(0, 50);
                            bellIcon.playAnimation();
                        }
                    }).onErrorReturnItem(0L)
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            dontRingMore();
                        }
                    }).compose(new DropBreadcrumb.DropBreadcrumbSingle<Long>()).subscribe());
        }
        bellIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tooltip presenter may still be null if no resume has happened yet.
                if (savedSearchToolTipPresenter != null) {
                    savedSearchToolTipPresenter.onBellIconClicked();
                }
                getSearchFilterPresenter().onBellIconClicked(SearchFilterActivity.this);
            }
        });
    }

    @Override
    public void showSavedSearchDialog(@NotNull Bundle bundle) {
        // Shows the saved-search dialog under the fragment tag "saveSearch".
        SavedSearchDialog
                .Companion.newInstance(bundle)
                .show(getSupportFragmentManager(), "saveSearch");
    }

    @Override
    public void startLocationFilterActivity(@NotNull Bundle bundle, int requestCode) {
        // The bundle is nested under "BUNDLE_KEY". The result comes back through onActivityResult
        // with the given request code.
        Intent intent = new Intent(this, LocationFilterActivity.class);
        intent.putExtra("BUNDLE_KEY", bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void addNeighbourhoodFilterOnMemory(@NotNull NeighbourhoodModel neighbourhoodModel) {
        // Keeps the model and inserts its filter into the definition. The UI is not redrawn here.
        this.neighbourhoodFilter = neighbourhoodModel;
        FilterDefinitionExtensionsKt.addFilterWithAnchorKey(filterDefinition, neighbourhoodModel.getFilter());

    }

    @Override
    public void removeNeighbourhoodFilterFromMemory(@NotNull String filterKey) {
        // Edits only the definition. Redrawing is left to a later refresh.
        FilterDefinitionExtensionsKt.removeFilter(filterDefinition, filterKey);

    }

    /**
     * This method implements {@link CustomToolBarProvider#getToolBarViewModel()}
     * <p>
     * overwriting parent method to display custom views for this activity over the actionBar using a ViewModel
     *
     * @return custom ViewModel definitions for this parent view container
     */
    @Override
    public ToolBarViewModel getToolBarViewModel() {
        // The right-hand toolbar text resets the filters. It clears the parameters of the active
        // channel and removes that channel's mapped filter key from the definition. It then
        // rebuilds the view models and the button, and redraws. Analytics, the presenter and
        // lorrovia are notified only after the reset.
        return new ToolBarViewModel()
                .setTitle(getString(R.string.searchfilter_screen_name))
                .setIsTextCentered(true)
                .setRightText(getString(R.string.searchfilter_reset))
                .setSecondTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FilterViewModelMapper.resetSearchParamsInActiveChannel(searchParameters, filterDefinition);
                        FilterDefinitionExtensionsKt.removeFilter(filterDefinition, getSearchFilterPresenter().getFilterChannelKeyMap().get(soortAanbod));
                        updateSearchViewModels();
                        populateSearchButton();
                        updateSearchQueryAndRefreshView();

                        filterAnalyticsPresenter.onResetFilter();
                        getSearchFilterPresenter().onResetButtonClicked(soortAanbod, filterDefinition);
                        lorrovia.trackEvent("event-reset-search-filter");

                    }
                });

    }


    /**
     * Rebuilds the filter view models and resets the search button to its default state.
     */
    private void updateSearchViewModels() {
        // Both fields are replaced, so any search button state set earlier is discarded.
        searchViewModels = FilterViewModelMapper.getSearchViewModels(filterDefinition, searchParameters, comingFromMap);
        searchButtonViewModel = SearchButtonViewModelMapper.getDefaultSearchButton(this, comingFromMap);
    }

    /**
     * Static because it writes the static didBellRing flag.
     */
    private static void dontRingMore() {
        didBellRing = true;
    }
}
