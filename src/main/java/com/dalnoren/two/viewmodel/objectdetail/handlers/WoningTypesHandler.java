/*
 * Grows a LinearLayout in place with data-bound rows. One method appends a parent row for each
 * WoningTypeParentViewModel, and the other appends the not-yet-shown child rows of one parent.
 * Both pin the container's height to its measured value before inflating, then pass that start
 * height and the width to Utils.changeHeightWithAnimation. Each inflated binding gets its own new
 * WoningTypesHandler plus the caller's listeners, so clicks on those rows come back into this
 * class. Expansion state lives in the view models (isShown, isExpanded), not in the handler.
 */
package com.dalnoren.two.viewmodel.objectdetail.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.dalnoren.two.R;
import com.dalnoren.two.databinding.WoningtypeChildBinding;
import com.dalnoren.two.databinding.WoningtypeParentBinding;
import com.dalnoren.two.utils.view.Utils;
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeChildViewModel;
import com.dalnoren.two.viewmodel.objectdetail.WoningTypeParentViewModel;
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnExpandListener;
import com.dalnoren.two.viewmodel.objectdetail.listeners.OnWoningTypeChildClickListener;

import java.util.List;

public class WoningTypesHandler {

    public void onShowMoreWoningTypesClicked(View view, LinearLayout linearLayout, List<WoningTypeParentViewModel> parentViewModels,
                                             OnWoningTypeChildClickListener clickListener,
                                             OnExpandListener onExpandListener) {

        // Fixing layoutParams.height to the current measured height keeps the container at its old
        // size while rows are attached, so the height change below starts from there.
        int height = linearLayout.getMeasuredHeight();
        linearLayout.getLayoutParams().height = height;
        LayoutInflater inflater = LayoutInflater.from(linearLayout.getContext());

        for (WoningTypeParentViewModel parentViewModel : parentViewModels) {
            // attachToParent is true, so each row is added to linearLayout at once; an empty list
            // adds nothing but still runs the height change and collapses view.
            WoningtypeParentBinding parentBinding = DataBindingUtil.inflate(inflater, R.layout.woningtype_parent, linearLayout, true);
            parentBinding.setViewModel(parentViewModel);
            parentBinding.setWoningTypesHandler(new WoningTypesHandler());
            parentBinding.setWoningTypeChildClickListener(clickListener);
            parentBinding.setWoningTypeParentExpandListener(onExpandListener);
        }

        Utils.changeHeightWithAnimation(linearLayout, height, linearLayout.getWidth());
        Utils.collapseViewWithAnimation(view);
    }

    public void onWoningTypeItemClicked(LinearLayout linearLayout, WoningTypeParentViewModel parentViewModel, OnWoningTypeChildClickListener childClickListener,
                                        OnExpandListener onExpandListener) {

        // Runs only when the parent has at least one child and is not yet expanded; a null or
        // empty child list, or a repeat click, does nothing and sends no analytics event.
        if (parentViewModel.getWoningTypeChildViewModels() != null && !parentViewModel.getWoningTypeChildViewModels().isEmpty() && !parentViewModel.isExpanded()) {
            int height = linearLayout.getMeasuredHeight();
            linearLayout.getLayoutParams().height = height;
            LayoutInflater inflater = LayoutInflater.from(linearLayout.getContext());
            final List<WoningTypeChildViewModel> childViewModels = parentViewModel.getWoningTypeChildViewModels();
            for (WoningTypeChildViewModel childViewModel : childViewModels) {

                // isShown stops a child from being inflated twice; e.g. with three children of
                // which one is already shown, two rows are added and all three end up marked
                // shown.
                if (!childViewModel.isShown()) {
                    WoningtypeChildBinding childBinding = DataBindingUtil.inflate(inflater, R.layout.woningtype_child, linearLayout, true);
                    childBinding.setViewModel(childViewModel);
                    childBinding.setHandler(new WoningTypesHandler());
                    childBinding.setWoningTypeChildClickListener(childClickListener);
                    childViewModel.setShown(true);
                }
            }

            Utils.changeHeightWithAnimation(linearLayout, height, linearLayout.getWidth());
            // Disabling the layout and setting expanded together make later clicks on this parent
            // fall through the guard above.
            linearLayout.setEnabled(false);
            parentViewModel.setExpanded(true);
            // onExpandListener is called without a null check here, so callers must pass a
            // non-null listener whenever expansion can happen.
            onExpandListener.onExpand(linearLayout.getContext().getString(R.string.analytics_event_woningtype_uitklappen));
        }
    }
}
