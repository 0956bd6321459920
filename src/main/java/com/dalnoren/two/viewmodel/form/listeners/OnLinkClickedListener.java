package com.dalnoren.two.viewmodel.form.listeners;

/**
 * Listener that is notified of link clicks.
 */
public interface OnLinkClickedListener {
    /**
     * This is a different type from FundaRichTextView.OnLinkClickedListener, which StatusViewModel
     * binds.
     */
    void onLinkClick(String action, String parameters);
}
