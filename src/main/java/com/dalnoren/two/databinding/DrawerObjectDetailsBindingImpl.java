/*
 * Binds a points-of-interest view model to a drawer layout. The view model supplies an icon, an
 * icon background colour, a title, a list of sections, a response model and a login flag, and
 * these go to the icon, title and rows container. setViewModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the view model once and pushes every value to the views. A null view model
 * still triggers a full pass, which hands null text, a null list and false to the adapters.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class DrawerObjectDetailsBindingImpl extends DrawerObjectDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no binding expressions. They get fixed slots 4 and 5 in the
        // bindings array, matching the indexes cast in the private constructor.
        sViewsWithIds.put(R.id.drawer_handle, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DrawerObjectDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, one more than the highest index (5) read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DrawerObjectDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags the layout used to locate the bound views, so that only the binding's
        // own root tag remains on the view tree.
        this.mainIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.objectTitle.setTag(null);
        this.richTextLinesContainer.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 before any view model exists, so the first binding pass writes defaults to
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 bit is dropped, which is harmless because
                // executeBindings tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Only variable id 46 is accepted, the same id that setViewModel notifies. Any other id
          // returns false so the caller knows this layout lacks that variable. A value of the
          // wrong type throws ClassCastException at the cast.
          if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.pointsofinterest.viewmodel.POIViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalnoren.two.features.pointsofinterest.viewmodel.POIViewModel ViewModel) {
        // The field is written before the flag, so the rebind that follows always reads the new
        // model; the views themselves change only in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change can
        // require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setViewModel arriving during this
        // pass sets a fresh bit and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelMainIconBgColor = null;
        java.lang.String viewModelMainIcon = null;
        java.util.List<com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM> viewModelSections = null;
        com.dalnoren.two.features.pointsofinterest.viewmodel.POIViewModel viewModel = mViewModel;
        com.dalnoren.two.features.pointsofinterest.model.POIResponseModel viewModelResponseModel = null;
        java.lang.String viewModelObjectTitle = null;
        boolean viewModelLoggedIn = false;

        // Either bit leads to the same work. For example, right after construction the flags are
        // 0x2 and viewModel is null, so every local keeps null or false and those defaults are
        // written below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mainIcon
                    viewModelMainIcon = viewModel.getMainIcon();
                    // read viewModel.mainIconBgColor
                    viewModelMainIconBgColor = viewModel.getMainIconBgColor();
                    // read viewModel.objectTitle
                    viewModelObjectTitle = viewModel.getObjectTitle();
                    // read viewModel.loggedIn
                    viewModelLoggedIn = viewModel.getLoggedIn();
                    // read viewModel.responseModel
                    viewModelResponseModel = viewModel.getResponseModel();
                    // read viewModel.sections
                    viewModelSections = viewModel.getSections();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainIcon, viewModelMainIcon);
            com.dalnoren.two.features.pointsofinterest.view.FeatureBindingsKt.setupIcon(this.mainIcon, viewModelMainIconBgColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.objectTitle, viewModelObjectTitle);
            // The container receives the section list together with the response model and the
            // login flag in one adapter call, all read from the same view model snapshot.
            com.dalnoren.two.features.pointsofinterest.view.FeatureBindingsKt.setSections(this.richTextLinesContainer, viewModelSections, viewModelResponseModel, viewModelLoggedIn);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
