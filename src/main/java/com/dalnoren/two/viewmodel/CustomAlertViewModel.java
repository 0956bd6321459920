package com.dalnoren.two.viewmodel;

import com.dalnoren.two.model.object.RichTextLine;

/**
 * A CustomAlertViewModel is a data class containing all that is needed to build a custom alert
 */
public class CustomAlertViewModel {

    public int icon;
    public RichTextLine richTextLine;

    /**
     * The constructor is private, so other classes can only create instances through reflection.
     */
    private CustomAlertViewModel() {

    }
}
