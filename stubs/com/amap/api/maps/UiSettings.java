// Stand-in for AMap 3D map SDK's com.amap.api.maps.UiSettings (which map controls show).
package com.amap.api.maps;

public final class UiSettings {
    public boolean zoomControlsEnabled = true, myLocationButtonEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
