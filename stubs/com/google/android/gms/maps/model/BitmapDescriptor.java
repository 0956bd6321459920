// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.model.BitmapDescriptor.
// A marker image: a drawable resource id or a bitmap (the stand-in map draws neither).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
