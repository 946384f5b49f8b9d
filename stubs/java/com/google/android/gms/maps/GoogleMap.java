/*
 * Stand-in for Google Maps' GoogleMap (see MapView): its markers are rows in the MapView's list, and the camera only
 * keeps the last update it was moved to.
 */
package com.google.android.gms.maps;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final LinearLayout rows;
    private OnMarkerClickListener markerClickListener;
    private boolean myLocationEnabled;
    private CameraUpdate camera;

    GoogleMap(LinearLayout rows) {
        this.rows = rows;
    }

    /**
     * Ignores the icon and adds a text row, where Google Maps draws a marker on the map.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle(), options.getSnippet());
        TextView row = new TextView(rows.getContext());
        row.setText(options.getSnippet() == null ? options.getTitle() : options.getTitle() + "\n" + options.getSnippet());
        row.setPadding(24, 24, 24, 24);
        row.setOnClickListener(view -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        });
        rows.addView(row);
        return marker;
    }

    public void clear() {
        rows.removeAllViews();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /**
     * Only stores the update, while Google Maps animates the camera to it.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update;
    }
}
