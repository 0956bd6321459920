/*
 * Carries a latitude and longitude that survive a Parcel round trip. Static data binding adapters
 * turn a ViewGroup into a clickable area with alpha feedback and show a fixed, non-interactive map
 * with one marker. The Parcel constructor reads values in the same order that writeToParcel writes
 * them, and CREATOR lets the framework rebuild instances. setupModel uses MapAndViewReadyHelper to
 * wait until both the layout and the map are ready before it configures the map.
 */
package com.dalnoren.two.viewmodel.objectdetail;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.dalnoren.two.R;
import com.dalnoren.two.features.kaart.MapAndViewReadyHelper;
import com.dalnoren.two.utils.view.FundaAlphaFeedbackViewWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class DetailMapViewModel implements Parcelable {

    public static final Creator<DetailMapViewModel> CREATOR = new Creator<DetailMapViewModel>() {
        @Override
        public DetailMapViewModel createFromParcel(Parcel in) {
            return new DetailMapViewModel(in);
        }

        @Override
        public DetailMapViewModel[] newArray(int size) {
            return new DetailMapViewModel[size];
        }
    };
    public Double latitude;
    public Double longitude;
    /**
     * This flag is not written to the Parcel, so a rebuilt instance always has isVisible false.
     */
    public boolean isVisible;

    public DetailMapViewModel() {
    }

    public DetailMapViewModel(Parcel in) {
        // Reads must stay in write order, latitude then longitude; changing the order on one side
        // alone would swap the coordinates.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    /**
     * The mapClickListener and neighbourhoodClickListener adapters have identical bodies. Both
     * wrap the group for alpha feedback before they attach the listener.
     */
    @SuppressWarnings("unused")
    @BindingAdapter("mapClickListener")
    public static void setUpClickListener(ViewGroup linearLayout, View.OnClickListener onClickListener) {
        FundaAlphaFeedbackViewWrapper.from(linearLayout);
        linearLayout.setOnClickListener(onClickListener);
    }

    @SuppressWarnings("unused")
    @BindingAdapter("neighbourhoodClickListener")
    public static void setUpNeighbourhoodClickListener(ViewGroup linearLayout, View.OnClickListener onClickListener) {
        FundaAlphaFeedbackViewWrapper.from(linearLayout);
        linearLayout.setOnClickListener(onClickListener);
    }

    @SuppressWarnings("unused")
    @BindingAdapter("mapModel")
    public static void setupModel(MapView mapView, DetailMapViewModel detailMapViewModel) {
        mapView.setClickable(false);
        // Both Doubles are unboxed here, so a null latitude or longitude throws before any map
        // work starts.
        final LatLng latLon = new LatLng(detailMapViewModel.latitude, detailMapViewModel.longitude);
        new MapAndViewReadyHelper(mapView, new MapAndViewReadyHelper.OnGlobalLayoutAndMapReadyListener() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // All gestures and map controls are switched off, so the map only shows the marker
                // at the camera position.
                googleMap.getUiSettings().setAllGesturesEnabled(false);
                googleMap.getUiSettings().setCompassEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.addMarker(new MarkerOptions().position(latLon).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_individual)));
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLon));
            }
        });
    }
}
