// Stand-in for AMap 3D map SDK's com.amap.api.maps.Projection: Web Mercator with 256-pixel tiles, the
// camera target at the centre of the map view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /** World x / y in pixels of a world worldSize pixels wide, and back. */
    static double x(double lng, double worldSize) {
        return (lng + 180) / 360 * worldSize;
    }

    static double y(double lat, double worldSize) {
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    static double lng(double x, double worldSize) {
        return x / worldSize * 360 - 180;
    }

    static double lat(double y, double worldSize) {
        return 90 - Math.toDegrees(2 * Math.atan(Math.exp((y / worldSize - 0.5) * 2 * Math.PI)));
    }

    public Point toScreenLocation(LatLng latLng) {
        CameraPosition c = map.getCameraPosition();
        double size = 256 * Math.pow(2, c.zoom);
        return new Point((int) Math.round(x(latLng.longitude, size) - x(c.target.longitude, size) + map.width() / 2.0),
                (int) Math.round(y(latLng.latitude, size) - y(c.target.latitude, size) + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition c = map.getCameraPosition();
        double size = 256 * Math.pow(2, c.zoom);
        return new LatLng(lat(y(c.target.latitude, size) + point.y - map.height() / 2.0, size),
                lng(x(c.target.longitude, size) + point.x - map.width() / 2.0, size));
    }
}
