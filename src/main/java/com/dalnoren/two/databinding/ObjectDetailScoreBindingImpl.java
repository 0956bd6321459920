/*
 * Connects the score layout to its listener and view model by handing both to a single setup
 * function on the score container. Each setter sets its own dirty bit under a lock, notifies its
 * property id and requests a rebind. executeBindings takes the bits and, if any of the three is
 * set, calls setup with the current pair. The title view has no binding expressions and is reached
 * only through the id table.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;

public class ObjectDetailScoreBindingImpl extends ObjectDetailScoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The title carries no binding tag, so it is located by its id and placed in slot 2; slots 0
    // and 1 (root and container) come from tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.score_title, 2);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ObjectDetailScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped (root, container, title), matching the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ObjectDetailScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the tagged views have their tags cleared; the title was mapped by id and its tag is
    // left as it is.
    this.scoreContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 stands for neither variable but still falls inside the 0x7 mask, which forces one
        // setup call on the first bind.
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
    // Two ids are recognised, each matching the id its setter notifies; any other id returns false
    // and changes nothing.
    if (37 == variableId) {
      setScoreUpdateListener((com.dalnoren.two.features.objectscore.ObjectScoreUpdateListener) variable);
    }
    else if (46 == variableId) {
      setViewModel((com.dalnoren.two.features.objectscore.ObjectScoreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScoreUpdateListener(@Nullable com.dalnoren.two.features.objectscore.ObjectScoreUpdateListener ScoreUpdateListener) {
    this.mScoreUpdateListener = ScoreUpdateListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dalnoren.two.features.objectscore.ObjectScoreViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    com.dalnoren.two.features.objectscore.ObjectScoreUpdateListener scoreUpdateListener = mScoreUpdateListener;
    com.dalnoren.two.features.objectscore.ObjectScoreViewModel viewModel = mViewModel;

    // Example: setting only the listener gives flags 0x1, which passes the 0x7 mask. setup still
    // receives the current view model as well, which is null if it was never set.
    if ((dirtyFlags & 0x7L) != 0) {

      com.dalnoren.two.features.objectscore.FeatureBindingsKt.setup(this.scoreContainer, viewModel, scoreUpdateListener);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): scoreUpdateListener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
