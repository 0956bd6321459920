/*
 * Two independent highlight flags, one for a left toggle and one for a right toggle.
 */
package com.dalnoren.two.viewmodel;

public class MijnFundaToolbarToggleStateViewModel
{
    public boolean isLeftToggleHighlighted;
    public boolean isRightToggleHighlighted;
}
