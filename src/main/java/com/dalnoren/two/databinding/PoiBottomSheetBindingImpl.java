/*
 * Binds a FrameLayout that holds two included layouts, poi_overview_drawer and
 * drawer_object_details, to a BottomDrawerVM. The view model's categoriesVisible and detailVisible
 * ObservableBoolean values decide whether each included layout's root is VISIBLE or GONE. Setting
 * the view model, or a change reported through onFieldChange, ORs bits into mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits, rereads only the values they
 * cover, re-registers observers on the current ObservableBooleans, applies visibility and runs the
 * pending bindings of both child bindings. invalidateAll and setLifecycleOwner pass through to
 * both children so they stay in step with this parent.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class PoiBottomSheetBindingImpl extends PoiBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has three slots: 0 is the root FrameLayout, and 1 and 2 hold the
        // included layouts. setIncludes on index 0 says both layouts sit inside the root and go to
        // slots 1 and 2, in the order the layout names are listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"poi_overview_drawer", "drawer_object_details"},
            new int[] {1, 2},
            new int[] { com.dalnoren.two.R.layout.poi_overview_drawer,
                com.dalnoren.two.R.layout.drawer_object_details});
        // Apart from the includes, no views need lookup by id, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PoiBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 3-entry array in the slot order
        // set up in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PoiBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots this binding tracks, matching localFieldId cases 0 to
        // 3 in onFieldChange. Slot 2 is cast to DrawerObjectDetailsBinding and slot 1 to
        // PoiOverviewDrawerBinding.
        super(bindingComponent, root, 4
            , (com.dalnoren.two.databinding.DrawerObjectDetailsBinding) bindings[2]
            , (com.dalnoren.two.databinding.PoiOverviewDrawerBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Links each included binding to this one as its container, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.poiDetails);
        setContainedBinding(this.poiDrawer);
        // Stores this binding on the root view so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x20, the whole-binding flag. It lies inside both masks
                // used in executeBindings, for example 0x20 & 0x32 = 0x20, so both visibilities
                // are recomputed.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, because executeBindings only runs their pending
        // bindings; without this they would keep stale values.
        poiDrawer.invalidateAll();
        poiDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if either child does. The
        // children are checked outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (poiDrawer.hasPendingBindings()) {
            return true;
        }
        if (poiDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the variable id for poiBottomSheet, the same id passed to notifyPropertyChanged.
        // Any other id returns false, and an object that is not a BottomDrawerVM fails the cast.
        if (28 == variableId) {
            setPoiBottomSheet((com.dalnoren.two.features.pointsofinterest.viewmodel.BottomDrawerVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoiBottomSheet(@Nullable com.dalnoren.two.features.pointsofinterest.viewmodel.BottomDrawerVM PoiBottomSheet) {
        this.mPoiBottomSheet = PoiBottomSheet;
        synchronized(this) {
            // 0x10 falls in both 0x32 and 0x34, so a new view model rereads both visibility
            // values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same lifecycle owner as this binding.
        poiDrawer.setLifecycleOwner(lifecycleOwner);
        poiDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot. Slots 1 and 2 are the ObservableBooleans registered
        // in executeBindings, and slots 0 and 3 are the child bindings. Returning true means a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePoiDetails((com.dalnoren.two.databinding.DrawerObjectDetailsBinding) object, fieldId);
            case 1 :
                return onChangePoiBottomSheetCategoriesVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePoiBottomSheetDetailVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePoiDrawer((com.dalnoren.two.databinding.PoiOverviewDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePoiDetails(com.dalnoren.two.databinding.DrawerObjectDetailsBinding PoiDetails, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the flag; any other property id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoiBottomSheetCategoriesVisible(androidx.databinding.ObservableBoolean PoiBottomSheetCategoriesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is inside 0x32 but not 0x34, so only the drawer visibility is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoiBottomSheetDetailVisible(androidx.databinding.ObservableBoolean PoiBottomSheetDetailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is inside 0x34 only, so only the details visibility is recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePoiDrawer(com.dalnoren.two.databinding.PoiOverviewDrawerBinding PoiDrawer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change made during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local and may be null.
        com.dalnoren.two.features.pointsofinterest.viewmodel.BottomDrawerVM poiBottomSheet = mPoiBottomSheet;
        boolean poiBottomSheetCategoriesVisibleGet = false;
        androidx.databinding.ObservableBoolean poiBottomSheetCategoriesVisible = null;
        int poiBottomSheetDetailVisibleIsGoneViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean poiBottomSheetDetailVisible = null;
        int poiBottomSheetCategoriesVisibleIsGoneViewVISIBLEViewGONE = 0;
        boolean poiBottomSheetDetailVisibleGet = false;

        // 0x36 is the union of the two masks below; when neither visibility is dirty, all the
        // reads are skipped.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                        if (poiBottomSheet != null) {
                            // read poiBottomSheet.categoriesVisible
                            poiBottomSheetCategoriesVisible = poiBottomSheet.getCategoriesVisible();
                        }
                        // Moves the slot-1 observer to the current ObservableBoolean, or drops it
                        // when that is null, so a later set() arrives as onFieldChange with
                        // localFieldId 1.
                        updateRegistration(1, poiBottomSheetCategoriesVisible);

                        // A null view model or a null field leaves the value false, which gives
                        // GONE.
                        if (poiBottomSheetCategoriesVisible != null) {
                            // read poiBottomSheet.categoriesVisible.get()
                            poiBottomSheetCategoriesVisibleGet = poiBottomSheetCategoriesVisible.get();
                        }
                if((dirtyFlags & 0x32L) != 0) {
                    if(poiBottomSheetCategoriesVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read poiBottomSheet.categoriesVisible.get() ? View.VISIBLE : View.GONE
                    poiBottomSheetCategoriesVisibleIsGoneViewVISIBLEViewGONE = ((poiBottomSheetCategoriesVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps as the categories branch, using slot 2 and mask 0x34.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (poiBottomSheet != null) {
                            // read poiBottomSheet.detailVisible
                            poiBottomSheetDetailVisible = poiBottomSheet.getDetailVisible();
                        }
                        // Later set() calls on detailVisible arrive as onFieldChange with
                        // localFieldId 2.
                        updateRegistration(2, poiBottomSheetDetailVisible);

                        if (poiBottomSheetDetailVisible != null) {
                            // read poiBottomSheet.detailVisible.get()
                            poiBottomSheetDetailVisibleGet = poiBottomSheetDetailVisible.get();
                        }
                if((dirtyFlags & 0x34L) != 0) {
                    if(poiBottomSheetDetailVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read poiBottomSheet.detailVisible.get() ? View.VISIBLE : View.GONE
                    poiBottomSheetDetailVisibleIsGoneViewVISIBLEViewGONE = ((poiBottomSheetDetailVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Uses the same masks as the compute steps, so only views whose inputs changed are
        // touched. Example: setPoiBottomSheet with detailVisible true and categoriesVisible false
        // gives flags 0x10, which passes both masks, so the details root becomes VISIBLE and the
        // drawer root GONE.
        if ((dirtyFlags & 0x34L) != 0) {

            this.poiDetails.getRoot().setVisibility(poiBottomSheetDetailVisibleIsGoneViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.poiDrawer.getRoot().setVisibility(poiBottomSheetCategoriesVisibleIsGoneViewVISIBLEViewGONE);
        }
        // The children's pending bindings run after the parent's, on every pass, even when no
        // parent bit was dirty.
        executeBindingsOn(poiDrawer);
        executeBindingsOn(poiDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poiDetails
        flag 1 (0x2L): poiBottomSheet.categoriesVisible
        flag 2 (0x4L): poiBottomSheet.detailVisible
        flag 3 (0x8L): poiDrawer
        flag 4 (0x10L): poiBottomSheet
        flag 5 (0x20L): null
        flag 6 (0x40L): poiBottomSheet.detailVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): poiBottomSheet.detailVisible.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): poiBottomSheet.categoriesVisible.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): poiBottomSheet.categoriesVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
