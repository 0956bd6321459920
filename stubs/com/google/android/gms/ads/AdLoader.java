// Stand-in for the Google Mobile Ads SDK (not served here): com.google.android.gms.ads.AdLoader.
// Accepts the requested formats; loadAd fetches nothing, so no listener is ever called ("no fill").
// The loads asked for are kept in memory (requests()), as the only trace of what an ad server would
// have been sent.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdLoader {
    private static final List<AdLoader> LOADS = Collections.synchronizedList(new ArrayList<>());

    private final String adUnitId;
    private final List<String> customFormatIds;
    private final List<AdSize> adSizes;
    private AdManagerAdRequest request;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.customFormatIds = new ArrayList<>(builder.customFormatIds);
        this.adSizes = new ArrayList<>(builder.adSizes);
    }

    /** No ad is fetched. No AdListener can be given to this stand-in, so nothing is reported. */
    public void loadAd(AdManagerAdRequest request) {
        this.request = request;
        LOADS.add(this);
    }

    /** The loaders whose loadAd was called in this process, oldest first. */
    public static List<AdLoader> requests() {
        synchronized (LOADS) {
            return new ArrayList<>(LOADS);
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public List<String> getCustomFormatIds() {
        return customFormatIds;
    }

    public List<AdSize> getAdSizes() {
        return adSizes;
    }

    public AdManagerAdRequest getRequest() {
        return request;
    }

    public static class Builder {
        private final String adUnitId;
        private final List<String> customFormatIds = new ArrayList<>();
        private final List<AdSize> adSizes = new ArrayList<>();

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forCustomFormatAd(String customFormatId,
                NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                NativeCustomFormatAd.OnCustomClickListener clickListener) {
            customFormatIds.add(customFormatId);
            return this;
        }

        public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener listener, AdSize... adSizes) {
            this.adSizes.addAll(Arrays.asList(adSizes));
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
