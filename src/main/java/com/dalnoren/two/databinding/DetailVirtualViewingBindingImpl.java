/*
 * Binds a VirtualViewingModel to the detail_virtual_viewing views. setViewModel stores the model
 * and sets bit 0x1, and invalidateAll sets 0x2. Either bit makes the next executeBindings pass
 * read the model's link text, title and live flag. The live flag sets the visibility of the live
 * icon, the image and the link together, while the title and link text are copied into their
 * TextViews. Dirty bits are swapped out under the object lock, so a setter on another thread only
 * causes another pass.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalnoren.two.R;
import com.dalnoren.two.features.virtualviewing.VirtualViewingModel;

public class DetailVirtualViewingBindingImpl extends DetailVirtualViewingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // descriptionContainer and infoView are found by id into slots 5 and 6. They are handed to the
    // superclass but never touched by executeBindings.
    sViewsWithIds.put(R.id.descriptionContainer, 5);
    sViewsWithIds.put(R.id.infoView, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DetailVirtualViewingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 7 slots hold the root and four tagged views in 0 to 4, and the id-table views in 5 and
    // 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DetailVirtualViewingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.liveIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.virtualViewingImage.setTag(null);
    this.virtualViewingLink.setTag(null);
    this.virtualViewingTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces any pending 0x1 with 0x2, which still passes the 0x3 test.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 46 is accepted; any other id returns false. A value of the wrong type
    // throws ClassCastException.
    if (46 == variableId) {
      setViewModel((com.dalnoren.two.features.virtualviewing.VirtualViewingModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable VirtualViewingModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so only the setter and invalidateAll trigger a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    int viewModelVisible = 0;
    java.lang.String viewModelLinkText = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    com.dalnoren.two.features.virtualviewing.VirtualViewingModel viewModel = mViewModel;
    java.lang.Boolean viewModelLive = null;

    // Example: live = Boolean.TRUE makes safeUnbox return true and visibility 0 (View.VISIBLE).
    // live = false or null gives View.GONE, so a missing model hides all three views.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null model, the link text and title stay null and are written to the TextViews as
      // null.
      if (viewModel != null) {
        // read viewModel.linkText
        viewModelLinkText = viewModel.getLinkText();
        // read viewModel.title
        viewModelTitle = viewModel.getTitle();
        // read viewModel.live
        viewModelLive = viewModel.getLive();
      }


      // read ViewModel.live != true ? View.GONE : View.VISIBLE
      viewModelVisible = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLive)) ? (0) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // One visibility value covers the icon, the image and the link, so they always show or hide
      // together. The title's visibility is never changed here.
      this.liveIcon.setVisibility(viewModelVisible);
      this.virtualViewingImage.setVisibility(viewModelVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.virtualViewingLink, viewModelLinkText);
      this.virtualViewingLink.setVisibility(viewModelVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.virtualViewingTitle, viewModelTitle);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
