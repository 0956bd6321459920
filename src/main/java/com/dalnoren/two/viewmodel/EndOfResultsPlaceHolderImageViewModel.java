/*
 * Holds one visibility flag, which is false until a caller sets it.
 */
package com.dalnoren.two.viewmodel;

public class EndOfResultsPlaceHolderImageViewModel {
    public boolean isVisible = false;
}
