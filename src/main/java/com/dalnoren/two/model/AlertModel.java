/*
 * Alerts as read from a response: each alert has an optional icon, rich text lines and a set of
 * string-keyed actions.
 */
package com.dalnoren.two.model;

import com.dalnoren.two.model.base.BaseModel;
import com.dalnoren.two.model.enums.AlertActionIconType;
import com.dalnoren.two.model.object.RichTextLine;

public class AlertModel extends BaseModel {

    public Alert[] Alerts;

    public static class Alert {
        public AlertActionIconType Icon;
        public RichTextLine[] RichText;
        public AlertAction[] Actions;
    }

    public static class AlertAction {
        public String Key;
        public String Action;
        public String SuccessMessage;
        public String ErrorMessage;
    }
}
