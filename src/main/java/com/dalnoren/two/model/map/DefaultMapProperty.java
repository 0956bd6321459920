/*
 * Constants for the map: a starting centre over the Netherlands, the allowed zoom range 7 to 18,
 * and the zoom used for the current location.
 */
package com.dalnoren.two.model.map;

import com.google.android.gms.maps.model.LatLng;

public class DefaultMapProperty
{
    public static final LatLng NETHERLANDS = new LatLng(52.3167, 5.55);

    public static final int MIN_ZOOM_LEVEL = 7;
    public static final int MAX_ZOOM_LEVEL = 18;
    public static final int CURRENT_LOCATION_ZOOM_LEVEL = 17;

    private DefaultMapProperty(){}
}
