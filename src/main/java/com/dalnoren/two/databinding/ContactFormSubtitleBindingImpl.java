/*
 * Shows the subtitle view model's text in the layout's single text view. setViewModel sets flag 0
 * and requests a rebind, and invalidateAll sets flag 1. executeBindings takes and clears the flags
 * under the lock, and if either flag is set it reads getText and writes it. Nothing is observed,
 * so later changes inside the view model appear only after another setViewModel or invalidateAll.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContactFormSubtitleBindingImpl extends ContactFormSubtitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no ids mapped, the FrameLayout root and the text view are matched through their binding
    // tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final com.dalnoren.two.utils.view.FundaTextView mboundView1;

  public ContactFormSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two view slots: 0 for the FrameLayout root and 1 for the subtitle text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ContactFormSubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.dalnoren.two.utils.view.FundaTextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) together with flag 0 forms mask 0x3, so both a full invalidation and a new
        // view model rewrite the text.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than the view model's returns false, leaving the variable unset.
    if (46 == variableId) {
      setViewModel((com.dalnoren.two.viewmodel.form.FormSubtitleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormSubtitleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORs into the existing flags rather than replacing them, so a pending full invalidation is
      // kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock lets a setViewModel call during this pass schedule another pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelText = null;
    com.dalnoren.two.viewmodel.form.FormSubtitleViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



          // read viewModel.text
          if (viewModel != null) {
              // With a null view model the text stays null, and setText then clears the text view.
              viewModelText = viewModel.getText();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Same 0x3 mask as the read above, so the text is written exactly when it was read.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
