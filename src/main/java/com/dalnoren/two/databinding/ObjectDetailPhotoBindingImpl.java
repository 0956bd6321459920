/*
 * Binds the media viewer view model to the photo layout. It either shows the main image and loads
 * its URI, or, when the model asks to hide the first image, shows the error image and a text view
 * instead. Setters record changes as bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and pushes visibility and the image URI to the
 * views. The constructor maps views and clears their tags before invalidateAll schedules the first
 * pass.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ObjectDetailPhotoBindingImpl extends ObjectDetailPhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Both tables are null: the layout has no included layouts and no views found only by id, so
   * every bound view is located through its tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final com.dalnoren.two.utils.view.FundaTextView mboundView3;

  public ObjectDetailPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are mapped: 0 is the root, 1 the main image, 2 the error image and 3 the text
    // view. The private constructor casts by exactly those positions.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ObjectDetailPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (com.dalnoren.two.utils.view.FundaImageView) bindings[1]
      );
    // Tags that marked views for mapping are cleared once mapping is done; setRootTag then records
    // this binding on the root.
    this.errorImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (com.dalnoren.two.utils.view.FundaTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.objectMainImage.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings runs even if no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags instead of ORing them; 0x2 alone is enough to pass the 0x3 check in
        // executeBindings.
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
    // Only this id is recognised, and it is the same id the setter notifies. Any other id leaves
    // the binding unchanged and returns false.
    if (20 == variableId) {
      setMediaViewerViewModel((com.dalnoren.two.viewmodel.objectdetail.MediaViewerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMediaViewerViewModel(@Nullable com.dalnoren.two.viewmodel.objectdetail.MediaViewerViewModel MediaViewerViewModel) {
    this.mMediaViewerViewModel = MediaViewerViewModel;
    synchronized(this) {
      // Marks the view model bit so the next executeBindings recomputes every view; a null model
      // is accepted and yields the not-hidden defaults.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because the local field count is 0, so view updates come only from the setter
    // or invalidateAll.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock. A setter call made while bindings run then sets
    // fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalnoren.two.viewmodel.objectdetail.MediaViewerViewModel mediaViewerViewModel = mMediaViewerViewModel;
    java.lang.String mediaViewerViewModelFirstImageUri = null;
    boolean mediaViewerViewModelHideFirstImage = false;
    int mediaViewerViewModelHideFirstImageViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxMediaViewerViewModelHideFirstImage = false;
    boolean mediaViewerViewModelHideFirstImageNotDividerNegative = false;
    int mediaViewerViewModelHideFirstImageErrorImageViewErrorImageVISIBLEErrorImageGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxMediaViewerViewModelHideFirstImageViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the URI stays null and hideFirstImage stays false, so the main image
        // stays visible and loadImage receives null.
        if (mediaViewerViewModel != null) {
          // read mediaViewerViewModel.firstImageUri
          mediaViewerViewModelFirstImageUri = mediaViewerViewModel.getFirstImageUri();
          // read mediaViewerViewModel.hideFirstImage
          mediaViewerViewModelHideFirstImage = mediaViewerViewModel.getHideFirstImage();
        }
          // read !mediaViewerViewModel.hideFirstImage
          mediaViewerViewModelHideFirstImageNotDividerNegative = !mediaViewerViewModelHideFirstImage;
      if((dirtyFlags & 0x3L) != 0) {
        if(mediaViewerViewModelHideFirstImageNotDividerNegative) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(mediaViewerViewModelHideFirstImage) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        // read androidx.databinding.ViewDataBinding.safeUnbox(!mediaViewerViewModel.hideFirstImage)
        androidxDatabindingViewDataBindingSafeUnboxMediaViewerViewModelHideFirstImage = androidx.databinding.ViewDataBinding.safeUnbox(mediaViewerViewModelHideFirstImageNotDividerNegative);
        // read androidx.databinding.ViewDataBinding.safeUnbox(mediaViewerViewModel.hideFirstImage) ? View.VISIBLE : View.GONE
        mediaViewerViewModelHideFirstImageViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(mediaViewerViewModelHideFirstImage)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read androidx.databinding.ViewDataBinding.safeUnbox(mediaViewerViewModel.hideFirstImage) ? View.VISIBLE : View.GONE
        mediaViewerViewModelHideFirstImageErrorImageViewErrorImageVISIBLEErrorImageGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(mediaViewerViewModelHideFirstImage)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read androidx.databinding.ViewDataBinding.safeUnbox(!mediaViewerViewModel.hideFirstImage) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxMediaViewerViewModelHideFirstImageViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMediaViewerViewModelHideFirstImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: when hideFirstImage is true, the error image is VISIBLE, the text view is VISIBLE
      // and the main image is GONE; when it is false, all three are reversed.
      this.errorImage.setVisibility(mediaViewerViewModelHideFirstImageErrorImageViewErrorImageVISIBLEErrorImageGONE);
      this.mboundView3.setVisibility(mediaViewerViewModelHideFirstImageViewVISIBLEViewGONE);
      this.objectMainImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMediaViewerViewModelHideFirstImageViewVISIBLEViewGONE);
      // Runs on every pass that updates views, including when the main image is hidden, with
      // whatever URI the model returned.
      com.dalnoren.two.viewmodel.form.FormImageViewModel.loadImage(this.objectMainImage, mediaViewerViewModelFirstImageUri);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mediaViewerViewModel
      flag 1 (0x2L): null
      flag 2 (0x4L): !mediaViewerViewModel.hideFirstImage is false
      flag 3 (0x8L): !mediaViewerViewModel.hideFirstImage is true
      flag 4 (0x10L): mediaViewerViewModel.hideFirstImage is false
      flag 5 (0x20L): mediaViewerViewModel.hideFirstImage is true
    flag mapping end*/
}
