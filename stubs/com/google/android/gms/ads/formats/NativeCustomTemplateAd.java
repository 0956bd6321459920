// Stand-in for the Google Mobile Ads SDK (not served here): formats.NativeCustomTemplateAd.
// Only named as a parameter type by the app; no instance is ever created.
package com.google.android.gms.ads.formats;

public interface NativeCustomTemplateAd {
}
