/*
 * Binds the woning type section of an object detail screen. A view model and three listener or
 * handler variables are pushed into a title, a rich text list, a container of parent items and a
 * show-more button. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. A click on the show-more button comes back through mCallback1 into
 * _internalCallbackOnClick, which reads the handler and view model at click time rather than at
 * bind time.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ObjectDetailWoningtypeBindingImpl extends ObjectDetailWoningtypeBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView1;
    @NonNull
    private final com.dalnoren.two.view.objectdetail.RichTextLinesView mboundView2;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ObjectDetailWoningtypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns five views indexed by binding position;
        // index 3 is the container handed to the superclass as woningParentContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ObjectDetailWoningtypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dalnoren.two.utils.view.FundaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalnoren.two.view.objectdetail.RichTextLinesView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.dalnoren.two.utils.view.FundaTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.woningParentContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        // The field starts with all bits set, but this call replaces it with 0x10, so the first
        // executeBindings pass runs every block, since 0x10 matches the 0x1b, 0x18 and 0x10 masks
        // alike.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full rebind, and it is the only bit that re-attaches the click
                // listener.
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
        // Ids 46 to 49 are this layout's variable ids; any other id leaves the binding untouched
        // and returns false.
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
            setViewModel((com.dalnoren.two.viewmodel.objectdetail.WoningTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWoningTypeParentExpandListener(@Nullable com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener WoningTypeParentExpandListener) {
        this.mWoningTypeParentExpandListener = WoningTypeParentExpandListener;
        synchronized(this) {
            // Bit 0x1 is in mask 0x1b, so a new expand listener re-runs setWoningObjects but
            // leaves the title and button views alone.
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
            // Bit 0x4 is in none of the masks in executeBindings, so swapping the handler changes
            // no views; the new handler takes effect when the button is next clicked and
            // _internalCallbackOnClick reads the field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.objectdetail.WoningTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // After the first bind, setViewModel leaves 0x8. Both 0x8 & 0x1b and 0x8 & 0x18 are
            // nonzero, while 0x8 & 0x10 is zero, so the lists and texts refresh but the click
            // listener is not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are tracked
        // and nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener woningTypeParentExpandListener = mWoningTypeParentExpandListener;
        com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener woningTypeChildClickListener = mWoningTypeChildClickListener;
        java.util.List<com.dalnoren.two.viewmodel.objectdetail.WoningTypeParentViewModel> woningTypeParentListToShow = null;
        // With a null view model these defaults stay: null lists, 0 for the title and for title
        // visibility (0 is View.VISIBLE), and false for the show-more flag, which maps to
        // View.GONE.
        int viewModelGetKenmerkenTitle = 0;
        java.util.List<com.dalnoren.two.model.object.RichTextLine> viewModelGetKenmerkenList = null;
        com.dalnoren.two.viewmodel.objectdetail.WoningTypeViewModel viewModel = mViewModel;
        int viewModelKenmerkenTitleVisibility = 0;
        int viewModelShowExpandMoreButtonViewVisibleViewGone = 0;
        boolean viewModelShowExpandMoreButton = false;

        // 0x1b is bits 0x1, 0x2, 0x8 and 0x10, so a change to either listener, to the view model,
        // or a full rebind re-reads the parent list.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (viewModel != null) {
                    // read viewModel.initiallyVisibleWonings
                    woningTypeParentListToShow = viewModel.getInitiallyVisibleWonings();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showExpandMoreButton
                    viewModelShowExpandMoreButton = viewModel.getShowExpandMoreButton();
                    // read viewModel.kenmerkenTitleVisibility
                    viewModelKenmerkenTitleVisibility = viewModel.getKenmerkenTitleVisibility();
                    // read viewModel.kenmerkenTitle
                    viewModelGetKenmerkenTitle = viewModel.getKenmerkenTitle();
                    // read viewModel.kenmerkenList
                    viewModelGetKenmerkenList = viewModel.getKenmerkenList();
                }
            if ((dirtyFlags & 0x18L) != 0) {
                if(viewModelShowExpandMoreButton) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.showExpandMoreButton ? View.VISIBLE : View.GONE
                viewModelShowExpandMoreButtonViewVisibleViewGone = ((viewModelShowExpandMoreButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x1bL) != 0) {

                // The container is rebuilt from the visible list together with both listeners,
                // which is why a change to either listener alone lands in this block.
                com.dalnoren.two.viewmodel.objectdetail.FeatureBindingsKt.setWoningObjects(this.woningParentContainer, woningTypeParentListToShow, woningTypeChildClickListener, woningTypeParentExpandListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setText(viewModelGetKenmerkenTitle);
            this.mboundView1.setVisibility(viewModelKenmerkenTitleVisibility);
            com.dalnoren.two.viewmodel.objectdetail.FeatureBindingsKt.setRichTextLine(this.mboundView2, viewModelGetKenmerkenList);
            this.mboundView4.setVisibility(viewModelShowExpandMoreButtonViewVisibleViewGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // woningTypeParentExpandListener
        com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener woningTypeParentExpandListener = mWoningTypeParentExpandListener;
        // woningTypesHandler
        com.dalnoren.two.viewmodel.objectdetail.handlers.WoningTypesHandler woningTypesHandler = mWoningTypesHandler;
        // viewModel
        com.dalnoren.two.viewmodel.objectdetail.WoningTypeViewModel viewModel = mViewModel;
        // woningTypeChildClickListener
        com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener woningTypeChildClickListener = mWoningTypeChildClickListener;
        // woningTypesHandler != null
        boolean woningTypesHandlerJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mCallback1 is the only callback, so sourceId is not checked. The show-more action runs
        // only when both the handler and the view model are set; otherwise the click does nothing.
        woningTypesHandlerJavaLangObjectNull = (woningTypesHandler) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (woningTypesHandlerJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {



                // The handler receives the clicked view, the container and the view model's hidden
                // list, plus the same two listeners used for the visible items.
                woningTypesHandler.onShowMoreWoningTypesClicked(callbackArg_0, this.woningParentContainer, viewModel.getInitiallyHiddenWonings(), woningTypeChildClickListener, woningTypeParentExpandListener);
            }
        }
    }
}
