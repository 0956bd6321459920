/*
 * Loads an image into the single ImageView of the contact_form_image layout, based on a form image
 * view model. Nothing is observed: onFieldChange always returns false, and the view model's fields
 * are read only after setViewModel or invalidateAll sets a dirty bit. executeBindings then picks
 * one URL and passes it to FormImageViewModel.loadImage.
 */
package com.dalnoren.two.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContactFormImageBindingImpl extends ContactFormImageBinding  {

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
    private final android.widget.ImageView mboundView0;
    /**
     * Bits: 0x1 view model replaced, 0x2 full invalidation. Bits 0x4 and 0x8 are set only on the
     * local copy in executeBindings, to choose which URL to read.
     */
    private long mDirtyFlags = -1L;
    public ContactFormImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContactFormImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because this binding registers no observables.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.viewmodel.form.FormImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.form.FormImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        java.lang.String defaultNonEmptyUrl = null;
        java.lang.String viewModelImageUrl = null;
        boolean viewModelShowImage = false;
        java.lang.String uri = null;
        com.dalnoren.two.viewmodel.form.FormImageViewModel viewModel = mViewModel;

        // showImage decides which URL field is read: bit 0x8 selects imageUrl and 0x4 selects
        // defaultNonEmptyUrl, so the other field is not read on this pass. Example: showImage true
        // gives 0x1|0x8, so imageUrl is read and loaded.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showImage
                    viewModelShowImage = viewModel.showImage;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelShowImage) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.imageUrl;
                }
        }
        // With a null view model, showImage stays false and this branch leaves defaultNonEmptyUrl
        // null, so loadImage receives null.
        if ((dirtyFlags & 0x4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.defaultNonEmptyUrl
                    defaultNonEmptyUrl = viewModel.defaultNonEmptyUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModelShowImage) {
                    uri = viewModelImageUrl;
                } else {
                    uri = defaultNonEmptyUrl;;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass that has bit 0x1 or 0x2, even when the chosen URL has not
            // changed.
            com.dalnoren.two.viewmodel.form.FormImageViewModel.loadImage(this.mboundView0, uri);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.showImage ? viewModel.imageUrl : viewModel.defaultNonEmptyUrl
        flag 3 (0x8L): viewModel.showImage ? viewModel.imageUrl : viewModel.defaultNonEmptyUrl
    flag mapping end*/
}
