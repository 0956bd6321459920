/*
 * Declares handles for a close icon, a LottieAnimationView and a label in the dialog_com_msg
 * layout, a bindable ComMsgViewModel slot, and the static factories that create the binding. The
 * inflate and bind overloads without a component argument supply DataBindingUtil's default
 * component. They then call the component-taking versions, which end in
 * ViewDataBinding.inflateInternal or bind with this layout id. setViewModel is abstract and left
 * to a concrete subclass.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalnoren.two.R;
import com.dalnoren.two.features.communicate.ComMsgViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class DialogComMsgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LottieAnimationView imgLottie;

  @NonNull
  public final FundaTextView label;

  /**
   * Set this field through setViewModel; this class only stores the model and returns it from
   * getViewModel.
   */
  @Bindable
  public ComMsgViewModel mViewModel;

  /**
   * The caller passes views already resolved and cast, in this parameter order.
   */
  public DialogComMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconClose, LottieAnimationView imgLottie, FundaTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconClose = iconClose;
    this.imgLottie = imgLottie;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable ComMsgViewModel viewModel);

  @Nullable
  public ComMsgViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogComMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogComMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached for
    // the caller to place.
    return ViewDataBinding.<DialogComMsgBinding>inflateInternal(inflater, R.layout.dialog_com_msg, null, false, component);
  }

  @NonNull
  public static DialogComMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogComMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogComMsgBinding>inflateInternal(inflater, R.layout.dialog_com_msg, root, attachToRoot, component);
  }

  public static DialogComMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogComMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from dialog_com_msg.
    return (DialogComMsgBinding)bind(component, view, R.layout.dialog_com_msg);
  }
}
