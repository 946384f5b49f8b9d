/*
 * Stand-in for Google Maps' CameraUpdate (see MapView): the bounds or the point and zoom that the camera is to show.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    final LatLngBounds bounds;
    final LatLng target;
    final float zoom;
    final int padding;

    CameraUpdate(LatLngBounds bounds, LatLng target, float zoom, int padding) {
        this.bounds = bounds;
        this.target = target;
        this.zoom = zoom;
        this.padding = padding;
    }
}
