/*
 * Describes an error with a title, main text and a list of actions. Each action pairs a label with
 * an OK or CANCEL type.
 */
package com.dalnoren.two.viewmodel;

import java.util.List;

public class MediaErrorViewModel {

    public String errorTitle;
    public String errorMainText;
    public List<Action> actions;

    public static class Action {

        public Action(String actionText, ActionType actionType) {
            this.actionType = actionType;
            this.actionText = actionText;
        }

        public enum ActionType {
            OK, CANCEL
        }

        public String actionText;

        public ActionType actionType;
    }
}
