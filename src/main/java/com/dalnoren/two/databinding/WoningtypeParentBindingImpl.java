/*
 * Implements the woningtype_parent binding. It fills six views from the parent view model and
 * routes clicks on the container to the bound handler. Each setter stores its value, ORs a dirty
 * bit, notifies the property and requests a rebind. The bits are 0x1 for the expand listener, 0x2
 * for the child click listener, 0x4 for the handler, 0x8 for the view model, and 0x10 for
 * everything. executeBindings updates views only on the view model or full-invalidation bits. The
 * click callback reads the current listeners, handler and view model when the click happens.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WoningtypeParentBindingImpl extends WoningtypeParentBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final com.dalnoren.two.view.objectdetail.RichTextLinesView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public WoningtypeParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root container, 1 the title, 2 the counter, 3 the
        // clickable indicator icon, 4 the image and 5 the rich text lines, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WoningtypeParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // All six views are cleared of their tags. sViewsWithIds is null, so no view is looked up
        // by id alone.
        this.clickableIndicatorIcon.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dalnoren.two.view.objectdetail.RichTextLinesView) bindings[5];
        this.mboundView5.setTag(null);
        this.textViewTitle.setTag(null);
        this.woningChildCounter.setTag(null);
        this.woningtypesContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs after mCallback2 is assigned, so the callback is already set when the
        // pass for bit 0x10 attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x10, which passes both the 0x18 and the 0x10
                // checks in executeBindings.
                mDirtyFlags = 0x10L;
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
        if (48 == variableId) {
            setWoningTypeParentExpandListener((com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener) variable);
        }
        else if (47 == variableId) {
            setWoningTypeChildClickListener((com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener) variable);
        }
        else if (49 == variableId) {
            setWoningTypesHandler((com.dalnoren.two.viewmodel.objectdetail.handlers.WoningTypesHandler) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.objectdetail.WoningTypeParentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the next two still notify and rebind. Their bits (0x1, 0x2, 0x4) match
     * neither mask in executeBindings, so no view changes; the new value is used on the next
     * click.
     */
    public void setWoningTypeParentExpandListener(@Nullable com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener WoningTypeParentExpandListener) {
        this.mWoningTypeParentExpandListener = WoningTypeParentExpandListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setWoningTypeChildClickListener(@Nullable com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener WoningTypeChildClickListener) {
        this.mWoningTypeChildClickListener = WoningTypeChildClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setWoningTypesHandler(@Nullable com.dalnoren.two.viewmodel.objectdetail.handlers.WoningTypesHandler WoningTypesHandler) {
        this.mWoningTypesHandler = WoningTypesHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.objectdetail.WoningTypeParentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
            // Taking and zeroing the bits in one locked step lets setters that run during this
            // pass queue a fresh rebind rather than be cleared.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvailableHouseCount = null;
        int viewModelExpandIconVisibility = 0;
        boolean viewModelExpanded = false;
        int viewModelAvailableHouseCounterVisibility = 0;
        java.lang.String viewModelImageUrl = null;
        com.dalnoren.two.viewmodel.objectdetail.WoningTypeParentViewModel viewModel = mViewModel;
        boolean viewModelExpandedViewModelIsExpanded2Boolean0ViewModelIsExpanded = false;
        java.lang.String viewModelTitle = null;
        java.util.List<com.dalnoren.two.model.object.RichTextLine> viewModelInfo = null;

        // 0x18 is the view model bit plus full invalidation, so all seven view model reads happen
        // only then.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.availableHouseCount
                    viewModelAvailableHouseCount = viewModel.getAvailableHouseCount();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.expandIconVisibility
                    viewModelExpandIconVisibility = viewModel.getExpandIconVisibility();
                    // read viewModel.availableHouseCounterVisibility
                    viewModelAvailableHouseCounterVisibility = viewModel.getAvailableHouseCounterVisibility();
                    // read viewModel.isExpanded
                    viewModelExpanded = viewModel.isExpanded();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }


                // read viewModel.isExpanded == false
                viewModelExpandedViewModelIsExpanded2Boolean0ViewModelIsExpanded = (viewModelExpanded) == (false);
        }
        // With a null view model the defaults flow through to the views: visibilities of 0 and a
        // null title, count, info and image url.
        if ((dirtyFlags & 0x18L) != 0) {

            this.clickableIndicatorIcon.setVisibility(viewModelExpandIconVisibility);
            com.dalnoren.two.utils.extensions.ViewExtKt.loadImage(this.mboundView4, viewModelImageUrl, null);
            this.mboundView5.setRichTextLines(viewModelInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.woningChildCounter, viewModelAvailableHouseCount);
            this.woningChildCounter.setVisibility(viewModelAvailableHouseCounterVisibility);
            // The container is enabled only while the view model is not expanded. isExpanded true
            // gives setEnabled(false), and a null view model leaves viewModelExpanded false, which
            // enables the container.
            this.woningtypesContainer.setEnabled(viewModelExpandedViewModelIsExpanded2Boolean0ViewModelIsExpanded);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on full invalidation, because mCallback2 is built once with source id
            // 1 and reads the bound variables itself on each click.
            this.woningtypesContainer.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // woningTypeParentExpandListener
        com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener woningTypeParentExpandListener = mWoningTypeParentExpandListener;
        // woningTypesHandler
        com.dalnoren.two.viewmodel.objectdetail.handlers.WoningTypesHandler woningTypesHandler = mWoningTypesHandler;
        // viewModel
        com.dalnoren.two.viewmodel.objectdetail.WoningTypeParentViewModel viewModel = mViewModel;
        // woningTypeChildClickListener
        com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener woningTypeChildClickListener = mWoningTypeChildClickListener;


        // callback
        boolean callbackBoolean0 = (woningTypesHandler) != (null);
        // sourceId is not checked because mCallback2 is the only callback created here. Nothing
        // happens when no handler is bound. Otherwise the container view, the current view model
        // and both listeners go to the handler, and any of these three values may be null.
        if (callbackBoolean0) {
            woningTypesHandler.onWoningTypeItemClicked(woningtypesContainer, viewModel, woningTypeChildClickListener, woningTypeParentExpandListener);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): woningTypeParentExpandListener
        flag 1 (0x2L): woningTypeChildClickListener
        flag 2 (0x4L): woningTypesHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
