/*
 * Creates the toolbar link for the email notification settings. It combines the settings drawable,
 * the URL from UrlMapper and the EMAIL_SETTINGS intent extra, and each call returns a new
 * instance.
 */
package com.dalnoren.two.mapper.shared;

import com.dalnoren.two.R;
import com.dalnoren.two.viewmodel.shared.ToolBarImageLinkViewModel;

public class ToolBarMapper {

    private ToolBarMapper() { }

    /**
     * Method for getting the toolbar image linking to the email notification settings
     */
    public static ToolBarImageLinkViewModel getEmailSettingsImage() {
        ToolBarImageLinkViewModel emailSettingsLink = new ToolBarImageLinkViewModel(
                R.drawable.icon_setting,
                UrlMapper.getEmailNotificationSettingsUrl());
        emailSettingsLink.setIntentExtra(ToolBarImageLinkViewModel.EMAIL_SETTINGS);
        return emailSettingsLink;
    }
}
