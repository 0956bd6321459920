package com.dalnoren.two.view.shared;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.dalnoren.two.R;
import com.dalnoren.two.utils.view.FundaTextView;
import com.dalnoren.two.utils.view.FundaToolBarImageView;
import com.dalnoren.two.viewmodel.shared.ToolBarImageLinkViewModel;
import com.dalnoren.two.viewmodel.shared.ToolBarViewModel;
import com.squareup.picasso.Picasso;

@SuppressWarnings("WeakerAccess")
public class ToolBarManager {
    /**
     * The constructor requires toolbarLogo, toolbarTitle and toolbarTitleCentered to exist, since
     * they are used without null checks. The other toolbar views are optional.
     */
    private final ViewGroup toolbar;
    private final FundaToolBarImageView toolbarLogo;
    private final TextView toolbarText;
    private final TextView toolbarTextCentered;

    /**
     * To build our custom toolbar instance one must provide the toolbar root layout.
     *
     * @param toolbarRoot top toolbar root layout which contains at least these three views:
     *                    1. FundaToolBarImageView with id 'toolbarLogo'. This view is the Funda logo
     *                    2. TextView with id 'toolbarTitle'. This view is the title text
     *                    3. TextView with id 'toolbarTitleCentered'. This view is a centered title text
     */
    public ToolBarManager(ViewGroup toolbarRoot) {
        this.toolbar = toolbarRoot;
        this.toolbarLogo = (FundaToolBarImageView) toolbarRoot.findViewById(R.id.toolbarLogo);
        this.toolbarText = (TextView) toolbarRoot.findViewById(R.id.toolbarTitle);
        this.toolbarTextCentered = (TextView) toolbarRoot.findViewById(R.id.toolbarTitleCentered);
    }

    private void setLogoVisibility(FundaToolBarImageView toolbarLogo, int visibility) {
        // INVISIBLE still triggers a Picasso load. Only GONE skips it.
        toolbarLogo.setVisibility(visibility);

        // the logo is only loaded when it is shown
        if(visibility == View.GONE) return;

        Picasso.get().load(R.drawable.funda_logo).into(toolbarLogo);
    }

    private void setRightImageLink(ViewGroup toolbarContainer, ToolBarImageLinkViewModel toolBarImageLinkViewModel) {

        View itemView = toolbarContainer.findViewById(R.id.rightImage);
        // The right image view is optional. A null view model hides it.
        if (itemView == null) return;

        if (toolBarImageLinkViewModel == null) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            itemView.setBackgroundResource(toolBarImageLinkViewModel.drawableRes);
            itemView.setOnClickListener(toolBarImageLinkViewModel.clickListener);
        }
    }

    private void setRightLabel(ViewGroup toolBarContainer, @Nullable String label) {
        TextView toolbarLabel = (TextView) toolBarContainer.findViewById(R.id.toolbarRightLabel);
        // A null or empty label leaves the view as it was; it is not hidden.
        if (toolbarLabel != null && !TextUtils.isEmpty(label)) {
            toolbarLabel.setVisibility(View.VISIBLE);
            toolbarLabel.setText(label);
        }
    }

    private void setRightLabelClickListener(ViewGroup toolBarContainer, View.OnClickListener clickListener) {
        View toolbarLabel = toolBarContainer.findViewById(R.id.toolbarRightLabel);
        if (toolbarLabel != null) {
            toolbarLabel.setOnClickListener(clickListener);
        }
    }

    /**
     * Sets up the toggle switch of the toolbar.
     *
     * @param viewModel  the toolbar view model holding the toggle texts
     * @param visibility visibility of the toggle container
     */
    private void setToggleSwitch(ToolBarViewModel viewModel, int visibility) {
        ViewGroup toggleContainer = (ViewGroup) toolbar.findViewById(R.id.toggleContainer);
        if (toggleContainer != null) {

            // New params on every call replace any gravity and size set in XML.
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
            // set gravity either center or center vertical & right
            layoutParams.gravity = viewModel.getToggleCentered() ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.RIGHT;

            toggleContainer.setLayoutParams(layoutParams);
            toggleContainer.setVisibility(visibility);
        }

        // Toggle texts are set even when the container is hidden or missing.
        FundaTextView firstToggleView = (FundaTextView) toolbar.findViewById(R.id.firstToggle);
        FundaTextView secondToggleView = (FundaTextView) toolbar.findViewById(R.id.secondToggle);
        FundaTextView thirdToggle = (FundaTextView) toolbar.findViewById(R.id.thirdToggle);

        if (firstToggleView != null) {
            firstToggleView.setText(viewModel.getFirstToggleText());
        }
        if (secondToggleView != null) {
            secondToggleView.setText(viewModel.getSecondToggleText());
        }
        if (thirdToggle != null) {
            thirdToggle.setVisibility(viewModel.getThirdToggleVisibility());
            thirdToggle.setText(viewModel.getThirdToggleText());
        }
    }

    /**
     * Shows the title either in the centered or in the regular title view.
     *
     * @param isTextCentered whether the centered title view is used
     * @param title          the title text
     */
    private void showToolbarText(boolean isTextCentered, String title) {
        // Only one title view is visible. The hidden one keeps whatever text it had before.
        toolbarTextCentered.setVisibility(isTextCentered ? View.VISIBLE : View.GONE);
        toolbarText.setVisibility(isTextCentered ? View.GONE : View.VISIBLE);
        ((isTextCentered) ? toolbarTextCentered : toolbarText).setText(title);
    }

    /**
     * Sets the custom toolbar
     *
     * @param customToolBarProvider the provider responsible for giving the
     *                              {@link ToolBarViewModel} to set the toolbar as defined
     */
    public void setCustomToolBar(CustomToolBarProvider customToolBarProvider) {

        // The provider's view model is read once per call.
        setCustomToolBar(customToolBarProvider.getToolBarViewModel());
    }

    /**
     * Sets the custom toolbar
     *
     * @param viewModel the {@link ToolBarViewModel} defining the toolbar content for the particular state
     */
    public void setCustomToolBar(ToolBarViewModel viewModel) {
        //show or hide logo
        setLogoVisibility(toolbarLogo, viewModel.getLogoVisible() ? View.VISIBLE : View.GONE);

        //show text if any
        showToolbarText(viewModel.getTextCentered(), viewModel.getTitle());
        //show toggle if any
        setToggleSwitch(viewModel, viewModel.getToggleVisible() ? View.VISIBLE : View.GONE);

        //setRightActions
        setRightLabel(toolbar, viewModel.getSecondLabel());
        // The listener is attached even when the label stays hidden.
        setRightLabelClickListener(toolbar, viewModel.getSecondLabelClickListener());
        setRightImageLink(toolbar, viewModel.getToolBarImageLinkViewModel());
    }
}
