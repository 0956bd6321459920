/*
 * Holds an animation file reference and the title, description, bar and count texts for an empty
 * state.
 */
package com.dalnoren.two.viewmodel;

public class MijnFundaEmptyStateViewModel
{
    public String lottieAnimationFile;
    public String contentTitle;
    public String stickybarLeftText;
    public String totalHouseCountText;
    public String contentDescription;
}
