/*
 * Plain data holder for a contact form's title text, icon and two color strings.
 */
package com.dalnoren.two.viewmodel;

public class ContactFormMakelaarViewModel {
    public String makelaarTitle;
    public int titleIcon;
    public String titleText;
    public String primaryColor;
    public String secondaryColor;
}
