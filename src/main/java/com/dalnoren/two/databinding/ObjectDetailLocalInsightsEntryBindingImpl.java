/*
 * Implements the local-insights entry binding. setLocalInsightsPreviewModel marks bit 0x1,
 * invalidateAll marks 0x2, and executeBindings applies both through the single mask 0x3. On each
 * pass it reads the model's image URL, city label and neighbourhood label and pushes them into an
 * ImageView and two TextViews. A null model passes null for all three.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.extensions.ViewExtKt;

public class ObjectDetailLocalInsightsEntryBindingImpl extends ObjectDetailLocalInsightsEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The card and the arrow get slots 4 and 5 from their ids. Slots 0 to 3 hold the root, the
        // image view, the neighbourhood label and the city text, matching the casts in the
        // constructor.
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.arrow, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the loaded image; this ImageView is separate from the arrow.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Receives the city label.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ObjectDetailLocalInsightsEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each view cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ObjectDetailLocalInsightsEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arrow comes from slot 5, the card from slot 4 and the label from slot 2, in the
        // order the abstract constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.neighbourhoodLabel.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial mask with 0x2, which is part of the 0x3 mask
                // checked in executeBindings.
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
        // Only id 17 is accepted; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (17 == variableId) {
            setLocalInsightsPreviewModel((com.dalnoren.two.features.objectinsights.LocalInsightsPreviewSectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocalInsightsPreviewModel(@Nullable com.dalnoren.two.features.objectinsights.LocalInsightsPreviewSectionModel LocalInsightsPreviewModel) {
        // The field is written before the flag is set under the lock, so the pass that sees 0x1
        // reads this model.
        this.mLocalInsightsPreviewModel = LocalInsightsPreviewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // The rebind is scheduled, not run now; repeated calls collapse into one pass.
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
            // Snapshot then clear, so a model set during this pass triggers another rebind instead
            // of being lost.
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.objectinsights.LocalInsightsPreviewSectionModel localInsightsPreviewModel = mLocalInsightsPreviewModel;
        java.lang.String localInsightsPreviewModelImageUrl = null;
        java.lang.String localInsightsPreviewModelNeighbourhoodLabel = null;
        java.lang.String localInsightsPreviewModelCityLabel = null;

        // A single mask covers everything, because all three values come from the one model.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, all three locals stay null and are passed on as null.
                if (localInsightsPreviewModel != null) {
                    // read localInsightsPreviewModel.imageUrl
                    localInsightsPreviewModelImageUrl = localInsightsPreviewModel.getImageUrl();
                    // read localInsightsPreviewModel.neighbourhoodLabel
                    localInsightsPreviewModelNeighbourhoodLabel = localInsightsPreviewModel.getNeighbourhoodLabel();
                    // read localInsightsPreviewModel.cityLabel
                    localInsightsPreviewModelCityLabel = localInsightsPreviewModel.getCityLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage gets the URL, or null when the model is null, with null as its third
            // argument.
            ViewExtKt.loadImage(this.mboundView1, localInsightsPreviewModelImageUrl, null);
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // text, so rebinding unchanged labels leaves the views as they are.
            TextViewBindingAdapter.setText(this.mboundView3, localInsightsPreviewModelCityLabel);
            TextViewBindingAdapter.setText(this.neighbourhoodLabel, localInsightsPreviewModelNeighbourhoodLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
