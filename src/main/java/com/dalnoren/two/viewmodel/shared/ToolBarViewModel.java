/*
 * Holds toolbar display state: a title, a logo flag, up to three toggle labels, a second label
 * with its click listener, and an optional image link. Every setter returns this, so callers
 * configure it in one chained expression and a binding reads it back through the getters. Fields
 * the constructor leaves unset, such as the toggle texts, the listener and the image link, start
 * as null.
 */
package com.dalnoren.two.viewmodel.shared;

import android.view.View;

public class ToolBarViewModel {

    private String firstToggleText;
    /**
     * isToggleVisible and isToggleCentered are boxed, so a null passed to their setters is kept
     * and returned as null.
     */
    private Boolean isToggleVisible;
    private Boolean isToggleCentered;
    private boolean isTextCentered;
    private String secondLabel;
    private String secondToggleText;
    private String thirdToggleText;
    /**
     * Holds a View visibility constant and defaults to View.GONE in the constructor.
     */
    private int thirdToggleVisibility;
    private String title;
    private View.OnClickListener secondTextClickListener;
    private boolean isLogoVisible;
    private ToolBarImageLinkViewModel toolBarImageLinkViewModel;

    public ToolBarViewModel() {
        this.title = "";
        this.isLogoVisible = false;
        this.isToggleVisible = false;
        this.isTextCentered = false;
        this.thirdToggleVisibility = View.GONE;
        this.isToggleCentered = false;
    }

    public String getFirstToggleText() {
        return firstToggleText;
    }

    /**
     * Autoboxes the primitive field, so it never returns null; getTextCentered works the same way.
     */
    public Boolean getLogoVisible() {
        return isLogoVisible;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public View.OnClickListener getSecondLabelClickListener() {
        return secondTextClickListener;
    }

    public String getSecondToggleText() {
        return secondToggleText;
    }

    public Boolean getTextCentered() {
        return isTextCentered;
    }

    public String getThirdToggleText() {
        return thirdToggleText;
    }

    public int getThirdToggleVisibility() {
        return thirdToggleVisibility;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getToggleCentered() {
        return isToggleCentered;
    }

    public Boolean getToggleVisible() {
        return isToggleVisible;
    }

    public ToolBarImageLinkViewModel getToolBarImageLinkViewModel() {
        return toolBarImageLinkViewModel;
    }

    public ToolBarViewModel setFirstToggleText(String text) {
        firstToggleText = text;
        return this;
    }

    /**
     * The Boolean argument is unboxed into a primitive field, so passing null throws
     * NullPointerException; setIsTextCentered has the same rule.
     */
    public ToolBarViewModel setIsLogoVisible(Boolean is) {
        isLogoVisible = is;
        return this;
    }

    public ToolBarViewModel setIsTextCentered(Boolean isCentered) {
        isTextCentered = isCentered;
        return this;
    }

    /**
     * Writes secondLabel, which getSecondLabel returns, despite the differing names.
     */
    public ToolBarViewModel setRightText(String secondText) {
        secondLabel = secondText;
        return this;
    }

    /**
     * Read back through getSecondLabelClickListener.
     */
    public ToolBarViewModel setSecondTextClickListener(View.OnClickListener listener) {
        secondTextClickListener = listener;
        return this;
    }

    public ToolBarViewModel setSecondToggleText(String text) {
        secondToggleText = text;
        return this;
    }

    /**
     * visibility takes a View visibility constant such as View.GONE and is stored as-is.
     */
    public ToolBarViewModel setThirdToggleTextAndVisibility(String text, int visibility) {
        thirdToggleText = text;
        thirdToggleVisibility = visibility;
        return this;
    }

    public ToolBarViewModel setTitle(String text) {
        title = text;
        return this;
    }

    public ToolBarViewModel setToggleCentered(Boolean isCentered) {
        isToggleCentered = isCentered;
        return this;
    }

    public ToolBarViewModel setToggleVisible(Boolean is) {
        isToggleVisible = is;
        return this;
    }

    /**
     * Delegates to the stored ToolBarImageLinkViewModel, so setToolBarImageLinkViewModel must be
     * called first, since that field is null until then.
     */
    public ToolBarViewModel setToolBarImageLinkClickListener(View.OnClickListener clickListener) {
        toolBarImageLinkViewModel.setOnClickListener(clickListener);
        return this;
    }

    public ToolBarViewModel setToolBarImageLinkViewModel(ToolBarImageLinkViewModel toolBarImageLinkViewModel) {
        this.toolBarImageLinkViewModel = toolBarImageLinkViewModel;
        return this;
    }

}
