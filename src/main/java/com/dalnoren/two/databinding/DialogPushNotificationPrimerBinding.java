/*
 * Gives typed access to the views of the push-notification primer dialog layout, and creates
 * instances of itself either by inflating that layout or by wrapping a view that is already
 * inflated. Every inflate and bind overload ends in one of two library calls, inflateInternal or
 * bind. Each call passes the dialog_push_notification_primer layout id and a binding component,
 * which is DataBindingUtil's default unless the caller gives one. The library then builds the
 * concrete subclass, and that subclass fills the view fields through the constructor. The fields
 * are final and set once, so they refer to the views of a single inflated tree for the binding's
 * whole life.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnoren.two.R;
import com.dalnoren.two.utils.view.FundaTextView;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract, so callers see the view fields while the subclass supplies the binding logic. It holds
 * no bindable values and so declares no setters.
 */
public abstract class DialogPushNotificationPrimerBinding extends ViewDataBinding {
  @NonNull
  public final FundaTextView explanationTextView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final Group primerGroup;

  @NonNull
  public final Guideline primerGuideline;

  @NonNull
  public final FundaTextView primerLabelNew;

  @NonNull
  public final FundaTextView primerLoginView;

  @NonNull
  public final MaterialButton primerOkButton;

  @NonNull
  public final ConstraintLayout primerParent;

  @NonNull
  public final TextView primerPushNotificationTitle;

  @NonNull
  public final FundaTextView primerSavedSearch;

  @NonNull
  public final MaterialButton primerSettingsButton;

  @NonNull
  public final FundaTextView primerTitle;

  /**
   * After _localFieldCount, the parameters follow the alphabetical order of the field names, and a
   * subclass must pass the views in exactly that order. Swapping two parameters of the same type,
   * such as the two buttons, would still compile but would wire the wrong view.
   */
  public DialogPushNotificationPrimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FundaTextView explanationTextView,
      LottieAnimationView lottieAnimationView, Group primerGroup, Guideline primerGuideline,
      FundaTextView primerLabelNew, FundaTextView primerLoginView, MaterialButton primerOkButton,
      ConstraintLayout primerParent, TextView primerPushNotificationTitle,
      FundaTextView primerSavedSearch, MaterialButton primerSettingsButton,
      FundaTextView primerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.explanationTextView = explanationTextView;
    this.lottieAnimationView = lottieAnimationView;
    this.primerGroup = primerGroup;
    this.primerGuideline = primerGuideline;
    this.primerLabelNew = primerLabelNew;
    this.primerLoginView = primerLoginView;
    this.primerOkButton = primerOkButton;
    this.primerParent = primerParent;
    this.primerPushNotificationTitle = primerPushNotificationTitle;
    this.primerSavedSearch = primerSavedSearch;
    this.primerSettingsButton = primerSettingsButton;
    this.primerTitle = primerTitle;
  }

  @NonNull
  public static DialogPushNotificationPrimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false to the component overload, so the root view
    // comes back detached and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPushNotificationPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPushNotificationPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPushNotificationPrimerBinding>inflateInternal(inflater, R.layout.dialog_push_notification_primer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPushNotificationPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPushNotificationPrimerBinding>inflateInternal(inflater, R.layout.dialog_push_notification_primer, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The view should
   * be the root of that layout.
   */
  public static DialogPushNotificationPrimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPushNotificationPrimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPushNotificationPrimerBinding)bind(component, view, R.layout.dialog_push_notification_primer);
  }
}
