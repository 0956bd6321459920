// Stand-in for the Google Mobile Ads SDK (not served here): formats.OnAdManagerAdViewLoadedListener.
// Callback for a loaded banner view; the stand-in AdLoader never calls it.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.admanager.AdManagerAdView;

public interface OnAdManagerAdViewLoadedListener {
    void onAdManagerAdViewLoaded(AdManagerAdView adView);
}
