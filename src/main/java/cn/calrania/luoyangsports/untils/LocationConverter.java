package cn.calrania.luoyangsports.untils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

/** Builds map LatLng points from location fixes or stored coordinates. */
public class LocationConverter {

    public static LatLng fromLocation(AMapLocation location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static LatLng toLatLng(AMapLocation location) {
        return fromLocation(location);
    }

    public static LatLng fromCoordinates(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    public static LatLng toLatLng(Double latitude, Double longitude) {
        return new LatLng(latitude, longitude);
    }
}
