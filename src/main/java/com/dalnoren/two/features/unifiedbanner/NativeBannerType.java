package com.dalnoren.two.features.unifiedbanner;

/**
 * The native ad templates the app can show; type is the template's Type code in the ad JSON
 * (NativeAdTemplate.nativeAdType, AdTemplates[].Type).
 */
public enum NativeBannerType {
    HOUSE(1),
    KANTOOR(2),
    SPONSORBLOK(3),
    SPONSORBLOK_LENEN(4),
    SPONSORBLOK_LENEN_CLICK_OUT(5);

    private final int type;

    NativeBannerType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
