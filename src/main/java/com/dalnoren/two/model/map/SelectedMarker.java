/*
 * Pairs a map Marker with its MarkerViewModel, for the marker that is currently selected.
 */
package com.dalnoren.two.model.map;

import com.dalnoren.two.viewmodel.MarkerViewModel;
import com.google.android.gms.maps.model.Marker;

public class SelectedMarker
{
	private Marker         marker;
	private MarkerViewModel markerViewModel;

	/**
	 * Sets isCurrentlySelected on the view model and attaches it as the marker's tag before
	 * storing it; the setters below replace references without doing either step.
	 */
	public SelectedMarker(Marker marker, MarkerViewModel markerViewModel)
	{
		this.marker = marker;
		markerViewModel.isCurrentlySelected = true;
		marker.setTag(markerViewModel);
		this.markerViewModel = markerViewModel;
	}

	public Marker getMarker()
	{
		return marker;
	}

	public MarkerViewModel getMarkerViewModel()
	{
		return markerViewModel;
	}

	public void setMarker(Marker marker)
	{
		this.marker = marker;
	}

	public void setMarkerViewModel(MarkerViewModel markerViewModel)
	{
		this.markerViewModel = markerViewModel;
	}
}
