/*
 * Holds a visibility flag, a first line of text and a read-more switch.
 */
package com.dalnoren.two.viewmodel;

public class OmschrijvingViewModel {

    public boolean isVisible;
    public String firstLine;
    public boolean enableReadMore;
}
