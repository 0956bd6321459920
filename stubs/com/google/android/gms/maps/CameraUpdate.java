// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.CameraUpdate.
// A camera move made by CameraUpdateFactory; the map applies it to its camera and view size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
