/*
 * Declares the binding for the privacy_policy layout, exposing four views as final fields and two
 * bindable variables: a resolution listener and a PrivacyPolicyViewModel, whose setters a subclass
 * must supply. The static inflate and bind overloads each fall through to the version that takes a
 * binding component. When none is given they use DataBindingUtil's default, and they end in
 * ViewDataBinding's inflateInternal or bind with R.layout.privacy_policy.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.privacy.PrivacyPolicyViewModel;
import com.dalnoren.two.utils.view.FundaButton;
import com.dalnoren.two.view.objectdetail.RichTextLinesView;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final RichTextLinesView privacyDescr;

  @NonNull
  public final FundaButton privacyPolicyAccept;

  @NonNull
  public final FrameLayout privacyPolicyContainer;

  @NonNull
  public final RichTextLinesView privacyTitle;

  /**
   * Holds whatever was last stored by the subclass; it stays null until set, and getListener
   * returns it unchanged.
   */
  @Bindable
  public PrivacyPolicyViewModel.IResolutionListener mListener;

  @Bindable
  public PrivacyPolicyViewModel mViewModel;

  /**
   * Views are stored in the order given. privacyDescr and privacyTitle share a type, so swapping
   * those two arguments would still compile.
   */
  public PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RichTextLinesView privacyDescr, FundaButton privacyPolicyAccept,
      FrameLayout privacyPolicyContainer, RichTextLinesView privacyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyDescr = privacyDescr;
    this.privacyPolicyAccept = privacyPolicyAccept;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.privacyTitle = privacyTitle;
  }

  public abstract void setListener(@Nullable PrivacyPolicyViewModel.IResolutionListener listener);

  @Nullable
  public PrivacyPolicyViewModel.IResolutionListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

  @Nullable
  public PrivacyPolicyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the chain ends in the overload that passes a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyPolicyBinding>inflateInternal(inflater, R.layout.privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyPolicyBinding>inflateInternal(inflater, R.layout.privacy_policy, null, false, component);
  }

  public static PrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type.
    return (PrivacyPolicyBinding)bind(component, view, R.layout.privacy_policy);
  }
}
