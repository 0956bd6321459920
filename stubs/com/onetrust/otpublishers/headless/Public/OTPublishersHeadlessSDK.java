// Stand-in for the OneTrust headless SDK (not served here): Public.OTPublishersHeadlessSDK.
// Starts without network (onSuccess is posted to the main thread), keeps its state in memory, shows no UI.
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

    /** Every group reads as "no consent recorded", since this stand-in collects no consent. */
    public int getConsentStatusForGroupId(String groupId) {
        return CONSENT_NOT_RECORDED;
    }

    /** True once started, because no consent has been given through this stand-in. */
    public boolean shouldShowBanner() {
        return started;
    }

    public void addEventListener(OTEventListener listener) {
        eventListeners.add(listener);
    }

    /** Shows nothing. */
    public void showBannerUI(Activity activity, OTConfiguration configuration) {
    }

    /** Shows nothing. */
    public void showPreferenceCenterUI(Activity activity, OTConfiguration configuration) {
    }

    /** Nothing is shown, so nothing is dismissed. */
    public void dismissUI(Activity activity) {
    }
}
