/*
 * Data for one map tile: the list of markers it contains.
 */
package com.dalnoren.two.model.map;

import com.dalnoren.two.model.base.BaseModel;

import java.util.List;

public class MapTileModel extends BaseModel
{
	public List<MapMarkerModel> Markers;
}
