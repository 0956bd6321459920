/*
 * Keeps the single-select row's views in step with its view model and listener. The setters and
 * the observed selectedOption field set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the object lock, then writes only the views whose inputs
 * changed: the root tag and the title from viewModel, the button text from the selected option,
 * and the button's click wiring from listener plus the field key. The selectedOption field is
 * registered as local field 0 while binding, so a later set on it marks flag 0 and refreshes only
 * the button text.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;

public class ContactFormSingleselectBindingImpl extends ContactFormSingleselectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only errorText is looked up by id, at index 3; indexes 0 to 2 are matched through their
    // binding tags, which the constructor then clears.
    sViewsWithIds.put(R.id.errorText, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final com.dalnoren.two.utils.view.FundaTextView mboundView1;
  @NonNull
  private final com.dalnoren.two.utils.view.FundaButton mboundView2;

  public ContactFormSingleselectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four view slots, indexes 0 to 3, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ContactFormSingleselectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the selectedOption observable that executeBindings registers as field 0.
    super(bindingComponent, root, 1
        , (com.dalnoren.two.utils.view.FundaTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.dalnoren.two.utils.view.FundaTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.dalnoren.two.utils.view.FundaButton) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Queues a first pass that writes every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 3 (0x8) is part of every mask used in executeBindings (0xf, 0xe, 0xd, 0xc), so a
        // full invalidation refreshes the tag, the title, the button text and the listener.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Reports pending work while a setter, field change or invalidation has left bits that
        // executeBindings has not yet taken.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than the two handled here returns false, telling the caller that this layout
    // has no such variable.
    if (16 == variableId) {
      setListener((com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel.OnClickListener) variable);
    }
    else if (46 == variableId) {
      setViewModel((com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setListener(@Nullable com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel.OnClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Flag 1 (0x2) falls only in mask 0xe, so a new listener re-runs the click adapter but
      // leaves the title and button text untouched.
      mDirtyFlags |= (0x2L);
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 2 (0x4) falls in masks 0xc, 0xd and 0xe, so a new view model refreshes every view,
      // including the click wiring with its new field key.
      mDirtyFlags |= (0x4L);
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the selectedOption ObservableField registered in executeBindings.
        return onChangeViewModelSelectedOption((androidx.databinding.ObservableField<com.dalnoren.two.viewmodel.form.FormOptionViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedOption(androidx.databinding.ObservableField<com.dalnoren.two.viewmodel.form.FormOptionViewModel> ViewModelSelectedOption, int fieldId) {
    // ObservableField reports a new value with field id 0; any other id is ignored and schedules
    // nothing.
    if (fieldId == 0) {
      synchronized(this) {
        // Flag 0 falls only in mask 0xd, so a new selection rewrites just the button text.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter called during this pass sets bits for
      // the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fieldKey = null;
    com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel.OnClickListener listener = mListener;
    java.lang.String viewModelTitle = null;
    boolean viewModelShowTitle = false;
    com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel viewModel = mViewModel;
    int viewModelShowTitleViewVISIBLEViewGONE = 0;
    java.lang.String viewModelSelectedOptionText = null;
    androidx.databinding.ObservableField<com.dalnoren.two.viewmodel.form.FormOptionViewModel> viewModelSelectedOption = null;
    com.dalnoren.two.viewmodel.form.FormOptionViewModel viewModelSelectedOptionGetText = null;

    // Mask 0xf covers flags 0 to 3. For example, if only the listener changed (0x2), mask 0xe
    // matches and fieldKey is re-read for the adapter, while 0xc and 0xd miss, so the title and
    // the selection are not read.
    if ((dirtyFlags & 0xfL) != 0) {



          // read viewModel.fieldKey
          fieldKey = ((dirtyFlags & 0xeL) != 0 && viewModel != null) ? viewModel.getFieldKey() : null;


          // read viewModel.title
          viewModelTitle = ((dirtyFlags & 0xcL) != 0 && viewModel != null) ? viewModel.getTitle() : null;
          // read viewModel.showTitle
          viewModelShowTitle = ((dirtyFlags & 0xcL) != 0 && viewModel != null) ? viewModel.getShowTitle() : false;
        if((dirtyFlags & 0xcL) != 0) {
          if(viewModelShowTitle) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
          // read viewModel.showTitle ? View.VISIBLE : View.GONE
          viewModelShowTitleViewVISIBLEViewGONE = ((dirtyFlags & 0xcL) != 0) ? ((viewModelShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE)) : 0;
          // read viewModel.selectedOption
          viewModelSelectedOption = ((dirtyFlags & 0xdL) != 0 && viewModel != null) ? viewModel.getSelectedOption() : null;
        // Re-registering whenever the view model or the selection changed moves the observation to
        // the current view model's selectedOption field.
        if ((dirtyFlags & 0xdL) != 0) {
          // observe the selected option so changes mark flag 0 dirty
          updateRegistration(0, viewModelSelectedOption);
        }
          // read viewModel.selectedOption.get()
          if (viewModelSelectedOption != null) {
              viewModelSelectedOptionGetText = viewModelSelectedOption.get();
          }


          // A null field or a null selected option leaves the text null, and setText then shows no
          // text on the button.
          if (viewModelSelectedOptionGetText != null) {
              // read viewModel.selectedOption.get().getText()
              viewModelSelectedOptionText = viewModelSelectedOptionGetText.getText();
          }
    }

    if ((dirtyFlags & 0xcL) != 0) {

      // The root view's tag carries the view model's field key, or null when there is no view
      // model.
      this.mboundView0.setTag(fieldKey);
      // The title is GONE when showTitle is false, which is also the case when no view model is
      // set.
      this.mboundView1.setVisibility(viewModelShowTitleViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectedOptionText);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // A static adapter on FormSingleSelectViewModel gets the button, the listener and the field
      // key; it re-runs on a listener or view model change, not on a selection change.
      com.dalnoren.two.viewmodel.form.FormSingleSelectViewModel.setListener(this.mboundView2, listener, fieldKey);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedOption
      flag 1 (0x2L): listener
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.showTitle ? View.VISIBLE : View.GONE
      flag 5 (0x20L): viewModel.showTitle ? View.VISIBLE : View.GONE
    flag mapping end*/
}
