/*
 * One map marker: its position, a list of long ids and a link.
 */
package com.dalnoren.two.model.map;

import java.util.List;

public class MapMarkerModel
{
	public double Lng;

	public double Lat;

	public List<Long> Ids;

	public String Link;
}
