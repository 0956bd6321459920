/*
 * Asset keys of a house ad, each constant carrying the string key returned by getValue, for
 * example TITLE gives "Title".
 */
package com.dalnoren.two.model.advertising;

public enum HouseAdEnum {

    TITLE("Title"),
    SUBTITLE("Subtitle"),
    MAIN_IMAGE("MainImage"),
    TEXTLINE1("TextLine1"),
    COMPANY_NAME("CompanyName"),
    TRACKING_PIXEL("1x1pixel");

    private String value;

    HouseAdEnum(String title) {
        this.value = title;
    }

    public String getValue() {
        return value;
    }
}
