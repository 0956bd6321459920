package com.dalnoren.two.view.resultlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;
import com.dalnoren.two.model.enums.FragmentCachingMethod;
import com.dalnoren.two.view.home.HomeActivity;
import com.dalnoren.two.view.search.SearchFilterActivity;
import com.dalnoren.two.view.search.SortFilterFragment;

/**
 * Error screen for the main result list, which also shows the filter and sort bar so users can
 * change the search from here.
 */
public class ResultListErrorFragment extends BaseObjectsListErrorFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Parent setup runs first, so the toolbar and error text are in place before the bar is
        // added.
        super.onViewCreated(view, savedInstanceState);

        view.setBackgroundColor(Color.WHITE);

        View filterAndSortToolbar = view.findViewById(R.id.filterAndSortToolbar);
        // The bar is set visible here; this class does not show it otherwise.
        filterAndSortToolbar.setVisibility(View.VISIBLE);

        createFilterAndSortBarClickListeners(filterAndSortToolbar);
    }

    @Override
    public void onReload() {
        ((HomeActivity)getActivity()).loadFotoResultList(FragmentCachingMethod.CLEARCACHE);
    }

    /**
     * Creates the click listeners for the sort and filter bars.
     *
     * @param filterAndSortToolbar  ViewGroup holding the views to click on.
     */
    private void createFilterAndSortBarClickListeners(@NonNull View filterAndSortToolbar){
        // Find the two buttons in the results filter sort bar.
        View sortBar = filterAndSortToolbar.findViewById(R.id.sortBar);
        View searchBar = filterAndSortToolbar.findViewById(R.id.searchBar);

        // Show the sort dialog on top of the results page.
        sortBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SortFilterFragment sortFilterFragment = new SortFilterFragment();
                sortFilterFragment.show(getActivity().getSupportFragmentManager(), "sortFilterFragment");
            }
        });

        // Open the search filter screen.
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchFilterActivity.class);
                // Started from the activity, so the result goes to the activity's
                // onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent, HomeActivity.SEARCH_REQUEST_CODE);
            }
        });

    }
}
