/*
 * Binds a personal-note preview layout to a PreviewPersonalNoteViewModel, an analytics callback
 * and an add-more click listener. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the object's lock and updates only
 * the views whose group of bits is set. The model drives the pros and cons lists, the note text
 * and its visibility, and the gradient's visibility, while a change to any of the three variables
 * reruns setupNotePreview with all of them. The bit values used in invalidateAll, the setters and
 * executeBindings must stay in step.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.FundaTextUtils;

public class PreviewPersonalNoteBindingImpl extends PreviewPersonalNoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only note_summary is looked up by resource id, landing in slot 6 of the mapped array;
        // the bound views fill slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.note_summary, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView3;

    public PreviewPersonalNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the mapped array to slots 0 through 6, enough for the highest index
        // used, 6 for note_summary.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PreviewPersonalNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 5, 4, 6 and 0 to the superclass constructor in that order. The local field
        // count is 0 because nothing observable is tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags of the views this binding updates once they have been located; the view
        // found by id in slot 6 is not touched.
        this.expandButton.setTag(null);
        this.gradient.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalnoren.two.utils.view.FundaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone stands for a full refresh, since both
                // masks in executeBindings, 0x9 and 0xf, include it. It also replaces the all-ones
                // initial value during construction.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the numeric variable id; an unknown id leaves every field untouched and
        // returns false.
        boolean variableSet = true;
        if (31 == variableId) {
            setPreviewNoteModel((com.dalnoren.two.features.personalnotes.PreviewPersonalNoteViewModel) variable);
        }
        else if (4 == variableId) {
            setAnalyticsCallbackPreview((com.dalnoren.two.features.personalnotes.PreviewPersonalNoteAnalyticsCallback) variable);
        }
        else if (2 == variableId) {
            setAddMoreListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviewNoteModel(@Nullable com.dalnoren.two.features.personalnotes.PreviewPersonalNoteViewModel PreviewNoteModel) {
        this.mPreviewNoteModel = PreviewNoteModel;
        synchronized(this) {
            // Bit 0x1 matches mask 0x9, so a new model refreshes the model-driven views and,
            // through mask 0xf, also reruns setupNotePreview.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setAnalyticsCallbackPreview(@Nullable com.dalnoren.two.features.personalnotes.PreviewPersonalNoteAnalyticsCallback AnalyticsCallbackPreview) {
        this.mAnalyticsCallbackPreview = AnalyticsCallbackPreview;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0xf: with dirty 0x2, 0x2 & 0x9 = 0 and 0x2 & 0xf = 2,
            // so only setupNotePreview runs again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAddMoreListener(@Nullable android.view.View.OnClickListener AddMoreListener) {
        this.mAddMoreListener = AddMoreListener;
        synchronized(this) {
            // Bit 0x4, like 0x2, reaches only the setupNotePreview call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter called while the views are
        // updating sets a fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every view in this pass sees the same three
        // values.
        com.dalnoren.two.features.personalnotes.PreviewPersonalNoteViewModel previewNoteModel = mPreviewNoteModel;
        com.dalnoren.two.features.personalnotes.PreviewPersonalNoteAnalyticsCallback analyticsCallbackPreview = mAnalyticsCallbackPreview;
        android.view.View.OnClickListener addMoreListener = mAddMoreListener;
        int previewNoteModelIsCollapsedViewVISIBLEViewGONE = 0;
        java.util.List<java.lang.String> previewNoteModelGetConsList = null;
        boolean previewNoteModelIsCollapsed = false;
        int previewNoteModelNoteNotEmptyVISIBLEGONE = 0;
        java.lang.String previewNoteModelGetNote = null;
        java.util.List<java.lang.String> previewNoteModelGetProsList = null;
        boolean previewNoteModelNoteNotEmpty = false;

        // Runs for a new model (0x1) or a full refresh (0x8). With a null model the defaults stay
        // in place: null lists and note, and collapsed false, so the gradient is set to GONE.
        if ((dirtyFlags & 0x9L) != 0) {



                if (previewNoteModel != null) {
                    // read previewNoteModel.consList
                    previewNoteModelGetConsList = previewNoteModel.getConsList();
                    // read previewNoteModel.collapsed
                    previewNoteModelIsCollapsed = previewNoteModel.isCollapsed();
                    // read previewNoteModel.prosList
                    previewNoteModelGetProsList = previewNoteModel.getProsList();
                    // read previewNoteModel.note
                    previewNoteModelGetNote = previewNoteModel.getNote();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(previewNoteModelIsCollapsed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read previewNoteModel.collapsed ? View.VISIBLE : View.GONE
                previewNoteModelIsCollapsedViewVISIBLEViewGONE = ((previewNoteModelIsCollapsed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !FundaTextUtils.isEmpty(previewNoteModel.note)
                previewNoteModelNoteNotEmpty = !FundaTextUtils.isEmpty(previewNoteModelGetNote);
            if((dirtyFlags & 0x9L) != 0) {
                if(previewNoteModelNoteNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read !FundaTextUtils.isEmpty(previewNoteModel.note) ? View.VISIBLE : View.GONE
                previewNoteModelNoteNotEmptyVISIBLEGONE = ((previewNoteModelNoteNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xf covers all four bits, so any change reruns setupNotePreview with all three
        // current values, any of which may be null.
        if ((dirtyFlags & 0xfL) != 0) {

            com.dalnoren.two.features.personalnotes.PreviewPersonalNoteBindingKt.setupNotePreview(this.expandButton, addMoreListener, this.gradient, this.parentView, this.noteSummary, previewNoteModel, analyticsCallbackPreview);
        }
        // Applies what the 0x9 block computed. For example, a collapsed model makes the gradient
        // VISIBLE, and an empty note hides the note text view even though its text is still set.
        if ((dirtyFlags & 0x9L) != 0) {

            this.gradient.setVisibility(previewNoteModelIsCollapsedViewVISIBLEViewGONE);
            com.dalnoren.two.features.personalnotes.PreviewPersonalNoteBindingKt.initProsList(this.mboundView1, previewNoteModelGetProsList);
            com.dalnoren.two.features.personalnotes.PreviewPersonalNoteBindingKt.initConsList(this.mboundView2, previewNoteModelGetConsList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, previewNoteModelGetNote);
            this.mboundView3.setVisibility(previewNoteModelNoteNotEmptyVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
