/*
 * Declares the typed binding for the object_detail_generic_link layout. It holds two bindable
 * values, a ContactOption model and a link-click listener, and offers static factories that either
 * inflate that layout or attach to a view that already exists. The setters are abstract, so the
 * concrete subclass stores each value and schedules a rebind, while the getters just return the
 * last stored field. Every factory overload that omits a component passes DataBindingUtil's
 * default component to the overload that takes one.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.model.detailContactOption.ContactOption;
import com.dalnoren.two.utils.FundaRichTextView;

public abstract class ObjectDetailGenericLinkBinding extends ViewDataBinding {
  /**
   * Writing this public field directly skips the dirty-flag update that setModel performs in the
   * subclass, so the view would not refresh until some other change triggers a rebind.
   */
  @Bindable
  public ContactOption mModel;

  @Bindable
  public FundaRichTextView.OnLinkClickedListener mOnLinkClickListener;

  public ObjectDetailGenericLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ContactOption model);

  @Nullable
  public ContactOption getModel() {
    return mModel;
  }

  public abstract void setOnLinkClickListener(
      @Nullable FundaRichTextView.OnLinkClickedListener onLinkClickListener);

  @Nullable
  public FundaRichTextView.OnLinkClickedListener getOnLinkClickListener() {
    return mOnLinkClickListener;
  }

  @NonNull
  public static ObjectDetailGenericLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Recommended entry point; it forwards to the deprecated four-argument overload with the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailGenericLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<ObjectDetailGenericLinkBinding>inflateInternal(inflater, R.layout.object_detail_generic_link, root, attachToRoot, component);
  }

  @NonNull
  public static ObjectDetailGenericLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailGenericLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and left detached; the caller must add the returned root
    // to a hierarchy.
    return ViewDataBinding.<ObjectDetailGenericLinkBinding>inflateInternal(inflater, R.layout.object_detail_generic_link, null, false, component);
  }

  public static ObjectDetailGenericLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectDetailGenericLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from object_detail_generic_link, because the cast assumes the binding
    // found for that layout id is of this type.
    return (ObjectDetailGenericLinkBinding)bind(component, view, R.layout.object_detail_generic_link);
  }
}
