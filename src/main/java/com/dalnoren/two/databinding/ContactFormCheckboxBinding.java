/*
 * Abstract binding for the contact_form_checkbox layout. It holds two bindable inputs, a check
 * listener and a FormCheckBoxViewModel, and exposes no view fields. A subclass must implement both
 * setters. The inflate and bind overloads all resolve to this one layout id, and the overloads
 * without a component use DataBindingUtil's default component.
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
import com.dalnoren.two.viewmodel.form.FormCheckBoxViewModel;

public abstract class ContactFormCheckboxBinding extends ViewDataBinding {
    /**
     * The subclass writes this field and reads it again when the checkbox changes, so a newly set
     * listener takes effect on the next check change.
     */
    @Bindable
    public FormCheckBoxViewModel.OnCheckBoxSelectedListener mListener;
    @Bindable
    public FormCheckBoxViewModel mViewModel;

    public ContactFormCheckboxBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount) {
        // No view references are passed on; the concrete class keeps its views as private fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setListener(@Nullable FormCheckBoxViewModel.OnCheckBoxSelectedListener listener);

    @Nullable
    public FormCheckBoxViewModel.OnCheckBoxSelectedListener getListener() {
        return mListener;
    }

    public abstract void setViewModel(@Nullable FormCheckBoxViewModel viewModel);

    @Nullable
    public FormCheckBoxViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContactFormCheckboxBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContactFormCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactFormCheckboxBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated inflate overloads share this layout id; they differ only in the parent
        // and the attach flag.
        return ViewDataBinding.<ContactFormCheckboxBinding>inflateInternal(inflater, R.layout.contact_form_checkbox, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ContactFormCheckboxBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ContactFormCheckboxBinding>inflateInternal(inflater, R.layout.contact_form_checkbox, null, false, component);
    }

    public static ContactFormCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContactFormCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding for this layout id, and the result is cast to
        // this type.
        return (ContactFormCheckboxBinding) bind(component, view, R.layout.contact_form_checkbox);
    }
}
