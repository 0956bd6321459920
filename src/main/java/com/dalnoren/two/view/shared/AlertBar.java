package com.dalnoren.two.view.shared;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnoren.two.R;
import com.dalnoren.two.mapper.shared.AlertMapper;
import com.dalnoren.two.model.AlertModel;
import com.dalnoren.two.utils.FundaRichTextView;
import com.dalnoren.two.utils.view.OnAnimationEndedListener;
import com.dalnoren.two.utils.view.Utils;
import com.dalnoren.two.view.shared.base.BaseFundaActivity;
import com.dalnoren.two.viewmodel.AlertViewModel;

/**
 * Class that handles the displaying and removing of Alerts inside a container
 */
@SuppressWarnings("WeakerAccess")
public class AlertBar {

    /**
     * Static, so it is shared by every AlertBar. Each createNotificationView overwrites it, and
     * removeAlertFromContainer sets it to null. appendAlert and showAndFadeOut use whichever
     * container was looked up last.
     */
    private static ViewGroup alertContainer;

    /**
     * Null when no activity or alert container was found. show and showAndFadeOut then return
     * without doing anything.
     */
    @Nullable
    public AlertView alertView;

    private AlertViewModel alertViewModel;


    /**
     * Private constructor. To create a new instance of {@link AlertBar} use {@link #createFromViewModel}
     */
    private AlertBar() {
    }

    /**
     * Private constructor. To create a new instance of {@link AlertBar} use {@link #createFromViewModel}.
     * Hides the {@link AlertView} and loads the view model into it.
     *
     * @param alertView the inflated {@link AlertView}
     * @param vm        the {@link AlertViewModel} containing the info to be applied to {@link AlertView}
     */
    private AlertBar(View alertView, AlertViewModel vm) {

        // The view starts invisible before it is attached. show makes it visible; showAndFadeOut
        // never changes visibility itself.
        this.alertView = (AlertView) alertView;
        this.alertView.setVisibility(View.INVISIBLE);
        this.alertView.loadViewModel(vm);
        this.alertViewModel = vm;
    }

    private void appendAlert() {

        // The tagged wrapper is removed and added again so it always ends up as the last child of
        // alertContainer. Alerts already inside it stay, and the new one is stacked below them.
        LinearLayout alertLayoutContainer = alertContainer.findViewWithTag("alertContainerTag");
        if (alertLayoutContainer != null) {
            alertContainer.removeView(alertLayoutContainer);
        } else {
            // Creating a parent inflater of the alert
            alertLayoutContainer = new LinearLayout(alertContainer.getContext());
            alertLayoutContainer.setOrientation(LinearLayout.VERTICAL);
            alertLayoutContainer.setTag("alertContainerTag");
            // Layout params are chosen only when the wrapper is first created. A reused wrapper
            // keeps its original params.
            alertLayoutContainer.setLayoutParams(getLayoutParamsFromParentView());
        }


        alertLayoutContainer.addView(alertView);
        alertContainer.addView(alertLayoutContainer);
    }

    /**
     * Creates {@link AlertBar} instance from an {@link AlertViewModel}.
     *
     * @param activity The container activity where {@link AlertView} will be attached
     * @param vm       The {@link AlertViewModel} containing all the necessary info to fill the {@link AlertView}
     * @return {@link AlertBar} instance.
     */
    private static AlertBar createFromViewModel(Activity activity, AlertViewModel vm) {
        View alertView = createNotificationView(activity);
        // With no container, an empty AlertBar is returned so callers can chain show() without a
        // null check.
        if (alertView == null) return new AlertBar();
        return new AlertBar(alertView, vm);
    }

    private static AlertBar createFromViewModel(View view, AlertViewModel vm) {
        View alertView = createNotificationView(view);
        if (alertView == null) return new AlertBar();
        return new AlertBar(alertView, vm);
    }

    @Nullable
    private static View createNotificationView(@Nullable Activity activity) {
        if (activity == null) {
            return null;
        }

        alertContainer = (ViewGroup) activity.findViewById(R.id.alertContainer);
        if (alertContainer == null) {
            return null;
        }

        LayoutInflater li = LayoutInflater.from(activity);
        // attachToRoot is false, so the view gets layout params of the container's type but is not
        // added yet. appendAlert adds it, and getLayoutParamsFromParentView inspects those params.
        return li.inflate(R.layout.alert_bar, alertContainer, false);
    }

    @Nullable
    private static View createNotificationView(@NonNull View container) {

        alertContainer = (ViewGroup) container.findViewById(R.id.alertContainer);
        if (alertContainer == null) {
            return null;
        }

        LayoutInflater li = LayoutInflater.from(container.getContext());
        return li.inflate(R.layout.alert_bar, alertContainer, false);
    }

    private ViewGroup.LayoutParams getLayoutParamsFromParentView() {
        // RelativeLayout params mean the container is a RelativeLayout. Inside a
        // BaseFundaActivity, the wrapper is then placed below the toolbar; otherwise it gets plain
        // full-width, wrap-height params.
        if (alertView.getLayoutParams() instanceof RelativeLayout.LayoutParams && alertView.getContext() != null && alertView.getContext() instanceof BaseFundaActivity) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.default_funda_toolbar);
            return layoutParams;
        }
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Removes an alert from the container.
     */
    public synchronized static void removeAlertFromContainer(AlertView alertView) {

        // Find the parent frame of the alert inflater to be removed
        ViewGroup parent = (ViewGroup) alertView.getParent();
        // Without a wrapper the container reference is kept.
        if (parent == null) return;

        // Remove the alert from its parent frame
        parent.removeView(alertView);
        // Cleared after every removal. The container has to be looked up again through
        // createFromViewModel before the next append.
        alertContainer = null;

    }

    /**
     * Adds the alert in the corresponding container.
     */
    private void show() {
        if (alertView == null) return;
        alertView.setVisibility(View.VISIBLE);

        appendAlert();
    }

    /**
     * append the alert to the container with 2 animations fading in and then fading out
     */
    private void showAndFadeOut() {

        if (alertView == null) return;

        // in case if the alert is pending for closing
        ViewGroup parent = alertContainer.findViewWithTag("alertContainerTag");
        if(parent != null && parent.getChildCount() > 0){
            // Only the oldest fading alert is removed. Alerts shown with show stay.
            View fadingAlert = parent.findViewWithTag("fadingAlertTag");
            if (fadingAlert != null) {
                parent.removeView(fadingAlert);
            }
        }
        alertView.setTag("fadingAlertTag");

        // run it on the handler
        final ViewGroup container = alertContainer;
        Handler mainH = new Handler(Looper.getMainLooper());
        mainH.post(new Runnable() {
            @Override
            public void run() {
                alertContainer = container;
                appendAlert();
                // Fades over 2000 ms. When the animation ends, the alert is removed and the static
                // container reference is cleared.
                Utils.fadeInFadeOut(alertView, 2000, new OnAnimationEndedListener() {
                    @Override
                    public void onAnimationEnded() {
                        removeAlertFromContainer(alertView);
                    }
                });
            }
        });
    }

    /**
     * Shows an {@link AlertBar} with a custom message. The color, icon and text are custom and need to be provided as
     * function parameters.
     *
     * @param contextActivity The {@link Activity} where to attach the {@link AlertView}
     * @param alert           The actual custom alert
     * @return {@link AlertBar} instance that was created and showed
     */
    public static AlertBar showCustomAlert(Activity contextActivity, AlertModel.Alert alert) {
        AlertViewModel vm = AlertMapper.mapCustomAlert(alert);
        AlertBar alertBar = createFromViewModel(contextActivity, vm);
        // Uses show, not showAndFadeOut: the alert stays until removed. The bar is returned so the
        // caller can attach a link listener.
        alertBar.show();
        return alertBar;
    }

    /**
     * Sets the listener for links clicked in the rich text of the {@link AlertView}.
     *
     * @param linkClickedListener listener notified when a link is clicked
     */
    public void setOnLinkClickedListener(final FundaRichTextView.OnLinkClickedListener linkClickedListener) {
        // Reloads the whole view model together with the link listener.
        alertView.loadCustomAlert(alertViewModel, linkClickedListener);
    }

    /**
     * Show an {@link AlertBar} with a simple error message.
     *
     * @param contextActivity The current activity where the alert will be attached
     * @param errorLabel      The error label to shown in the {@link AlertBar}
     */
    public static void showError(Activity contextActivity, String errorLabel) {
        AlertViewModel vm = AlertMapper.mapError(errorLabel);
        createFromViewModel(contextActivity, vm).showAndFadeOut();
    }

    public static void showError(View view, String errorLabel) {
        AlertViewModel vm = AlertMapper.mapError(errorLabel);
        createFromViewModel(view, vm).showAndFadeOut();
    }

    public static void showNoInternetConnectionError(Activity contextActivity) {
        Resources res = contextActivity.getResources();
        AlertViewModel vm = AlertMapper.mapNoInternetConnectionError(res);
        // Uses show, so the no-connection alert stays instead of fading out.
        createFromViewModel(contextActivity, vm).show();
    }

    /**
     * Show an {@link AlertBar} with a simple success message.
     *
     * @param contextActivity The current activity where the alert will be attached
     * @param successLabel    The success label to shown in the {@link AlertBar}
     */
    public static void showSuccess(Activity contextActivity, String successLabel) {
        AlertViewModel vm = AlertMapper.mapSuccess(successLabel);
        createFromViewModel(contextActivity, vm).showAndFadeOut();
    }
}
