/*
 * Declares the binding type for the preview_personal_note layout. It exposes four of the layout's
 * views as final fields and holds three bindable variables: a click listener for adding more, an
 * analytics callback and a PreviewPersonalNoteViewModel. The view references are handed in once
 * through the constructor. The variables change through abstract setters that a subclass
 * implements and are read back through plain getters. Instances come from the static inflate and
 * bind factories, which fill in DataBindingUtil.getDefaultComponent() where no component is given
 * and resolve the layout by its resource id.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.personalnotes.PreviewPersonalNoteAnalyticsCallback;
import com.dalnoren.two.features.personalnotes.PreviewPersonalNoteViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class PreviewPersonalNoteBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set only in the constructor, so callers may keep them for
   * the binding's lifetime.
   */
  @NonNull
  public final FundaTextView expandButton;

  @NonNull
  public final View gradient;

  @NonNull
  public final LinearLayout noteSummary;

  @NonNull
  public final RelativeLayout parentView;

  /**
   * The three variable fields are public, but writing them directly skips the subclass setters and
   * so requests no rebind.
   */
  @Bindable
  public View.OnClickListener mAddMoreListener;

  @Bindable
  public PreviewPersonalNoteAnalyticsCallback mAnalyticsCallbackPreview;

  @Bindable
  public PreviewPersonalNoteViewModel mPreviewNoteModel;

  /**
   * Expects the views in the order expand button, gradient, note summary, parent view; they are
   * stored as given, without null checks.
   */
  public PreviewPersonalNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FundaTextView expandButton, View gradient, LinearLayout noteSummary,
      RelativeLayout parentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandButton = expandButton;
    this.gradient = gradient;
    this.noteSummary = noteSummary;
    this.parentView = parentView;
  }

  public abstract void setAddMoreListener(@Nullable View.OnClickListener addMoreListener);

  @Nullable
  public View.OnClickListener getAddMoreListener() {
    return mAddMoreListener;
  }

  public abstract void setAnalyticsCallbackPreview(
      @Nullable PreviewPersonalNoteAnalyticsCallback analyticsCallbackPreview);

  @Nullable
  public PreviewPersonalNoteAnalyticsCallback getAnalyticsCallbackPreview() {
    return mAnalyticsCallbackPreview;
  }

  public abstract void setPreviewNoteModel(
      @Nullable PreviewPersonalNoteViewModel previewNoteModel);

  @Nullable
  public PreviewPersonalNoteViewModel getPreviewNoteModel() {
    return mPreviewNoteModel;
  }

  @NonNull
  public static PreviewPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreviewPersonalNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviewPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached; use the four-argument overload to attach to a
    // container.
    return ViewDataBinding.<PreviewPersonalNoteBinding>inflateInternal(inflater, R.layout.preview_personal_note, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PreviewPersonalNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviewPersonalNoteBinding>inflateInternal(inflater, R.layout.preview_personal_note, root, attachToRoot, component);
  }

  public static PreviewPersonalNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreviewPersonalNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviewPersonalNoteBinding)bind(component, view, R.layout.preview_personal_note);
  }
}
