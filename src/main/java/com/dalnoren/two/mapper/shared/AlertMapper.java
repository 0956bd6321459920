package com.dalnoren.two.mapper.shared;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.dalnoren.two.R;
import com.dalnoren.two.model.AlertModel;
import com.dalnoren.two.model.enums.AlertActionIconType;
import com.dalnoren.two.model.object.RichText;
import com.dalnoren.two.viewmodel.AlertViewModel;

/**
 * Class for providing common methods to transform Model to ViewModel
 */
public abstract class AlertMapper {

    /**
     * Private constructor on an abstract class: it can be neither instantiated nor subclassed
     * outside this file, so only the static methods are used.
     */
    private AlertMapper() {
    }

    /**
     * Method for getting the custom alert action matching the given action url
     *
     * @param actionNameWithSuffix action url, e.g. action://email
     * @param customAlertModel     model holding the alerts to search
     * @return the matching alert action, or null if none matches
     */
    public static AlertModel.AlertAction getAlertAction(String actionNameWithSuffix, AlertModel customAlertModel) {

        // Checked before customAlertModel is touched, so a null or empty url returns null even
        // when the model is null; otherwise the model must be non-null.
        if (actionNameWithSuffix == null || actionNameWithSuffix.length() == 0)
            return null;

        if (customAlertModel.Alerts != null && customAlertModel.Alerts.length != 0) {
            // Alerts are searched in array order and the first matching action wins.
            for (AlertModel.Alert alert : customAlertModel.Alerts) {
                AlertModel.AlertAction alertActionResult = getAlertItem(actionNameWithSuffix, alert);
                if (alertActionResult != null) {
                    return alertActionResult;
                }
            }
        }

        return null;
    }

    /**
     * Method for getting the url suffix e.g. action://email => suffix = email
     *
     * @param url url
     */
    public static String getAlertActionSuffix(String url) {
        if (url == null) {
            return null;
        }
        if (!url.contains("action://")) {
            return null;
        }
        String[] actionNameSplit = url.split("action://");
        if (actionNameSplit.length < 2) {
            // nothing after the prefix, avoid an index out of bounds
            return null;
        }

        // in this case, we want the second part of the split, see example above
        return actionNameSplit[1];
    }

    @Nullable
    private static AlertModel.AlertAction getAlertItem(String actionNameWithSuffix, AlertModel.Alert alertModelChild) {
        if (alertModelChild == null || alertModelChild.Actions == null || alertModelChild.Actions.length == 0) {
            return null;
        }
        for (AlertModel.AlertAction alertAction : alertModelChild.Actions) {
            if (alertAction == null) {
                continue;
            }

            if (alertAction.Key == null) {
                continue;
            }

            if (alertAction.Key.equalsIgnoreCase(getAlertActionSuffix(actionNameWithSuffix))) {
                return alertAction;
            }
        }
        return null;
    }

    /**
     * Method for transforming model to CustomAlertViewModel
     *
     * @param customAlertModel CustomAlertModel
     * @return CustomAlertViewModel
     */
    public static AlertViewModel mapCustomAlert(AlertModel.Alert customAlertModel) {
        AlertViewModel result = new AlertViewModel();
        // Only the first line of the first RichText entry is shown. An empty RichText array or
        // line list throws.
        result.richText = customAlertModel.RichText[0].Line.get(0);
        // Any icon other than EMAIL gets 0, which is not a valid resource id.
        result.icon =
                customAlertModel.Icon != null && customAlertModel.Icon == AlertActionIconType.EMAIL ?
                        R.drawable.mail_icon : 0;
        result.color = R.color.funda_grey_lighter;
        result.textColor = R.color.black;
        return result;
    }

    /**
     * Method for transforming model to AlertViewModel
     *
     * @param alert text hard coded by client
     * @return CustomAlertViewModel
     */
    public static AlertViewModel mapError(String alert) {
        AlertViewModel result = new AlertViewModel();
        result.richText = new RichText(alert);
        // Of these mappers, only the error mapping sets iconColor.
        result.icon = R.drawable.icon_alert;
        result.color = R.color.notification_background_error;
        result.iconColor = R.color.funda_red;
        result.textColor = R.color.black;
        return result;
    }

    /**
     * Method for transforming model to AlertViewModel
     *
     * @param resources resources for getting the string
     * @return CustomAlertViewModel
     */
    public static AlertViewModel mapNoInternetConnectionError(Resources resources) {
        // No icon is set here, so icon keeps the view model's default.
        AlertViewModel result = new AlertViewModel();
        result.richText = new RichText(resources.getString(R.string.no_internet_connection));
        result.textColor = R.color.white;
        result.color = R.color.funda_grey_darker;
        return result;
    }

    /**
     * Method for transforming model to AlertViewModel
     *
     * @param alert text hard coded by client
     * @return CustomAlertViewModel
     */
    public static AlertViewModel mapSuccess(String alert) {
        AlertViewModel result = new AlertViewModel();
        result.richText = new RichText(alert);
        result.icon = R.drawable.ic_success;
        result.color = R.color.notification_background_success;
        result.textColor = R.color.black;
        return result;
    }
}
