/*
 * Binds one project-phase row by copying a FaseViewModel's values onto two line views, a circle
 * view and a RichTextLinesView found under the root view. Setting the view model or calling
 * invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock. If bit 0x1 (new view model) or 0x2 (full refresh) is
 * set, it pushes every value in one pass. Line heights are picked from two dimension resources by
 * the view model's shortened flags. A null view model leaves every value at its default.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;
import com.dalnoren.two.model.object.RichTextLine;
import com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel;

import java.util.List;

public class ProjectfaseBindingImpl extends ProjectfaseBinding  {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no extra id-mapped
     * views; the bindings array holds only the tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root RelativeLayout (bindings[0]); mboundView4 below is the rich-text view at
     * bindings[4].
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.dalnoren.two.view.objectdetail.RichTextLinesView mboundView4;

    public ProjectfaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 bound views of root into an array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProjectfaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            );
        // Clears the view tags that mapBindings read, for every bound view.
        this.bottomLine.setTag(null);
        this.circleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.dalnoren.two.view.objectdetail.RichTextLinesView) bindings[4];
        this.mboundView4.setTag(null);
        this.topLine.setTag(null);
        // Stores this binding on the root so a later lookup on the same view finds this instance.
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings can reach all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone passes executeBindings' 0x3 mask, so all
                // views are pushed even before any view model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a lone 0x1 from setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 46; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 46: viewModel
        if (46 == variableId) {
            // A null variable is passed through; an object of another type throws
            // ClassCastException here.
            setViewModel((com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel.FaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel.FaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 so a pending 0x2 full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that property 46 changed, before the rebind is requested.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen together under the lock, so bits set by a setter during the
        // view updates below are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        NieuwbouwProjectFaseViewModel.FaseViewModel viewModel = mViewModel;
        // These defaults apply when viewModel is null: null lines, not shortened, and 0 for
        // colours and the drawable.
        List<RichTextLine> viewModelRichTextLines = null;
        boolean viewModelIsBottomLineShortened = false;
        boolean viewModelIsTopLineShortened = false;
        int viewModelBottomLineColor = 0;
        int viewModelTopLineColor = 0;
        int viewModelCircleDrawable = 0;
        float bottomLineHeight = 0;
        float topLineHeight = 0;

        // Bit 0x1 (new view model) or 0x2 (full refresh) reads all values; nothing else in this
        // method runs otherwise.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.richTextLines
                    viewModelRichTextLines = viewModel.richTextLines;
                    // read viewModel.isBottomLineShortened
                    viewModelIsBottomLineShortened = viewModel.isBottomLineShortened;
                    // read viewModel.bottomLineColor
                    viewModelBottomLineColor = viewModel.bottomLineColor;
                    // read viewModel.circleDrawable
                    viewModelCircleDrawable = viewModel.circleDrawable;
                    // read viewModel.isTopLineShortened
                    viewModelIsTopLineShortened = viewModel.isTopLineShortened;
                    // read viewModel.topLineColor
                    viewModelTopLineColor = viewModel.topLineColor;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsBottomLineShortened) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsTopLineShortened) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.isBottomLineShortened ? @dimen/dp_15 : @dimen/dp_25
                bottomLineHeight = ((viewModelIsBottomLineShortened) ? bottomLine.getResources().getDimension(R.dimen.dp_15) : bottomLine.getResources().getDimension(R.dimen.dp_25));
                // read viewModel.isTopLineShortened ? @dimen/dp_15 : @dimen/dp_25
                topLineHeight = ((viewModelIsTopLineShortened) ? topLine.getResources().getDimension(R.dimen.dp_15) : topLine.getResources().getDimension(R.dimen.dp_25));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Each static helper on FaseViewModel receives the target view and the value read
            // above.
            com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel.FaseViewModel.setLayoutHeight(this.bottomLine, bottomLineHeight);
            com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel.FaseViewModel.setBackground(this.bottomLine, viewModelBottomLineColor);
            com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel.FaseViewModel.setBackground(this.circleView, viewModelCircleDrawable);
            // Receives null when viewModel is null.
            this.mboundView4.setRichTextLines(viewModelRichTextLines);
            com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel.FaseViewModel.setLayoutHeight(this.topLine, topLineHeight);
            com.dalnoren.two.viewmodel.objectdetail.NieuwbouwProjectFaseViewModel.FaseViewModel.setBackground(this.topLine, viewModelTopLineColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
