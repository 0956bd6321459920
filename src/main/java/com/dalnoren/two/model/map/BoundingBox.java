/*
 * Holds a map rectangle as its north-east and south-west corners, each a nullable longitude and
 * latitude pair.
 */
package com.dalnoren.two.model.map;

import com.dalnoren.two.model.base.BaseModel;

public class BoundingBox extends BaseModel
{
    public NorthEast NorthEast;

    public static class NorthEast{

        public Double Lng;
        public Double Lat;
    }

    public SouthWest SouthWest;

    public static class SouthWest{
        public Double Lng;
        public Double Lat;
    }
}
