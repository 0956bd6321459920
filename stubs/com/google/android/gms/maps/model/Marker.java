// Stand-in for the Google Maps SDK (Play services): com.google.android.gms.maps.model.Marker.
// A marker on a map; it keeps what MarkerOptions gave and what is set later, and leaves its map on remove().
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private static int nextId;

    private final String id = "m" + nextId++;
    private final List<Marker> map;
    private LatLng position;
    private float anchorU;
    private float anchorV;
    private float zIndex;
    private BitmapDescriptor icon;
    private String title;
    private Object tag;

    /** Made by GoogleMap.addMarker; map is the list of markers of the map the marker is on. */
    public Marker(MarkerOptions options, List<Marker> map) {
        if (options.getPosition() == null) throw new IllegalArgumentException("Position required.");
        this.map = map;
        this.position = options.getPosition();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.zIndex = options.getZIndex();
        this.icon = options.getIcon();
        this.title = options.getTitle();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = latLng;
    }

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setIcon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        map.remove(this);
    }

    @Override
    public String toString() {
        return "Marker{" + id + " at " + position + (title != null ? " \"" + title + "\"" : "") + "}";
    }
}
