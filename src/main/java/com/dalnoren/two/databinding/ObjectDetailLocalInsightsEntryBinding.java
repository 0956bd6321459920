/*
 * Declares the typed binding for the object_detail_local_insights_entry layout. It exposes an
 * arrow ImageView, a CardView and a neighbourhood label TextView, together with one bindable
 * LocalInsightsPreviewSectionModel. The view fields are fixed at construction from views the
 * concrete subclass locates. The model changes through an abstract setter that the subclass
 * implements to schedule a rebind, and the getter returns the last stored value. The static
 * inflate and bind factories use DataBindingUtil's default component when none is supplied.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.objectinsights.LocalInsightsPreviewSectionModel;

public abstract class ObjectDetailLocalInsightsEntryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CardView image;

  @NonNull
  public final TextView neighbourhoodLabel;

  /**
   * Writing this public field directly skips the setter's dirty flag, so the views would not
   * refresh.
   */
  @Bindable
  public LocalInsightsPreviewSectionModel mLocalInsightsPreviewModel;

  /**
   * The argument order arrow, image, label must match the slots the subclass passes from its
   * mapped view array.
   */
  public ObjectDetailLocalInsightsEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, CardView image, TextView neighbourhoodLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.image = image;
    this.neighbourhoodLabel = neighbourhoodLabel;
  }

  public abstract void setLocalInsightsPreviewModel(
      @Nullable LocalInsightsPreviewSectionModel localInsightsPreviewModel);

  @Nullable
  public LocalInsightsPreviewSectionModel getLocalInsightsPreviewModel() {
    return mLocalInsightsPreviewModel;
  }

  @NonNull
  public static ObjectDetailLocalInsightsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailLocalInsightsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates under root, attaches only when attachToRoot is true, and returns
    // the typed binding.
    return ViewDataBinding.<ObjectDetailLocalInsightsEntryBinding>inflateInternal(inflater, R.layout.object_detail_local_insights_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ObjectDetailLocalInsightsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ObjectDetailLocalInsightsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and left detached, for the caller to add.
    return ViewDataBinding.<ObjectDetailLocalInsightsEntryBinding>inflateInternal(inflater, R.layout.object_detail_local_insights_entry, null, false, component);
  }

  public static ObjectDetailLocalInsightsEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ObjectDetailLocalInsightsEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from object_detail_local_insights_entry.
    return (ObjectDetailLocalInsightsEntryBinding)bind(component, view, R.layout.object_detail_local_insights_entry);
  }
}
