/*
 * Declares the binding for the save_search_redirect layout: it exposes the layout's image, text
 * and login-button views and holds the listener variable, leaving the setter to a subclass. All of
 * the static inflate and bind methods resolve to that one layout. The shorter overloads fill in
 * the default binding component. The inflate overloads without a parent inflate detached, passing
 * a null parent and attachToRoot false.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.features.profile.ProfileUIEventListener;

public abstract class SaveSearchRedirectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bikeNofitifcation;

    @NonNull
    public final TextView contentDescription;

    @NonNull
    public final AppCompatButton loginButton;

    /**
     * The subclass reads this when the login button is clicked. Set it through
     * setProfileUIEventListener so that the change is reported and a rebind is scheduled.
     */
    @Bindable
    public ProfileUIEventListener mProfileUIEventListener;

    /**
     * The views arrive already found and cast by the subclass, which pulls them out of its mapped
     * bindings array.
     */
    public SaveSearchRedirectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bikeNofitifcation, TextView contentDescription, AppCompatButton loginButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bikeNofitifcation = bikeNofitifcation;
        this.contentDescription = contentDescription;
        this.loginButton = loginButton;
    }

    public abstract void setProfileUIEventListener(@Nullable ProfileUIEventListener profileUIEventListener);

    @Nullable
    public ProfileUIEventListener getProfileUIEventListener() {
        return mProfileUIEventListener;
    }

    @NonNull
    public static SaveSearchRedirectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SaveSearchRedirectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SaveSearchRedirectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view
        // itself.
        return ViewDataBinding.<SaveSearchRedirectBinding>inflateInternal(inflater, R.layout.save_search_redirect, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SaveSearchRedirectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SaveSearchRedirectBinding>inflateInternal(inflater, R.layout.save_search_redirect, root, attachToRoot, component);
    }

    public static SaveSearchRedirectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SaveSearchRedirectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from save_search_redirect, because bind looks
        // the view up under that layout id.
        return (SaveSearchRedirectBinding)bind(component, view, R.layout.save_search_redirect);
    }
}
