/*
 * Implements the woningtype_child binding by copying values from the child view model and the
 * click listener into its views. The setters mark dirty bits and request a rebind: 0x2 for the
 * view model, 0x4 for the listener, and 0x8 for everything. executeBindings snapshots those bits
 * and updates only the views whose inputs changed. The root layout's click setup depends on both
 * the listener and the view model's link. The separator layout's visibility and the rich text
 * lines depend on the view model alone.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeChildViewModel;
import com.dalnoren.two.viewmodel.objectdetail.handlers.WoningTypesHandler;
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener;

public class WoningtypeChildBindingImpl extends WoningtypeChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The icon is found by its resource id and stored in slot 3. The other three views fill slots
    // 0 to 2, which gives the four slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clickable_indicator_icon, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView2;

  private long mDirtyFlags = -1L;

  public WoningtypeChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WoningtypeChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.dalnoren.two.view.objectdetail.RichTextLinesView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tags are cleared only on the three views in slots 0 to 2. The icon, located by id, is left
    // as it is.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.textviewInfo.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning replaces any partial bits, and 0x8 on its own makes every branch in
        // executeBindings run.
        mDirtyFlags = 0x8L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (12 == variableId) {
      setHandler((WoningTypesHandler) variable);
    }
    else if (46 == variableId) {
      setViewModel((com.dalnoren.two.viewmodel.objectdetail.WoningTypeChildViewModel) variable);
    }
    else if (47 == variableId) {
      setWoningTypeChildClickListener((com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Unlike the other two setters, this one only stores the handler, with no dirty bit, property
   * notification or rebind request.
   */
  public void setHandler(@Nullable WoningTypesHandler Handler) {
    this.mHandler = Handler;
  }
  public void setViewModel(@Nullable com.dalnoren.two.viewmodel.objectdetail.WoningTypeChildViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  public void setWoningTypeChildClickListener(@Nullable OnWoningTypeChildClickListener WoningTypeChildClickListener) {
    this.mWoningTypeChildClickListener = WoningTypeChildClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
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
    int viewModelSeparatorVisibility = 0;
    WoningTypeChildViewModel viewModel = mViewModel;
    java.lang.String viewModelLink = null;
    OnWoningTypeChildClickListener woningTypeChildClickListener = mWoningTypeChildClickListener;
    java.util.List<com.dalnoren.two.model.object.RichTextLine> viewModelInfo = null;

    // 0xe means view model, listener or full invalidation. The link is read here because the click
    // setup below needs it whenever either input changes.
    if (((dirtyFlags & 0xeL) != 0)) {



        if (viewModel != null) {
          // read viewModel.link
          viewModelLink = viewModel.getLink();
        }
    }
    // 0xa leaves out the listener bit. With flags 0x4 after setWoningTypeChildClickListener, 0x4 &
    // 0xa = 0, so the separator and text lines stay untouched while the click setup still reruns.
    if (((dirtyFlags & 0xaL) != 0)) {



        // With a null view model the defaults remain: visibility 0, and null link and info. These
        // defaults are still pushed to the views below.
        if (viewModel != null) {
          // read viewModel.separatorVisibility
          viewModelSeparatorVisibility = viewModel.getSeparatorVisibility();
          // read viewModel.info
          viewModelInfo = viewModel.getInfo();
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The listener and link are handed over together, so replacing either one reruns this
        // setup on the root layout.
        com.dalnoren.two.viewmodel.objectdetail.FeatureBindingsKt.setupWoningTypeChildClickListener(this.mboundView0, woningTypeChildClickListener, viewModelLink);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.mboundView2.setVisibility(viewModelSeparatorVisibility);
        this.textviewInfo.setRichTextLines(viewModelInfo);
    }
  }
  // dirty flag
  /* flag mapping
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): woningTypeChildClickListener
      flag 3 (0x8L): null
  flag mapping end*/
}
