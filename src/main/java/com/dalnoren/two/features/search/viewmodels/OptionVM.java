/*
 * Label, value, selection flag and colour resource for one option in a select filter.
 */
package com.dalnoren.two.features.search.viewmodels;

import androidx.annotation.ColorRes;

public class OptionVM {
    public String label;
    public String value;
    public boolean isSelected = false;
    @ColorRes
    public int color;
}
