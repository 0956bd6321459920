/*
 * Abstract binding for the contact_form_edit_text layout, with one bindable input, a
 * FormTextFieldViewModel, and no view fields. A concrete subclass supplies setViewModel. The
 * inflate and bind overloads all resolve to this layout id, and the overloads without a component
 * use DataBindingUtil's default component.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.viewmodel.form.FormTextFieldViewModel;

public abstract class ContactFormEditTextBinding extends ViewDataBinding {
    /**
     * Only the subclass's setViewModel writes this through the normal path; assigning it directly
     * does not schedule a rebind.
     */
    @Bindable
    public FormTextFieldViewModel mViewModel;

    public ContactFormEditTextBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount) {
        // No view references are passed on; a subclass keeps any views it needs.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations are expected to store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable FormTextFieldViewModel viewModel);

    @Nullable
    public FormTextFieldViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContactFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactFormEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload with the default component, which inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a parent given, the inflated view is added to that parent.
        return ViewDataBinding.<ContactFormEditTextBinding>inflateInternal(inflater, R.layout.contact_form_edit_text, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ContactFormEditTextBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // The null parent and false flag return a detached view.
        return ViewDataBinding.<ContactFormEditTextBinding>inflateInternal(inflater, R.layout.contact_form_edit_text, null, false, component);
    }

    public static ContactFormEditTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactFormEditTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (ContactFormEditTextBinding) bind(component, view, R.layout.contact_form_edit_text);
    }
}
