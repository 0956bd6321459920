// Stand-in for the Google Mobile Ads SDK (not served here): nativead.NativeAd.
// Only its nested Image type (an ad image asset with a drawable) is used by the app.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
