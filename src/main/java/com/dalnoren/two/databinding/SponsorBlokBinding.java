/*
 * Declares the typed handle for the sponsor_blok layout. It holds seven public view references
 * fixed at construction, a bindable UnifiedBannerViewModel slot, and static factories that either
 * inflate the layout or attach to a view that is already inflated. Each factory passes
 * R.layout.sponsor_blok to ViewDataBinding.inflateInternal or ViewDataBinding.bind, so the object
 * returned is the concrete subclass that implements setViewModel. Callers use the fields for
 * direct view access and setViewModel to drive the content.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.unifiedbanner.UnifiedBannerViewModel;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class SponsorBlokBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerLogo;

  @NonNull
  public final View footerLine;

  @NonNull
  public final View headerLine;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView loanImage;

  @NonNull
  public final FundaTextView mainText;

  @NonNull
  public final FundaTextView subText;

  /**
   * Holds the last view model passed to setViewModel; the subclass writes it and getViewModel
   * reads it back, so it is null until the first assignment.
   */
  @Bindable
  public UnifiedBannerViewModel mViewModel;

  public SponsorBlokBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerLogo, View footerLine, View headerLine, ConstraintLayout linearLayout,
      ImageView loanImage, FundaTextView mainText, FundaTextView subText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLogo = bannerLogo;
    this.footerLine = footerLine;
    this.headerLine = headerLine;
    this.linearLayout = linearLayout;
    this.loanImage = loanImage;
    this.mainText = mainText;
    this.subText = subText;
  }

  public abstract void setViewModel(@Nullable UnifiedBannerViewModel viewModel);

  @Nullable
  public UnifiedBannerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component held by DataBindingUtil; with attachToRoot false, root only
   * supplies layout parameters and the caller adds the returned view itself.
   */
  @NonNull
  public static SponsorBlokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SponsorBlokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SponsorBlokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SponsorBlokBinding>inflateInternal(inflater, R.layout.sponsor_blok, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as root null and attachToRoot false, so the returned root
   * view is detached.
   */
  @NonNull
  @Deprecated
  public static SponsorBlokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SponsorBlokBinding>inflateInternal(inflater, R.layout.sponsor_blok, null, false, component);
  }

  public static SponsorBlokBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding ViewDataBinding.bind resolves for view under the sponsor_blok layout
   * id; the cast relies on view having been inflated from that layout.
   */
  @Deprecated
  public static SponsorBlokBinding bind(@NonNull View view, @Nullable Object component) {
    return (SponsorBlokBinding)bind(component, view, R.layout.sponsor_blok);
  }
}
