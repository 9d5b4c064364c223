// Stand-in for AMap's CameraUpdate: a change the AMap applies to its camera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    LatLng target;
    float zoom = Float.NaN, zoomBy, tilt = Float.NaN, bearing = Float.NaN;
    LatLngBounds bounds;
    int[] padding;

    CameraUpdate() {
    }
}
