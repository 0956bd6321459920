/*
 * DialogFragment base whose lifecycle tracker is active from onViewCreated until onDestroyView,
 * when subscriptions added through addToDisposables are also cleared. Cancelling, for example with
 * back or an outside touch, dismisses it.
 */
package com.dalnoren.two.view.shared.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalnoren.two.view.shared.LifecycleTracker;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseRxDialog extends DialogFragment {
    private LifecycleTracker lifecycle = new LifecycleTracker();

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addToDisposables(final Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public LifecycleTracker getLifecycleTracker() {
        return lifecycle;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        lifecycle.setActive(false);
        // Clearing before super stops callbacks before the view goes away; the container stays
        // usable if a new view is created.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lifecycle.setActive(true);
    }
}
