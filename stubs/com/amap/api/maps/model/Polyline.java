// Stand-in for AMap 3D map SDK's com.amap.api.maps.model.Polyline: a line drawn on the map (points, colour, width).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    public final List<LatLng> points;
    public final int color;
    public final float width;
    public final boolean geodesic;

    public Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
        geodesic = options.geodesic;
    }
}
