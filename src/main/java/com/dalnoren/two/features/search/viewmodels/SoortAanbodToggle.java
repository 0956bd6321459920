/*
 * One toggle filter with its own background and text colour resources and a parentKey string.
 */
package com.dalnoren.two.features.search.viewmodels;

import androidx.annotation.ColorRes;

public class SoortAanbodToggle extends FilterViewModel {

    public @ColorRes int backgroundColor;
    public @ColorRes int textColor;
    public String parentKey;
}
