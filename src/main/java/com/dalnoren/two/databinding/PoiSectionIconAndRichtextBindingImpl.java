/*
 * Pushes a POISectionRowVM into the divider, icon and rich-text line views of one section row. A
 * 64-bit dirty mask records what changed: 0x1 when the observed showDividerAboveSection boolean
 * fires, 0x2 when setViewModel runs and 0x4 on invalidateAll. Each change asks for a rebind, and
 * executeBindings later reads and clears the mask and updates only the views whose inputs are
 * covered. The divider's visibility reacts to any of the three bits, while the icon, listener and
 * line react only to 0x2 or 0x4, since they come from plain getters with no observable.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PoiSectionIconAndRichtextBindingImpl extends PoiSectionIconAndRichtextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final com.dalnoren.two.utils.FundaRichTextView mboundView2;
    @NonNull
    private final com.dalnoren.two.view.objectdetail.RichTextLinesView mboundView3;

    public PoiSectionIconAndRichtextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects its four views into an array indexed 0 to 3,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PoiSectionIconAndRichtextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local observable slot; slot 0 is the showDividerAboveSection boolean
        // registered in executeBindings.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalnoren.two.utils.FundaRichTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalnoren.two.view.objectdetail.RichTextLinesView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills every view even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone falls under both the 0x7 and 0x6 masks
                // tested in executeBindings, so it stands for every input.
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
        // 46 is the variable id of viewModel
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets listeners on this binding hear that the viewModel variable changed before the
        // rebind is scheduled.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable and its change is delegated; any other slot returns false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDividerAboveSection((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDividerAboveSection(androidx.databinding.ObservableBoolean ViewModelShowDividerAboveSection, int fieldId) {
        // field id 0 stands for a change of all properties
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
        synchronized(this) {
            // Copies and clears the mask under the lock, so a change that arrives while views are
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.pointsofinterest.viewmodel.POISectionRowVM viewModel = mViewModel;
        boolean viewModelShowDividerAboveSection = false;
        int viewVISIBLEViewGONE = 0;
        com.dalnoren.two.model.object.RichText viewModelIcon = null;
        com.dalnoren.two.model.object.RichTextLine viewModelRichTextLine = null;
        com.dalnoren.two.utils.FundaRichTextView.OnLinkClickedListener viewModelLinkClickedListener = null;

        if ((dirtyFlags & 0x7L) != 0) {



                androidx.databinding.ObservableBoolean viewModelShowDividerAboveSectionObservable = null;
                if (viewModel != null) {
                    // read viewModel.showDividerAboveSection
                    viewModelShowDividerAboveSectionObservable = viewModel.getShowDividerAboveSection();
                }
                // Moves the change listener to the current observable, or drops it when the view
                // model or its boolean is null, so a later toggle reaches onFieldChange with slot
                // 0.
                updateRegistration(0, viewModelShowDividerAboveSectionObservable);
                if (viewModelShowDividerAboveSectionObservable != null) {
                    viewModelShowDividerAboveSection = viewModelShowDividerAboveSectionObservable.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowDividerAboveSection) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModelShowDividerAboveSection ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((viewModelShowDividerAboveSection) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the icon, listener and line all stay null and are pushed
                // to the views as null.
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.linkClickedListener
                    viewModelLinkClickedListener = viewModel.getLinkClickedListener();
                    // read viewModel.richTextLine
                    viewModelRichTextLine = viewModel.getRichTextLine();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // GONE rather than INVISIBLE removes the divider's space entirely; with a null view
            // model the flag stays false, so the divider is hidden.
            this.mboundView1.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setRichText(viewModelIcon);
            this.mboundView3.setLinkClickListener(viewModelLinkClickedListener);
            this.mboundView3.setRichTextLine(viewModelRichTextLine);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
