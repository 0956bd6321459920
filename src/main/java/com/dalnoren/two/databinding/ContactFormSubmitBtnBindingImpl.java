/*
 * Drives the submit button from a FormButtonViewModel and a click listener. Each setter sets its
 * own dirty bit and requests a rebind. executeBindings then applies only the parts those bits
 * cover: the listener bit re-runs the click adapter, and the view model bit rewrites the button
 * text. Nothing here is observed, so changes inside the view model reach the button only when
 * setViewModel or invalidateAll runs again.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContactFormSubmitBtnBindingImpl extends ContactFormSubmitBtnBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no ids mapped, both views are found through their binding tags, which the constructor
    // clears.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ContactFormSubmitBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two view slots: 0 for the LinearLayout root and 1 for the submit button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ContactFormSubmitBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, which is why onFieldChange has nothing to handle and always returns
    // false.
    super(bindingComponent, root, 0
        , (com.dalnoren.two.utils.view.FundaButton) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 2 (0x4) is part of both masks 0x5 and 0x6, so a full invalidation sets both the
        // listener and the text.
        mDirtyFlags = 0x4L;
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
    if (16 == variableId) {
      setListener((com.dalnoren.two.viewmodel.form.FormButtonViewModel.OnClickListener) variable);
    }
    else if (46 == variableId) {
      setViewModel((com.dalnoren.two.viewmodel.form.FormButtonViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.dalnoren.two.viewmodel.form.FormButtonViewModel.OnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Flag 0 falls only in mask 0x5, so a new listener does not rewrite the button text.
      mDirtyFlags |= (0x1L);
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormButtonViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 1 falls only in mask 0x6, so a new view model rewrites the text but does not re-run
      // the click adapter.
      mDirtyFlags |= (0x2L);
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
      mDirtyFlags = 0;
    }
    com.dalnoren.two.viewmodel.form.FormButtonViewModel.OnClickListener listener = mListener;
    com.dalnoren.two.viewmodel.form.FormButtonViewModel viewModel = mViewModel;
    java.lang.String viewModelText = null;

    if ((dirtyFlags & 0x7L) != 0) {



          // read viewModel.text
          viewModelText = ((dirtyFlags & 0x6L) != 0 && viewModel != null) ? viewModel.getText() : null;
    }

    if ((dirtyFlags & 0x5L) != 0) {

      // A static adapter on FormButtonViewModel attaches the listener to the button; it also runs
      // with a null listener.
      com.dalnoren.two.viewmodel.form.FormButtonViewModel.setListener(this.submitButton, listener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // A null view model gives null text, and setText then shows no text on the button.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
