// Stand-in for the OneTrust headless SDK (not served here): Public.OTPublishersHeadlessSDK.
// Starts without network (onSuccess is posted to the main thread), keeps its state in memory, draws no UI:
// it records which consent screen is up, and userChoosesAll stands for the user's accept/reject-all tap there.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class OTPublishersHeadlessSDK {
    /** Status returned for a group whose consent has not been recorded. */
    private static final int CONSENT_NOT_RECORDED = -1;

    private final Context context;
    private final List<OTEventListener> eventListeners = new ArrayList<>();
    private OTUXParams uxParams;
    private boolean started;
    private int consentStatus = CONSENT_NOT_RECORDED;
    /** The consent screen that is up: "banner", "preferenceCenter" or null. */
    public String shownUI;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    public void setOTUXParams(OTUXParams uxParams) {
        this.uxParams = uxParams;
    }

    /**
     * Fetches nothing. Marks the SDK as started and posts onSuccess to the main thread, as the
     * real SDK answers asynchronously.
     */
    public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
            String thirdPartyId, OTCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = true;
            callback.onSuccess(new OTResponse("SDK started (stand-in, no data downloaded)"));
        });
    }

    /** Null before startSDK has succeeded; afterwards an empty object, as no domain data was downloaded. */
    public JSONObject getPreferenceCenterData() {
        return started ? new JSONObject() : null;
    }

    /** Every group reads "no consent recorded" (-1) until the user chose, then 1 (accepted) or 0. */
    public int getConsentStatusForGroupId(String groupId) {
        return consentStatus;
    }

    /** True once started, until the user has chosen. */
    public boolean shouldShowBanner() {
        return started && consentStatus == CONSENT_NOT_RECORDED;
    }

    public void addEventListener(OTEventListener listener) {
        eventListeners.add(listener);
    }

    public void showBannerUI(Activity activity, OTConfiguration configuration) {
        shownUI = "banner";
    }

    public void showPreferenceCenterUI(Activity activity, OTConfiguration configuration) {
        shownUI = "preferenceCenter";
    }

    public void dismissUI(Activity activity) {
        shownUI = null;
    }

    /** The user's "accept all" (true) or "reject all" (false) on the screen that is up: every group takes it, the listeners hear it. */
    public void userChoosesAll(boolean accept) {
        boolean banner = "banner".equals(shownUI);
        consentStatus = accept ? 1 : 0;
        shownUI = null;
        for (OTEventListener l : new ArrayList<>(eventListeners)) {
            if (banner && accept) l.onBannerClickedAcceptAll();
            else if (banner) l.onBannerClickedRejectAll();
            else if (accept) l.onPreferenceCenterAcceptAll();
            else l.onPreferenceCenterRejectAll();
        }
    }
}
