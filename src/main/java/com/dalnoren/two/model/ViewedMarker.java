package com.dalnoren.two.model;

import java.util.Map;

/**
 * Model class for the viewed markers data
 */
public class ViewedMarker {
    /**
     * Keys and values are Longs; the field is null until assigned.
     */
    public Map<Long, Long> viewedMarkerHashMap;
}
