// Stand-in for the OneTrust headless SDK (not served here): Public.OTEventListener.
// Consent UI events; the stand-in fires the accept/reject-all ones when the user chooses (userChoosesAll).
package com.onetrust.otpublishers.headless.Public;

public interface OTEventListener {
    void allSDKViewsDismissed(String source);

    void onBannerClickedAcceptAll();

    void onBannerClickedRejectAll();

    void onHideBanner();

    void onHidePreferenceCenter();

    void onHideVendorList();

    void onPreferenceCenterAcceptAll();

    void onPreferenceCenterConfirmChoices();

    void onPreferenceCenterPurposeConsentChanged(String purposeCategory, int status);

    void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeCategory, int status);

    void onPreferenceCenterRejectAll();

    void onShowBanner();

    void onShowPreferenceCenter();

    void onShowVendorList();

    void onVendorConfirmChoices();

    void onVendorListVendorConsentChanged(String vendorId, int status);

    void onVendorListVendorLegitimateInterestChanged(String vendorId, int status);
}
