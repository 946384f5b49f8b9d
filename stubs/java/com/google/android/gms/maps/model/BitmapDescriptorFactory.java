/*
 * Stand-in for Google Maps' BitmapDescriptorFactory (see com.google.android.gms.maps.MapView).
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Wraps the bitmap or resource id with no check, unlike Google Maps, whose factory throws until
 * the maps library is initialised.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
