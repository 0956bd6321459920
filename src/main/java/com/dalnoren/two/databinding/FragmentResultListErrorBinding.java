/*
 * Declares the typed view holder for the fragment_result_list_error layout: an error icon and
 * text, a toolbar view and a reload text view. It also holds one bindable variable, the
 * ProfileUIEventListener, whose setter the concrete subclass implements. The static inflate and
 * bind overloads all pass this layout id to ViewDataBinding.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.profile.ProfileUIEventListener;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class FragmentResultListErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FundaTextView errorText;

  @NonNull
  public final View filterAndSortToolbar;

  @NonNull
  public final FundaTextView reload;

  /**
   * Read by the subclass when reload is clicked, so it must hold the current listener; it is set
   * only through setProfileUIEventListener, not assigned directly.
   */
  @Bindable
  public ProfileUIEventListener mProfileUIEventListener;

  /**
   * _localFieldCount sets how many observable slots the base class allocates.
   */
  public FragmentResultListErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView errorIcon, FundaTextView errorText, View filterAndSortToolbar,
      FundaTextView reload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.filterAndSortToolbar = filterAndSortToolbar;
    this.reload = reload;
  }

  /**
   * Implementations must store the value and notify observers of the change.
   */
  public abstract void setProfileUIEventListener(@Nullable ProfileUIEventListener profileUIEventListener);

  @Nullable
  public ProfileUIEventListener getProfileUIEventListener() {
    // Returns null until a listener has been set.
    return mProfileUIEventListener;
  }

  @NonNull
  public static FragmentResultListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentResultListErrorBinding>inflateInternal(inflater, R.layout.fragment_result_list_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentResultListErrorBinding>inflateInternal(inflater, R.layout.fragment_result_list_error, null, false, component);
  }

  public static FragmentResultListErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultListErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_result_list_error layout, because the
    // lookup is by this layout id.
    return (FragmentResultListErrorBinding)bind(component, view, R.layout.fragment_result_list_error);
  }
}
