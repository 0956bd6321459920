/*
 * Declares the binding for the profile_list_fragment layout. It exposes ten views as final fields,
 * four of them typed as other binding classes, and two bindable variables: a
 * ProfileUIEventListener and a ProfileListingResponse. Subclasses supply the setters, and the
 * getters return whatever was last stored. The inflate and bind overloads chain down to
 * ViewDataBinding calls with R.layout.profile_list_fragment, using DataBindingUtil's default
 * component when none is passed.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.two.R;
import com.dalnoren.two.features.profile.ProfileListingResponse;
import com.dalnoren.two.features.profile.ProfileUIEventListener;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class ProfileListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View emptyNewList;

  @NonNull
  public final View emptySavedList;

  /**
   * Typed as a binding class rather than a view, so callers reach that part of the screen's own
   * views and variables through it.
   */
  @NonNull
  public final FragmentResultListErrorBinding errorView;

  @NonNull
  public final LoginFragmentBinding loginFragment;

  @NonNull
  public final ProfileListToolbarBinding profileListToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SaveSearchRedirectBinding redirectSavedSearch;

  @NonNull
  public final LinearLayout stickyBar;

  @NonNull
  public final FundaTextView stickyBarLeftText;

  @NonNull
  public final FundaTextView totalHouseCount;

  /**
   * Both bindable variables start null and change only through the subclass setters.
   */
  @Bindable
  public ProfileUIEventListener mProfileUIEventListener;

  @Bindable
  public ProfileListingResponse mResponse;

  /**
   * Arguments are stored in the order given. emptyNewList and emptySavedList share a type, as do
   * stickyBarLeftText and totalHouseCount, so swapping either pair would still compile.
   */
  public ProfileListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyNewList, View emptySavedList, FragmentResultListErrorBinding errorView,
      LoginFragmentBinding loginFragment, ProfileListToolbarBinding profileListToolBar,
      RecyclerView recyclerView, SaveSearchRedirectBinding redirectSavedSearch,
      LinearLayout stickyBar, FundaTextView stickyBarLeftText, FundaTextView totalHouseCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyNewList = emptyNewList;
    this.emptySavedList = emptySavedList;
    this.errorView = errorView;
    this.loginFragment = loginFragment;
    this.profileListToolBar = profileListToolBar;
    this.recyclerView = recyclerView;
    this.redirectSavedSearch = redirectSavedSearch;
    this.stickyBar = stickyBar;
    this.stickyBarLeftText = stickyBarLeftText;
    this.totalHouseCount = totalHouseCount;
  }

  public abstract void setProfileUIEventListener(
      @Nullable ProfileUIEventListener profileUIEventListener);

  @Nullable
  public ProfileUIEventListener getProfileUIEventListener() {
    return mProfileUIEventListener;
  }

  public abstract void setResponse(@Nullable ProfileListingResponse response);

  @Nullable
  public ProfileListingResponse getResponse() {
    return mResponse;
  }

  @NonNull
  public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the chain ends in inflateInternal with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a component here skips the default one, which the shorter overloads fill in from
    // DataBindingUtil.
    return ViewDataBinding.<ProfileListFragmentBinding>inflateInternal(inflater, R.layout.profile_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileListFragmentBinding>inflateInternal(inflater, R.layout.profile_list_fragment, null, false, component);
  }

  /**
   * Binds an existing view hierarchy instead of inflating a new one; the view is expected to come
   * from profile_list_fragment.
   */
  public static ProfileListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (ProfileListFragmentBinding)bind(component, view, R.layout.profile_list_fragment);
  }
}
