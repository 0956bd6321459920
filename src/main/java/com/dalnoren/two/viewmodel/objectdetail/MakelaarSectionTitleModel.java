package com.dalnoren.two.viewmodel.objectdetail;

//The colour and icon values are resource Ids
public class MakelaarSectionTitleModel {
    public String titleText;
    /**
     * 0 is never a valid resource ID.
     */
    public int titleTextColor = 0;
    public int primaryColor = 0;
    public int titleIcon = 0;
}
