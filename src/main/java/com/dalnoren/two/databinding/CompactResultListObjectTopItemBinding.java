/*
 * Abstract binding for the compact_result_list_object_top_item layout. It exposes six of the
 * layout's views as final fields and holds the bindable view model, which a subclass updates
 * through setViewModel. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component supply DataBindingUtil's default component.
 */
package com.dalnoren.two.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnoren.two.R;
import com.dalnoren.two.viewmodel.ResultListObjectViewModel;

public abstract class CompactResultListObjectTopItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomTriangle;
    @NonNull
    public final FrameLayout gradientBottom;
    @NonNull
    public final View gradientTop;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout labelContainer;
    @NonNull
    public final LinearLayout objectInfoContainer;
    /**
     * This is written by the subclass's setViewModel and only read back by getViewModel, so a
     * direct assignment to it triggers no rebind.
     */
    @Bindable
    public ResultListObjectViewModel mViewModel;

    public CompactResultListObjectTopItemBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, View bottomTriangle, FrameLayout gradientBottom,
                                                 View gradientTop, ImageView imageView, LinearLayout labelContainer,
                                                 LinearLayout objectInfoContainer) {
        // _localFieldCount is the number of observed fields that the base class tracks. The view
        // references that follow are stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTriangle = bottomTriangle;
        this.gradientBottom = gradientBottom;
        this.gradientTop = gradientTop;
        this.imageView = imageView;
        this.labelContainer = labelContainer;
        this.objectInfoContainer = objectInfoContainer;
    }

    /**
     * Implementations are expected to store the model, mark it dirty and request a rebind; the
     * abstract class does none of this.
     */
    public abstract void setViewModel(@Nullable ResultListObjectViewModel viewModel);

    @Nullable
    public ResultListObjectViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CompactResultListObjectTopItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // The undeprecated overloads only add the default component and forward to the deprecated
        // ones that do the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CompactResultListObjectTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CompactResultListObjectTopItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CompactResultListObjectTopItemBinding>inflateInternal(inflater, R.layout.compact_result_list_object_top_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CompactResultListObjectTopItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view comes back detached, and
        // layout parameters from a parent are not applied.
        return ViewDataBinding.<CompactResultListObjectTopItemBinding>inflateInternal(inflater, R.layout.compact_result_list_object_top_item, null, false, component);
    }

    public static CompactResultListObjectTopItemBinding bind(@NonNull View view) {
        // This wraps an already-inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CompactResultListObjectTopItemBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        // The base bind returns a ViewDataBinding looked up for this layout id, and the result is
        // cast to this type.
        return (CompactResultListObjectTopItemBinding)bind(component, view, R.layout.compact_result_list_object_top_item);
    }
}
