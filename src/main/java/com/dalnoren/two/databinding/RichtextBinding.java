/*
 * Typed handle for the richtext layout, holding two bindable values, a RichText and a link-click
 * listener nested in the rich text view class, with no view references of its own. The abstract
 * setters are for a subclass, which decides how the values reach the views; the getters return the
 * stored fields. All inflate and bind overloads resolve R.layout.richtext through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import com.dalnoren.two.model.object.RichText;
import com.dalnoren.two.utils.FundaRichTextView;

@SuppressWarnings("unchecked")
public abstract class RichtextBinding extends ViewDataBinding {
  @Bindable
  public RichText mRichText;

  @Bindable
  public FundaRichTextView.OnLinkClickedListener mOnLinkClickListener;

  /**
   * No views are passed here, since this layout exposes none as fields; only the component, root
   * and local field count reach ViewDataBinding.
   */
  public RichtextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRichText(@Nullable RichText richText);

  public abstract void setOnLinkClickListener(
      @Nullable FundaRichTextView.OnLinkClickedListener onLinkClickListener);

  @Nullable
  public RichText getRichText() {
    return mRichText;
  }

  @Nullable
  public FundaRichTextView.OnLinkClickedListener getOnLinkClickListener() {
    return mOnLinkClickListener;
  }

  @NonNull
  public static RichtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RichtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichtextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // A null parent with attachToRoot false returns a root view that is not yet attached anywhere.
    return ViewDataBinding.<RichtextBinding>inflateInternal(inflater, R.layout.richtext, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RichtextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RichtextBinding>inflateInternal(inflater, R.layout.richtext, root, attachToRoot, component);
  }

  public static RichtextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RichtextBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for R.layout.richtext on an existing view and narrows it to
    // this type.
    return (RichtextBinding)bind(component, view, R.layout.richtext);
  }
}
