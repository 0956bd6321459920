/*
 * Plain data for one map marker: its position, state, zoom level, selection and anchor, plus a
 * list of global ids, a house count and a link.
 */
package com.dalnoren.two.viewmodel;

import com.dalnoren.two.model.map.MarkerState;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class MarkerViewModel {
    public List<Long> globalIDs;
    public MarkerState markerState;
    public LatLng position;
    public boolean isCurrentlySelected;
    public int zoomLevel;
    public int houseCount;
    public float anchorX;
    public float anchorY;
    public String link;
}
