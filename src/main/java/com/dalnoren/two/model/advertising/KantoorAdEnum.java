/*
 * Asset keys for a kantoor ad, the same kind of list as HouseAdEnum but with LOCATION instead of
 * TEXTLINE1 and COMPANY_NAME.
 */
package com.dalnoren.two.model.advertising;

public enum KantoorAdEnum {

    TITLE("Title"),
    SUBTITLE("Subtitle"),
    MAIN_IMAGE("MainImage"),
    LOCATION("Location"),
    TRACKING_PIXEL("1x1pixel");

    private String value;

    KantoorAdEnum(String title) {
        this.value = title;
    }

    public String getValue() {
        return value;
    }
}
