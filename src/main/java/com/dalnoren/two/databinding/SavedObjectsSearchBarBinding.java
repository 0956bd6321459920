/*
 * Declares the binding for the saved_objects_search_bar layout: it exposes the two text views
 * inside it and holds the response variable, whose setter a subclass implements. All of the static
 * inflate and bind methods resolve to that layout. The shorter overloads supply the default
 * binding component, and without a parent they inflate detached.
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
import com.dalnoren.two.features.profile.ProfileListingResponse;
import com.dalnoren.two.utils.view.FundaTextView;

public abstract class SavedObjectsSearchBarBinding extends ViewDataBinding {

    @NonNull
    public final FundaTextView stickyBarLeftText;

    @NonNull
    public final FundaTextView totalHouseCount;

    /**
     * The response supplies the total-count label shown in totalHouseCount. Set it through
     * setResponse, because assigning the field directly marks nothing dirty and schedules no
     * rebind.
     */
    @Bindable
    public ProfileListingResponse mResponse;

    /**
     * The views arrive already cast by the subclass, which takes them from its mapped bindings
     * array.
     */
    public SavedObjectsSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FundaTextView stickyBarLeftText, FundaTextView totalHouseCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stickyBarLeftText = stickyBarLeftText;
        this.totalHouseCount = totalHouseCount;
    }

    public abstract void setResponse(@Nullable ProfileListingResponse response);

    @Nullable
    public ProfileListingResponse getResponse() {
        return mResponse;
    }

    @NonNull
    public static SavedObjectsSearchBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SavedObjectsSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SavedObjectsSearchBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // This inflates with no parent and without attaching, so the caller adds the root view
        // itself.
        return ViewDataBinding.<SavedObjectsSearchBarBinding>inflateInternal(inflater, R.layout.saved_objects_search_bar, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SavedObjectsSearchBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SavedObjectsSearchBarBinding>inflateInternal(inflater, R.layout.saved_objects_search_bar, root, attachToRoot, component);
    }

    public static SavedObjectsSearchBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SavedObjectsSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from saved_objects_search_bar.
        return (SavedObjectsSearchBarBinding)bind(component, view, R.layout.saved_objects_search_bar);
    }
}
