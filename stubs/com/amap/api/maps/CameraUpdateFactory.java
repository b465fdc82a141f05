// Stand-in for AMap 3D map SDK's com.amap.api.maps.CameraUpdateFactory. Zoom levels are clamped to 3-20;
// newLatLngBounds fits the box into the view (less the padding) on the Web Mercator projection
// (x/y below are pixels at zoom 0).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static float clampZoom(float zoom) {
        return Math.max(3f, Math.min(20f, zoom));
    }

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(target, current.zoom);
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, clampZoom(zoom));
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double x1 = Projection.x(bounds.southwest.longitude, 256), x2 = Projection.x(bounds.northeast.longitude, 256);
                double y1 = Projection.y(bounds.northeast.latitude, 256), y2 = Projection.y(bounds.southwest.latitude, 256);
                LatLng centre = new LatLng(Projection.lat((y1 + y2) / 2, 256), Projection.lng((x1 + x2) / 2, 256));
                double w = width - 2 * padding, h = height - 2 * padding;
                if (w <= 0 || h <= 0) return new CameraPosition(centre, current.zoom);
                double zoom = Math.log(Math.min(w / (x2 - x1), h / (y2 - y1))) / Math.log(2);
                return new CameraPosition(centre, clampZoom((float) zoom));
            }
        };
    }
}
