/*
 * Binds the privacy policy screen. The view model supplies the title, description, accept label,
 * and the base URL and HTML for the WebView, and the accept button is wired once to a click
 * callback. Setters set dirty bit 0x1 (listener) or 0x2 (view model), invalidateAll sets 0x4, and
 * executeBindings reads the model only when 0x2 or 0x4 is set. The listener is never pushed to a
 * view; it is read at click time, when a non-null listener receives the view model's accept-policy
 * URL.
 */
package com.dalnoren.two.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding implements com.dalnoren.two.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // privacy_policy_container is the only view found by id, in slot 5; nothing here updates
        // it, so its tag is left as is.
        sViewsWithIds.put(R.id.privacy_policy_container, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.webkit.WebView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public PrivacyPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the mapped array to slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnoren.two.view.objectdetail.RichTextLinesView) bindings[2]
            , (com.dalnoren.two.utils.view.FundaButton) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.dalnoren.two.view.objectdetail.RichTextLinesView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.webkit.WebView) bindings[3];
        this.mboundView3.setTag(null);
        this.privacyDescr.setTag(null);
        this.privacyPolicyAccept.setTag(null);
        this.privacyTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.dalnoren.two.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh; both masks in executeBindings, 0x6 and 0x4,
                // include it.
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
        // The numeric id selects the variable; any other id sets nothing and returns false.
        if (16 == variableId) {
            setListener((com.dalnoren.two.features.privacy.PrivacyPolicyViewModel.IResolutionListener) variable);
        }
        else if (46 == variableId) {
            setViewModel((com.dalnoren.two.features.privacy.PrivacyPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dalnoren.two.features.privacy.PrivacyPolicyViewModel.IResolutionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside both masks 0x6 and 0x4, so a new listener updates no view and
            // only takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalnoren.two.features.privacy.PrivacyPolicyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings reread every model property; for example, dirty 0x2
            // gives 0x2 & 0x6 = 2.
            mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelGetBaseUrl = null;
        com.dalnoren.two.model.object.RichTextLine viewModelGetDescription = null;
        int viewModelGetAcceptLabel = 0;
        java.lang.String viewModelGetPolicyHtmlText = null;
        com.dalnoren.two.model.object.RichTextLine viewModelGetTitle = null;
        com.dalnoren.two.features.privacy.PrivacyPolicyViewModel viewModel = mViewModel;

        // With a null model all five locals keep their defaults, null and 0, and those defaults
        // are still pushed to the views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.baseUrl
                    viewModelGetBaseUrl = viewModel.getBaseUrl();
                    // read viewModel.description
                    viewModelGetDescription = viewModel.getDescription();
                    // read viewModel.acceptLabel
                    viewModelGetAcceptLabel = viewModel.getAcceptLabel();
                    // read viewModel.policyHtmlText
                    viewModelGetPolicyHtmlText = viewModel.getPolicyHtmlText();
                    // read viewModel.title
                    viewModelGetTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dalnoren.two.features.privacy.FeatureBindingsKt.setUpWebView(this.mboundView3, viewModelGetBaseUrl, viewModelGetPolicyHtmlText);
            this.privacyDescr.setRichTextLine(viewModelGetDescription);
            this.privacyPolicyAccept.setText(viewModelGetAcceptLabel);
            this.privacyTitle.setRichTextLine(viewModelGetTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full refresh, which the constructor's invalidateAll ensures. The same
            // callback stays attached afterwards and reads the variables at click time, so it
            // needs no rebinding when they change.
            this.privacyPolicyAccept.setOnClickListener(mCallback11);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dalnoren.two.features.privacy.PrivacyPolicyViewModel viewModel = mViewModel;
        // listener
        com.dalnoren.two.features.privacy.PrivacyPolicyViewModel.IResolutionListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click does nothing unless both the listener and the view model are non-null at that
        // moment. sourceId is not consulted, since this binding creates only one callback.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listenerJavaLangObjectNull1 = (listener) != (null);
            if (listenerJavaLangObjectNull1) {




                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    listener.onAccept(viewModel.getAcceptPolicyUrl());
                }
            }
        }
    }
}
