/*
 * Extends the base activity with helpers that manage fragments in the R.id.content container and
 * toggle its visibility. Every transaction uses commitNow, so the fragment state has already
 * changed when a helper returns. Adding, attaching, removing and showing first clear all custom
 * alerts; hiding and refreshing leave them. The two factory methods build result list fragments
 * and keep the latest of each in a public field.
 */
package com.dalnoren.two.view.shared.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalnoren.two.R;
import com.dalnoren.two.features.compactresultlist.ResultListResponseModel;
import com.dalnoren.two.features.kaart.MapSearchFrameLayout;
import com.dalnoren.two.view.resultlist.ResultListFragment;
import com.dalnoren.two.view.shared.CustomAlertManager;

/**
 * Base-Activity to be extended by Activity which will use fragments
 */
public abstract class BaseResultActivity extends BaseFundaActivity {
    /**
     * Last fragment built by getCompactResultListFragment, or null before the first call.
     */
    @Nullable
    public ResultListFragment compactResultListFragment;
    /**
     * Last fragment built by getResultListFragment; each call replaces it.
     */
    @Nullable
    public ResultListFragment resultFotoFragment;
    @Nullable
    public ViewGroup resultListToolBar;
    /**
     * Assigned in onCreate, so it is unset before then despite the non-null annotation.
     */
    @NonNull
    public MapSearchFrameLayout mapSearchGroup;
    @NonNull
    private ViewGroup fragmentContainer;

    public void addFragment(Fragment fragment) {
        if (fragment == null) { return; }
        CustomAlertManager.INSTANCE.removeAllAlertsFromContainer(this);
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitNow();
    }

    public void addFragmentWithId(Fragment fragment, String id) {
        if (fragment == null) return;
        CustomAlertManager.INSTANCE.removeAllAlertsFromContainer(this);
        try {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, id).commitNow();
        } catch (Exception e) {
            // Any transaction failure is rethrown unchecked with the tag in the message, so
            // callers can see which fragment failed.
            throw new RuntimeException("Failed to add fragment with id: " + id, e);
        }
    }

    public void attachFragment(Fragment fragment) {
        if (fragment == null) { return; }
        CustomAlertManager.INSTANCE.removeAllAlertsFromContainer(this);
        getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    @NonNull
    public ResultListFragment getCompactResultListFragment(ResultListResponseModel params) {
        compactResultListFragment = new ResultListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ResultListResponseModel.class.getSimpleName(), params);
        // true marks the compact list; getResultListFragment builds the same fragment type with
        // false. The model is keyed by its simple class name.
        bundle.putBoolean("RESULT_LIST_TYPE", true);
        compactResultListFragment.setArguments(bundle);

        return compactResultListFragment;
    }

    @NonNull
    public ResultListFragment getResultListFragment(ResultListResponseModel params) {
        resultFotoFragment = new ResultListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ResultListResponseModel.class.getSimpleName(), params);
        bundle.putBoolean("RESULT_LIST_TYPE", false);
        resultFotoFragment.setArguments(bundle);

        return resultFotoFragment;
    }

    public void hideFragment(Fragment fragment) {
        if (fragment == null) { return; }
        // Alerts are left in place here, unlike in showFragment.
        getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
    }

    public void hideFragmentContainer() {
        // Relies on onCreate having found the container.
        fragmentContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapSearchGroup = findViewById(R.id.mapSearchFrameLayout);
        fragmentContainer = findViewById(R.id.content);
    }

    public void refreshFragment(Fragment fragment) {
        // Detaching and then attaching in two immediate commits makes the fragment rebuild its
        // view; there is no null check, so the fragment must be non-null and managed here.
        getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    public void removeFragment(Fragment fragment) {
        if (fragment == null) { return; }
        CustomAlertManager.INSTANCE.removeAllAlertsFromContainer(this);
        // Detach and remove run in one transaction.
        getSupportFragmentManager().beginTransaction().detach(fragment).remove(fragment).commitNow();
    }

    public void showFragment(Fragment fragment) {
        if (fragment == null) { return; }
        CustomAlertManager.INSTANCE.removeAllAlertsFromContainer(this);
        getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
    }

    public void showFragmentContainer() {
        fragmentContainer.setVisibility(View.VISIBLE);
    }
}
