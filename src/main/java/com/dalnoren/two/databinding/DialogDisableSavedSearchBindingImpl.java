/*
 * Concrete binding for the disable-saved-search dialog. mapBindings places the root RelativeLayout
 * at slot 0 and seven views found by id at slots 1 to 7, and the constructor hands these to the
 * superclass. The three filter strings come in through setVariable or their setters and are only
 * stored: no dirty bit is set and no view receives them. That leaves executeBindings with nothing
 * to write.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.view.FundaTextView;
import com.google.android.material.button.MaterialButton;

public class DialogDisableSavedSearchBindingImpl extends DialogDisableSavedSearchBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Each id maps to the index the private constructor casts from; for example,
    // buttonUseNewSearch at 7 becomes the MaterialButton argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_close, 1);
    sViewsWithIds.put(R.id.image, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.message, 4);
    sViewsWithIds.put(R.id.explanationTextView, 5);
    sViewsWithIds.put(R.id.space, 6);
    sViewsWithIds.put(R.id.buttonUseNewSearch, 7);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts as all ones, so hasPendingBindings is true before the first bind; invalidateAll then
   * narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public DialogDisableSavedSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are 8 slots, index 0 for the root plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogDisableSavedSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable field is registered, so onFieldChange has
    // nothing to report.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[7]
        , (ImageView) bindings[1]
        , (FundaTextView) bindings[5]
        , (ImageView) bindings[2]
        , (FundaTextView) bindings[4]
        , (Space) bindings[6]
        , (FundaTextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the only bit this class sets, and any nonzero value keeps hasPendingBindings true
      // until executeBindings clears it.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (18 == variableId) {
        setLocationFilterStr((String) variable);
      }
      else if (32 == variableId) {
        setPriceFilterStr((String) variable);
      }
      else if (26 == variableId) {
        setOtherFiltersStr((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLocationFilterStr(@Nullable String LocationFilterStr) {
    // Each setter only assigns its field, with no dirty bit, no notifyPropertyChanged call and no
    // rebind request afterwards.
    this.mLocationFilterStr = LocationFilterStr;
  }

  @Override
  public void setOtherFiltersStr(@Nullable String OtherFiltersStr) {
    this.mOtherFiltersStr = OtherFiltersStr;
  }

  @Override
  public void setPriceFilterStr(@Nullable String PriceFilterStr) {
    this.mPriceFilterStr = PriceFilterStr;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No variable is bound to a view, so only the dirty flags are cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
