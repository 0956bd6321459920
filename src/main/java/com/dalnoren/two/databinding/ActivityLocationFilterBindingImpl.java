/*
 * Binds the location filter screen to its presenter and view model using a dirty bit mask. Several
 * events OR a bit into mDirtyFlags and request a rebind: setting either variable, or a change in
 * the view model's showLocations ObservableBoolean reported through onFieldChange. executeBindings
 * then takes the mask and clears it under the lock, and updates only the views whose inputs
 * changed. Two click listeners are built once in the constructor. They call
 * _internalCallbackOnClick with source ids 1 and 2, which forward to whatever presenter is current
 * at click time.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class ActivityLocationFilterBindingImpl extends ActivityLocationFilterBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are reached only by id, landing in slots 5 to 11. Slots
        // 0 to 4 hold the views that carry expressions, whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.locationsImage, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.multipleLocationFlexbox, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.searchSuggestionListView, 10);
        sViewsWithIds.put(R.id.alertContainer, 11);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public ActivityLocationFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array length, one more than the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLocationFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means a single observable is tracked, at local field id 0, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (android.view.View) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.dalnoren.two.features.zoekbox.ZoekBox) bindings[2]
            );
        this.clearLocationButton.setTag(null);
        this.locationSubmitButton.setTag(null);
        this.multipleLocationGroup.setTag(null);
        this.parent.setTag(null);
        this.zoekBox.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // listeners
        mCallback19 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.dalnoren.two.generated.callback.OnClickListener(this, 2);
        // Starts from the invalidate-all bit so the first executeBindings also attaches the click
        // listeners, which is only done under 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings (0xc,
                // 0xd, 0x8) includes 0x8.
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

    /**
     * Id 30 routes to setPresenter and id 19 to setLocationFilterViewModel. Any other id returns
     * false, telling the caller the variable is not part of this layout. A value of the wrong type
     * fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setPresenter((com.dalnoren.two.features.locationfilter.LocationFilterPresenter) variable);
        }
        else if (19 == variableId) {
            setLocationFilterViewModel((com.dalnoren.two.features.locationfilter.LocationFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.dalnoren.two.features.locationfilter.LocationFilterPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in none of the masks tested in executeBindings, because the presenter is
            // only read at click time. The rebind this requests changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setLocationFilterViewModel(@Nullable com.dalnoren.two.features.locationfilter.LocationFilterViewModel LocationFilterViewModel) {
        this.mLocationFilterViewModel = LocationFilterViewModel;
        synchronized(this) {
            // Bit 0x4 passes both the hint mask 0xc and the showLocations mask 0xd, since a new
            // view model may carry a different hint and flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationFilterViewModelShowLocations((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationFilterViewModelShowLocations(androidx.databinding.ObservableBoolean LocationFilterViewModelShowLocations, int fieldId) {
        // Only fieldId 0 marks the showLocations bit; any other id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int locationFilterZoekBoxHint = 0;
        int locationFilterViewModelShowLocationsVisibleViewVISIBLEViewGONE = 0;
        boolean locationFilterViewModelShowLocations = false;
        // Taking and clearing the mask inside the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.locationfilter.LocationFilterViewModel locationFilterViewModel = mLocationFilterViewModel;
        androidx.databinding.ObservableBoolean locationFilterViewModelShowLocations1 = null;

        // Example: after setLocationFilterViewModel the mask 0x4 passes both 0xc and 0xd. After
        // only a showLocations toggle (0x1), only 0xd passes, so the hint is not read again.
        if ((dirtyFlags & 0xcL) != 0) {

                if (locationFilterViewModel != null) {
                    // read locationFilterViewModel.locationFilterZoekBoxHint
                    locationFilterZoekBoxHint = locationFilterViewModel.getLocationFilterZoekBoxHint();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (locationFilterViewModel != null) {
                    // read locationFilterViewModel.showLocations
                    locationFilterViewModelShowLocations1 = locationFilterViewModel.getShowLocations();
                }
                // Moves the change listener to the current ObservableBoolean, or drops it when
                // null, so toggling the flag on a replaced view model no longer dirties this
                // binding.
                updateRegistration(0, locationFilterViewModelShowLocations1);


                // With a null view model or a null observable the flag stays false, so the group
                // goes GONE and the submit button is disabled.
                if (locationFilterViewModelShowLocations1 != null) {
                    // read locationFilterViewModel.showLocations.get()
                    locationFilterViewModelShowLocations = locationFilterViewModelShowLocations1.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(locationFilterViewModelShowLocations) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read locationFilterViewModel.showLocations.get() ? View.VISIBLE : View.GONE
                locationFilterViewModelShowLocationsVisibleViewVISIBLEViewGONE = ((locationFilterViewModelShowLocations) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on full invalidation; because they read mPresenter at click
        // time, swapping presenters needs no rebinding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clearLocationButton.setOnClickListener(mCallback19);
            this.locationSubmitButton.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both values come from the same boolean, so submit is enabled exactly when the
            // multiple-location group is visible.
            this.locationSubmitButton.setEnabled(locationFilterViewModelShowLocations);
            this.multipleLocationGroup.setVisibility(locationFilterViewModelShowLocationsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The hint stays 0 when the view model is null.
            this.zoekBox.setHint(locationFilterZoekBoxHint);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click that arrives while no presenter is set falls through the null check and is
        // dropped without effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dalnoren.two.features.locationfilter.LocationFilterPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.removeAllLocations();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dalnoren.two.features.locationfilter.LocationFilterPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.confirmLocationSelections();
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1: showLocations, 0x2: presenter, 0x4: locationFilterViewModel, 0x8: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
