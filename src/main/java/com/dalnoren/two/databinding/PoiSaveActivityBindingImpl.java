/*
 * Keeps the save screen's views in sync with a POISaveViewModel and sends edits and clicks back to
 * it. Title, icon, icon colour and label hint are pushed when the model is replaced or on a full
 * refresh, while the customLabel observable field is watched so that its value and the edit
 * field's text flow both ways. setViewModel sets bit 0x2, customLabel changes set 0x1 and
 * invalidateAll sets 0x4. executeBindings reads and clears these bits under the lock and updates
 * only the affected views. The save button calls back into this object, which forwards the current
 * label to the view model's listener.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;

public class PoiSaveActivityBindingImpl extends PoiSaveActivityBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the progress bar is listed because it is found by id but never touched in
        // executeBindings; it takes binding index 5, after the bound views 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.saveProgressBar, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaTextView mboundView2;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaEditText mboundView3;
    @NonNull
    private final com.dalnoren.two.utils.view.FundaButton mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback21;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the label field's text changes: the text is read from the edit field and
        // written into viewModel.customLabel, completing the view-to-model half of the two-way
        // label binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.customLabel.get()
            //         is viewModel.customLabel.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel.customLabel != null
            boolean viewModelCustomLabelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.customLabel
            androidx.databinding.ObservableField<java.lang.String> viewModelCustomLabel = null;
            // viewModel
            com.dalnoren.two.features.pointsofinterest.save.POISaveViewModel viewModel = mViewModel;



            // The null checks stop at the first missing link, so a null view model or a null
            // customLabel silently discards the typed text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCustomLabel = viewModel.getCustomLabel();

                viewModelCustomLabelJavaLangObjectNull = (viewModelCustomLabel) != (null);
                if (viewModelCustomLabelJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding once
                    // executeBindings has registered it on slot 0, which sets bit 0x1.
                    viewModelCustomLabel.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PoiSaveActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: indexes 0 to 4 are the views with bindings and index 5 is the
        // progress bar found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PoiSaveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for
        // viewModel.customLabel; indexes 1 and 5 become the public mainIcon and saveProgressBar
        // fields.
        super(bindingComponent, root, 1
            , (com.dalnoren.two.utils.view.FundaTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mainIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dalnoren.two.utils.view.FundaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dalnoren.two.utils.view.FundaEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dalnoren.two.utils.view.FundaButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        // Runs after the click callback is created, so the first full pass (bit 0x4) can attach it
        // to the button along with the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet every test in executeBindings (masks 0x6, 0x7 and 0x4)
                // includes it, so a full refresh updates all views.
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
        // Id 46 is the viewModel variable, the same id setViewModel announces through
        // notifyPropertyChanged; other ids return false.
        if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.pointsofinterest.save.POISaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalnoren.two.features.pointsofinterest.save.POISaveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread both the plain properties and customLabel, since
            // a new model may hold a different observable field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the customLabel field registered by updateRegistration in executeBindings and
        // the only observed slot here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCustomLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCustomLabel, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField.set reports; only then is bit
        // 0x1 set and true returned so a rebind is scheduled.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalnoren.two.features.pointsofinterest.save.POISaveViewModel viewModel = mViewModel;
        java.lang.String viewModelMainIcon = null;
        java.lang.String viewModelCustomLabelGet = null;
        java.lang.String viewModelMainIconBgColor = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelLabelHint = null;

        // Example: a customLabel change alone leaves dirtyFlags at 0x1, so this block runs but the
        // inner 0x6 test fails and only the label is reread; a new view model (0x2) rereads
        // everything.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mainIcon
                    viewModelMainIcon = viewModel.getMainIcon();
                    // read viewModel.mainIconBgColor
                    viewModelMainIconBgColor = viewModel.getMainIconBgColor();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.labelHint
                    viewModelLabelHint = viewModel.getLabelHint();
                }
            }


                androidx.databinding.ObservableField<java.lang.String> viewModelCustomLabel = null;
                if (viewModel != null) {
                    // read viewModel.customLabel
                    viewModelCustomLabel = viewModel.getCustomLabel();
                }
                // Re-registers slot 0 on each pass through this block, moving the observer to the
                // current customLabel field or dropping it when the model or field is null.
                updateRegistration(0, viewModelCustomLabel);


                if ((viewModelCustomLabel) != (null)) {
                    // read viewModel.customLabel.get()
                    viewModelCustomLabelGet = viewModelCustomLabel.get();
                }
        }
        // With 0x1 alone these four setters are skipped, so a label change leaves the icon, title
        // and hint untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            // When the view model is null every value here stays null and is still passed on to
            // the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainIcon, viewModelMainIcon);
            com.dalnoren.two.features.pointsofinterest.view.FeatureBindingsKt.setupIcon(this.mainIcon, viewModelMainIconBgColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            this.mboundView3.setHint(viewModelLabelHint);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so the edit field shows the model's label after a
            // label change, a model swap or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCustomLabelGet);
        }
        // The text watcher and click listener depend on no variable, so they are attached only on
        // a full refresh, as on the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dalnoren.two.features.pointsofinterest.save.POISaveViewModel viewModel = mViewModel;
        // viewModel.listener != null
        boolean viewModelListenerJavaLangObjectNull = false;
        // viewModel
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because only callback 1 is created here; the label is sent only
        // when the view model, its listener and customLabel are all non-null, otherwise the tap
        // does nothing.
        if (viewModelJavaLangObjectNull) {


            // viewModel.listener
            com.dalnoren.two.features.pointsofinterest.save.SaveClickListener viewModelListener = null;

            viewModelListener = viewModel.getListener();


            viewModelListenerJavaLangObjectNull = (viewModelListener) != (null);
            if (viewModelListenerJavaLangObjectNull) {
                androidx.databinding.ObservableField<java.lang.String> viewModelCustomLabel = null;
                // viewModel.customLabel
                viewModelCustomLabel = viewModel.getCustomLabel();
                // viewModel.customLabel != null
                boolean viewModelCustomLabelJavaLangObjectNull = false;
                viewModelCustomLabelJavaLangObjectNull = (viewModelCustomLabel) != (null);
                if (viewModelCustomLabelJavaLangObjectNull) {




                    // The label is read from the field at click time, so it holds the latest text
                    // written by the inverse listener and may itself be null.
                    viewModelListener.onSaveClicked(viewModelCustomLabel.get());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.customLabel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
