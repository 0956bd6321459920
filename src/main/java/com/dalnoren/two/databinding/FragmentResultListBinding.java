/*
 * Declares the typed view holder for the fragment_result_list layout. It holds an app bar, a
 * collapsing toolbar, a FundaRecyclerView list, a Lottie splash animation, two plain views and a
 * nested binding for the empty-result layout. The static inflate and bind overloads all pass this
 * layout id to ViewDataBinding. The concrete subclass supplies the mapped views, and the
 * constructor assigns them once to the final fields.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnoren.two.R;
import com.dalnoren.two.utils.view.FundaRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentResultListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ResultListEmptyBinding emptyResult;

  @NonNull
  public final View filterAndSortToolbar;

  @NonNull
  public final FundaRecyclerView recyclerListView;

  @NonNull
  public final LottieAnimationView splashAnimation;

  @NonNull
  public final View stickySearchViewGroup;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * _localFieldCount sets how many observable slots the base class allocates for this layout.
   */
  public FragmentResultListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ResultListEmptyBinding emptyResult, View filterAndSortToolbar,
      FundaRecyclerView recyclerListView, LottieAnimationView splashAnimation,
      View stickySearchViewGroup, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.emptyResult = emptyResult;
    this.filterAndSortToolbar = filterAndSortToolbar;
    this.recyclerListView = recyclerListView;
    this.splashAnimation = splashAnimation;
    this.stickySearchViewGroup = stickySearchViewGroup;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root; when false, root is used only
    // for layout params.
    return ViewDataBinding.<FragmentResultListBinding>inflateInternal(inflater, R.layout.fragment_result_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root and no container layout
    // params apply.
    return ViewDataBinding.<FragmentResultListBinding>inflateInternal(inflater, R.layout.fragment_result_list, null, false, component);
  }

  public static FragmentResultListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by this layout id, so the view must be the root of an inflated
    // fragment_result_list layout.
    return (FragmentResultListBinding)bind(component, view, R.layout.fragment_result_list);
  }
}
