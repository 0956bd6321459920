// Stand-in for the Google Mobile Ads SDK (not served here): com.google.android.gms.ads.AdLoader.
// Accepts the requested formats; loadAd fetches nothing, so no listener is ever called ("no fill").
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public class AdLoader {
    private AdLoader() {
    }

    /** No ad is fetched. No AdListener can be given to this stand-in, so nothing is reported. */
    public void loadAd(AdManagerAdRequest request) {
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forCustomFormatAd(String customFormatId,
                NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                NativeCustomFormatAd.OnCustomClickListener clickListener) {
            return this;
        }

        public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener listener, AdSize... adSizes) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
