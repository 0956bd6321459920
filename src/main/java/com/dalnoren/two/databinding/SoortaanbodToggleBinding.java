/*
 * Declares the binding for the soortaanbod_toggle layout and holds three variables: the
 * SearchFilterActivity handler, the SoortAanbodContainerViewModel and the SoortAanbodToggle, whose
 * setters a subclass implements. No views are exposed, because the subclass keeps them private.
 * All of the static inflate and bind methods resolve to soortaanbod_toggle, and the shorter
 * overloads supply the default binding component.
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
import com.dalnoren.two.features.search.viewmodels.SoortAanbodContainerViewModel;
import com.dalnoren.two.features.search.viewmodels.SoortAanbodToggle;
import com.dalnoren.two.view.search.SearchFilterActivity;

public abstract class SoortaanbodToggleBinding extends ViewDataBinding {

    /**
     * This activity receives toggle clicks. The subclass calls its onToggled with the container
     * and toggle values that are current at click time.
     */
    @Bindable
    public SearchFilterActivity mHandler;

    /**
     * No view shows this value. It is only handed to the handler when the toggle is clicked.
     */
    @Bindable
    public SoortAanbodContainerViewModel mSoortAanbodContainer;

    /**
     * Supplies the label, text colour and background of the toggle's text view.
     */
    @Bindable
    public SoortAanbodToggle mSoortAanbodToggle;

    /**
     * The constructor takes no views, since none of them are public fields.
     */
    public SoortaanbodToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHandler(@Nullable SearchFilterActivity handler);

    @Nullable
    public SearchFilterActivity getHandler() {
        return mHandler;
    }

    public abstract void setSoortAanbodContainer(@Nullable SoortAanbodContainerViewModel soortAanbodContainer);

    @Nullable
    public SoortAanbodContainerViewModel getSoortAanbodContainer() {
        return mSoortAanbodContainer;
    }

    public abstract void setSoortAanbodToggle(@Nullable SoortAanbodToggle soortAanbodToggle);

    @Nullable
    public SoortAanbodToggle getSoortAanbodToggle() {
        return mSoortAanbodToggle;
    }

    @NonNull
    public static SoortaanbodToggleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SoortaanbodToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SoortaanbodToggleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, leaving the attaching to the caller.
        return ViewDataBinding.<SoortaanbodToggleBinding>inflateInternal(inflater, R.layout.soortaanbod_toggle, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SoortaanbodToggleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SoortaanbodToggleBinding>inflateInternal(inflater, R.layout.soortaanbod_toggle, root, attachToRoot, component);
    }

    public static SoortaanbodToggleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SoortaanbodToggleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from soortaanbod_toggle.
        return (SoortaanbodToggleBinding)bind(component, view, R.layout.soortaanbod_toggle);
    }
}
